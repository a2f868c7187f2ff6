/*
 * Shows one button per mobile network, and each click opens topupMobile with that network's pair
 * of codes as the extras "networkCode_normal" and "networkCode_special". The nine listeners differ
 * only in the two strings they put. The codes are fixed here, and the activity keeps no other
 * state.
 */
package com.norvafen.acer.ecashproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class topupSelectMobileNetwork extends AppCompatActivity {
    /**
     * Each field is bound to its layout button in onCreate and is used only to attach a listener.
     */
    private Button bsnl,airtel,aircel,vodafone,jio,reliance,docomo,idea,mts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup_select_mobile_network);
        bsnl=(Button)findViewById(R.id.btn_bsnl);
        airtel=(Button)findViewById(R.id.btn_airtel);
        aircel=(Button)findViewById(R.id.btn_aircel);
        idea=(Button)findViewById(R.id.btn_idea);
        reliance=(Button)findViewById(R.id.btn_reliance);
        mts=(Button)findViewById(R.id.btn_mts);
        jio=(Button)findViewById(R.id.btn_jio);
        docomo=(Button)findViewById(R.id.btn_docomo);
        vodafone=(Button)findViewById(R.id.btn_vodafone);

        // BSNL is one of two networks whose normal ("05") and special ("06") codes differ, so the
        // recharge type chosen in topupMobile changes the message sent.
        bsnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Intent is built on every click, so extras from an earlier click never
                // carry over.
                Intent topupAmount= new Intent(getBaseContext(),topupMobile.class);

                topupAmount.putExtra("networkCode_normal","05");
                topupAmount.putExtra("networkCode_special","06");
                startActivity(topupAmount);
            }
        });
        // For Airtel both extras are "01", so the normal or special choice in topupMobile makes no
        // difference to the message; the same holds for every network here except BSNL and Docomo.
        airtel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent topupAmount= new Intent(getBaseContext(),topupMobile.class);

                topupAmount.putExtra("networkCode_normal","01");
                topupAmount.putExtra("networkCode_special","01");
                startActivity(topupAmount);
            }
        });
        aircel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent topupAmount= new Intent(getBaseContext(),topupMobile.class);

                topupAmount.putExtra("networkCode_normal","02");
                topupAmount.putExtra("networkCode_special","02");
                startActivity(topupAmount);
            }
        });
        vodafone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent topupAmount= new Intent(getBaseContext(),topupMobile.class);

                topupAmount.putExtra("networkCode_normal","03");
                topupAmount.putExtra("networkCode_special","03");
                startActivity(topupAmount);
            }
        });
        reliance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent topupAmount= new Intent(getBaseContext(),topupMobile.class);

                topupAmount.putExtra("networkCode_normal","04");
                topupAmount.putExtra("networkCode_special","04");
                startActivity(topupAmount);
            }
        });
        // Docomo's normal code "08" is higher than its special code "07", the reverse of BSNL's
        // order; topupMobile uses whichever one matches the checked radio label.
        docomo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent topupAmount= new Intent(getBaseContext(),topupMobile.class);

                topupAmount.putExtra("networkCode_normal","08");
                topupAmount.putExtra("networkCode_special","07");
                startActivity(topupAmount);
            }
        });
        idea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent topupAmount= new Intent(getBaseContext(),topupMobile.class);

                topupAmount.putExtra("networkCode_normal","09");
                topupAmount.putExtra("networkCode_special","09");
                startActivity(topupAmount);
            }
        });
        // Every code from "01" to "11" appears exactly once across all networks, so the first
        // field of a message maps back to a single network.
        mts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent topupAmount= new Intent(getBaseContext(),topupMobile.class);

                topupAmount.putExtra("networkCode_normal","10");
                topupAmount.putExtra("networkCode_special","10");
                startActivity(topupAmount);
            }
        });
        // Jio takes "11" for both extras; a new network needs its own listener putting a pair of
        // extras under the same two keys, which topupMobile reads by name.
        jio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent topupAmount= new Intent(getBaseContext(),topupMobile.class);

                topupAmount.putExtra("networkCode_normal","11");
                topupAmount.putExtra("networkCode_special","11");
                startActivity(topupAmount);
            }
        });

    }
}
