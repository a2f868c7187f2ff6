/*
 * Registration screen. On click it builds the text "new <mobile> <name>" from the two fields,
 * shows the number and name in a toast, and texts it through sendMsg to the number read once in
 * onCreate under key "server". A failure toast shows the reason built by ecash.smsFailure.
 */
package com.norvafen.acer.ecashproject;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class register extends AppCompatActivity {

    private Button btn_register;
    private EditText et_mobileNo;
    private EditText et_username;
    private String register_mobileNumber;
    private String register_name;
    private String msg;
    private String key;
    private String mobileNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_register);

        et_mobileNo=(EditText)findViewById(R.id.et_registerMobileno);
        mobileNo=ecash.getStringValue(this,"server");
        et_username=(EditText)findViewById(R.id.et_name);
        btn_register=(Button)findViewById(R.id.btn_register);

        btn_register.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                register_mobileNumber=et_mobileNo.getText().toString();
                register_name=et_username.getText().toString();
                // The fields are joined with single spaces exactly as typed. Example: number
                // 9000000001 and name "A B" give "new 9000000001 A B", so the name can add more
                // words to the text.
                msg="new "+register_mobileNumber+" "+register_name;
                Toast.makeText(getApplicationContext(),register_mobileNumber+" "+register_name,Toast.LENGTH_LONG).show();
                sendMsg(msg,mobileNo);
            }
        });
    }

    /**
     * The parameter order here is message first, then number, which is the reverse of the senders
     * in the other screens. The call above matches this order; swapping the arguments would send
     * the text to the wrong destination.
     */
    private void sendMsg(String msg,String no)
    {
        try
        {
            SmsManager smsManager=SmsManager.getDefault();
            smsManager.sendTextMessage(no, null, msg, null, null);
            Toast.makeText(getApplicationContext(), "Your sms has successfully sent!", Toast.LENGTH_LONG).show();
        }
        catch (Exception ex)
        {
            String reason=ecash.smsFailure(no,ex);
            Toast.makeText(getApplicationContext(),reason,Toast.LENGTH_LONG).show();
            Toast.makeText(getApplicationContext(),reason,Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }
}
