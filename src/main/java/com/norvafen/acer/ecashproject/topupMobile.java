/*
 * Builds a mobile recharge request and sends it as one SMS to a fixed destination. onCreate reads
 * that destination once, via ecash.getStringValue with key "server". It also takes a normal and a
 * special network code from the launching Intent. On each click the listener picks one code from
 * the checked radio button, joins code, number and amount with single spaces, and passes the text
 * to sendSms.
 */
package com.norvafen.acer.ecashproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

public class topupMobile extends AppCompatActivity {
    private EditText mob_no;
    private EditText amount;
    private String mobileNo;
    private String mobileNumber;
    private String rechargeAmount;
    private Button   btn_recharge;
    private String message;
    private String normalCode;
    private String specialCode;
    private String NetworkCode;
    private RadioGroup radiogrp_recharge_type;
    private RadioButton radiobtn_recharge_type;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_topup_mobile);
        mob_no= (EditText)findViewById(R.id.et_mobno);
        amount=(EditText)findViewById(R.id.et_amount);
        mobileNo= ecash.getStringValue(this,"server");
        radiogrp_recharge_type=(RadioGroup)findViewById(R.id.radgrp_rechargetype);
        Intent I=getIntent();
        normalCode=I.getStringExtra("networkCode_normal");
        specialCode=I.getStringExtra("networkCode_special");
        btn_recharge=(Button)findViewById(R.id.btn_topupMobileRecharge);
        btn_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A radio button in the group must be checked before the click, because its label
                // decides which code is used.
                int selectedId= radiogrp_recharge_type.getCheckedRadioButtonId();
                radiobtn_recharge_type=(RadioButton)findViewById(selectedId);
                mobileNumber= mob_no.getText().toString();
                rechargeAmount=amount.getText().toString();
                String typeOfRecharge=radiobtn_recharge_type.getText().toString();
                Toast.makeText(getBaseContext(),typeOfRecharge,Toast.LENGTH_SHORT).show();
                // This is an exact, case-sensitive match on the button text, so any other label
                // selects the special code.
                if(typeOfRecharge.equals("normal")) {
                    NetworkCode=normalCode;
                }
                else {
                    NetworkCode=specialCode;
                }
                // For example, code "05", number "12345" and amount "100" give "05 12345 100";
                // input is neither trimmed nor checked, so empty fields leave extra spaces.
                message=NetworkCode+" "+mobileNumber+" "+rechargeAmount;
                Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
                sendSms(mobileNo,message);

          }
      });
    }

    /**
     * The destination comes first and the message second, the reverse of topup_DTH.sendSms; with
     * null sent and delivery intents, the success toast only means no exception was thrown.
     */
    public void sendSms(String mobno,String sms){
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
