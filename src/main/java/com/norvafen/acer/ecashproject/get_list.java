/*
 * Sends one of three fixed short codes by SMS to the number read under key "server". Each button
 * sets msg to "lr", "er" or "es" and passes it with mobileNo to sendMsg. mobileNo is read only
 * once in onCreate, so a server number saved later in settings is used only after this screen is
 * created again.
 */
package com.norvafen.acer.ecashproject;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class get_list extends AppCompatActivity {

    private Button rechargeList;
    private Button ecashReceivedList;
    private Button ecashSentList;
    /**
     * msg is shared by all three listeners, and each click overwrites it just before sending, so
     * it holds only the last code chosen.
     */
    private String msg;
    private String mobileNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_get_list);

        rechargeList=(Button)findViewById(R.id.btn_rechargeList);
        ecashReceivedList=(Button)findViewById(R.id.btn_ecashReceivedList);
        ecashSentList=(Button)findViewById(R.id.btn_ecashSentList);

        mobileNo=ecash.getStringValue(this,"server");
        rechargeList.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                msg="lr";
                sendMsg(mobileNo,msg);

            }
        });

        ecashReceivedList.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                msg="er";
                sendMsg(mobileNo,msg);

            }
        });
        ecashSentList.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                msg="es";
                sendMsg(mobileNo,msg);

            }
        });

    }

    /**
     * Sends the text in one call with no sent or delivery PendingIntents. The success toast
     * therefore means only that sendTextMessage did not throw, not that the message arrived. On
     * any exception, the toast shows the reason that ecash.smsFailure builds from the number and
     * the exception.
     */
    public void sendMsg(String no,String msg) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(no, null, msg, null, null);
            Toast.makeText(getApplicationContext(), "Your sms has successfully sent!", Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            String reason = ecash.smsFailure(no, ex);
            Toast.makeText(getApplicationContext(), reason, Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }
}
