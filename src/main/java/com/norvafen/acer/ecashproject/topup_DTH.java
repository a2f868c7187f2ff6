/*
 * Sends a DTH recharge request by SMS. The click listener joins the "dthNetworkCode" extra, the
 * typed number and the typed amount with single spaces. sendSms then sends that text to the
 * destination that onCreate read once via ecash.getStringValue with key "server".
 */
package com.norvafen.acer.ecashproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class topup_DTH extends AppCompatActivity {
    private EditText mobileNumber,dth_amount;
    private String mobNumber,amount,message;
    private String mobileNo,dthNetworkCode;
    private Button rechargeDTH;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_topup__dth);

        mobileNumber=(EditText)findViewById(R.id.et_dth_mob_no);
        dth_amount=(EditText)findViewById(R.id.et_dth_amount);
        mobileNo= ecash.getStringValue(this,"server");
        Intent I=getIntent();
        dthNetworkCode=I.getStringExtra("dthNetworkCode");
        rechargeDTH=(Button)findViewById(R.id.btn_rechargeDTH);
        rechargeDTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobNumber=mobileNumber.getText().toString();
                amount=dth_amount.getText().toString();

                // This has the same layout as the mobile message: code "C", number "12345" and
                // amount "500" give "C 12345 500", and a missing extra appears as the text "null".
                message=dthNetworkCode+" "+mobNumber+" "+amount;
                Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
                sendSms(message,mobileNo);
            }
        });
    }
    /**
     * The message comes first and the destination second, the reverse of topupMobile.sendSms, so
     * callers must keep this order; exceptions are caught and reported through ecash.smsFailure
     * rather than propagated.
     */
    public void sendSms(String sms,String mobno){
        try { SmsManager smgr = SmsManager.getDefault();
            smgr.sendTextMessage(mobno,null,sms,null, null);
            Toast.makeText(getApplicationContext(), "Your sms has successfully sent!",
                    Toast.LENGTH_LONG).show();
        }
        catch(Exception ex) {
            String reason=ecash.smsFailure(mobno,ex);
            Toast.makeText(getApplicationContext(),reason,
                    Toast.LENGTH_LONG).show();
            Toast.makeText(getApplicationContext(),reason,
                    Toast.LENGTH_LONG).show();
            ex.printStackTrace(); }
    }

}
