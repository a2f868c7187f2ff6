/*
 * Top-up form. On each click it reads the mobile number and amount as typed and appends them as
 * query parameters to the URL that ecash.serviceUrl returns for "Recharge". It then passes the
 * full URL, with this activity, to ecashObj.showResponse.
 */
package com.norvafen.acer.ecashproject;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class onlineMobileTopup extends AppCompatActivity {

    private EditText onlineMobTopupMobNo;
    private EditText onlineMobTopupAmount;
    private Button onlineMobTopupRecharge;

    private String mobileNumber;
    private String rechargeAmount;
    private ecash ecashObj;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_mobile_topup);

        onlineMobTopupMobNo = (EditText)findViewById(R.id.et_onlineMobTopupMobNo);
        onlineMobTopupAmount = (EditText)findViewById(R.id.et_onlineMobTopupAmount);
        onlineMobTopupRecharge = (Button)findViewById(R.id.btn_onlineMobTopupRecharge);
        ecashObj = new ecash();

        onlineMobTopupRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileNumber = onlineMobTopupMobNo.getText().toString();
                rechargeAmount = onlineMobTopupAmount.getText().toString();

                // Both values are appended exactly as typed, with no checks. Example: number
                // 9000000001 and amount 50 add "&mobile=9000000001&amount=50", and empty fields
                // add "&mobile=&amount=".
                url = ecash.serviceUrl(getBaseContext(), "Recharge") + "&mobile=" + mobileNumber + "&amount=" + rechargeAmount;
                ecashObj.showResponse(onlineMobileTopup.this, url);
            }
        });
    }
}
