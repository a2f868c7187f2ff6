/*
 * Online home screen. The balance button gets the URL for "Stock" from ecash.serviceUrl and passes
 * it, with this activity, to ecashObj.showResponse. The top-up button only opens
 * onlineMobileTopup, which builds its own request.
 */
package com.norvafen.acer.ecashproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class onlineMainActivity extends AppCompatActivity {

    private Button onlineBalance;
    private Button onlineTopup;
    private String finalUrl;
    private ecash ecashObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_main);

        onlineBalance = (Button)findViewById(R.id.btn_onlineBalance);
        onlineTopup = (Button)findViewById(R.id.btn_onlineTopup);
        ecashObj = new ecash();

        onlineBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is rebuilt from ecash.serviceUrl on every click rather than once in
                // onCreate, and it is stored in finalUrl only until the next click.
                finalUrl = ecash.serviceUrl(getBaseContext(), "Stock");
                ecashObj.showResponse(onlineMainActivity.this, finalUrl);
            }
        });

        onlineTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), onlineMobileTopup.class);
                startActivity(intent);
            }
        });
    }
}
