/*
 * Acts as the top-up menu: one button opens network selection for mobile recharge, and the other
 * opens select_DTH_type for DTH. Each click starts a new activity without extras.
 */
package com.norvafen.acer.ecashproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class topup_activity extends AppCompatActivity {
    private Button topupMobile,topupDTH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup);
        topupDTH=(Button)findViewById(R.id.btn_topupDTH);
        topupMobile=(Button)findViewById(R.id.btn_topupMobile);

        topupMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent topupMob= new Intent(getBaseContext(),topupSelectMobileNetwork.class);
                startActivity(topupMob);
            }
        });
        topupDTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside this listener the name topupDTH refers to this local Intent, which hides
                // the Button field of the same name.
                Intent topupDTH= new Intent(getBaseContext(),select_DTH_type.class);
                startActivity(topupDTH);
            }
        });
    }

}
