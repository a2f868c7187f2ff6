/*
 * Status query screen. It joins the "code" extra set by get_status with the typed number as
 * "<code> <number>", shows the result in a toast, and texts it to the number read under key
 * "server". A failure toast shows a fixed message rather than a reason from ecash.smsFailure.
 */
package com.norvafen.acer.ecashproject;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class status extends AppCompatActivity {
    private Button getStatus;
    private EditText mobileno;
    private String no;
    private String mobileNo;
    private String msg;

    private String status_message;
    private String status_mobileNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_status);

        getStatus=(Button)findViewById(R.id.btn_getStatus);
        mobileno=(EditText) findViewById(R.id.et_status_mobno);
        // The code is read once when the screen is created, and every click reuses it, so all
        // texts sent during one visit carry the same code. Example: code "lr" and number
        // 9000000003 give "lr 9000000003".
        status_message=getIntent().getStringExtra("code");
        mobileNo=ecash.getStringValue(this,"server");

        getStatus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                status_mobileNumber=mobileno.getText().toString();
                msg=status_message+" "+status_mobileNumber;
                Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_LONG).show();

                sendSms(mobileNo,msg);

            }
        });

    }

    private void sendSms(String no,String message) {

        try {

            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(no, null, message, null, null);
            Toast.makeText(getApplicationContext(), "Your sms has successfully sent!", Toast.LENGTH_LONG).show();

        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Your sms has failed...", Toast.LENGTH_LONG).show();
            ex.printStackTrace();

        }
    }
}
