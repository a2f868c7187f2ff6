/*
 * Transfer screen. On click it builds "send <mobile> <amount>" from the two fields, shows that
 * text in a toast, and texts it through sendSms to the number read once in onCreate under key
 * "server".
 */
package com.norvafen.acer.ecashproject;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class sendEcash extends AppCompatActivity
{
    private EditText mobileNumber;
    private EditText et_amount;
    private String sendecash_mobno;
    private String sendecash_amount;
    private String msg;
    private Button  btn_sendEcash;

    private String mobileNo;
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_ecash);

        mobileNumber = (EditText) findViewById(R.id.et_mobno_sendEcash);
        et_amount = (EditText) findViewById(R.id.et_amount_sendEcash);
        mobileNo=ecash.getStringValue(this,"server");

        btn_sendEcash=(Button)findViewById(R.id.btn_send);
        btn_sendEcash.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                sendecash_mobno= mobileNumber.getText().toString();
                sendecash_amount=et_amount.getText().toString();
                // Example: number 9000000002 and amount 100 give "send 9000000002 100". Empty
                // fields still produce "send  " with two spaces, and that text is sent as is
                // because nothing is checked here.
                msg="send "+sendecash_mobno+" "+sendecash_amount;
                Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_LONG).show();

                sendSms(mobileNo,msg);
            }
        });

    }

    /**
     * Sends the text in one call with no sent or delivery PendingIntents, so the success toast
     * means only that sendTextMessage did not throw. On an exception, the toast shows the reason
     * that ecash.smsFailure builds from the number and the exception.
     */
    public void sendSms(String no,String msg) {

        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(no, null, msg, null, null);
            Toast.makeText(getApplicationContext(), "Your sms has successfully sent!", Toast.LENGTH_LONG).show();

        } catch (Exception ex) {
            String reason = ecash.smsFailure(no, ex);
            Toast.makeText(getApplicationContext(), reason, Toast.LENGTH_LONG).show();
            Toast.makeText(getApplicationContext(), reason, Toast.LENGTH_LONG).show();
            ex.printStackTrace();

        }
    }
}
