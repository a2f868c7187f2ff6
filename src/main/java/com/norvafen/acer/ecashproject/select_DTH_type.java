/*
 * Picker screen with six buttons. Each button starts topup_DTH with its own fixed code string,
 * from "16" to "21", under the extra key "dthNetworkCode". The screen keeps no other state and
 * passes nothing else in the intent.
 */
package com.norvafen.acer.ecashproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class select_DTH_type extends AppCompatActivity
{
    private Button big_tv;
    private Button sun_direct;
    private Button airtel_dth;
    private Button tata_sky;
    private Button videocon;
    private Button dish_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_select_dth_type);

        // Every id must exist in content_select_dth_type. A missing id makes findViewById return
        // null, and the setOnClickListener call on that field then throws when the screen opens.
        big_tv=(Button)findViewById(R.id.btn_big_tv);
        sun_direct=(Button)findViewById(R.id.btn_sun_direct);
        airtel_dth=(Button)findViewById(R.id.btn_airtel_digital);
        tata_sky=(Button)findViewById(R.id.btn_tata_sky);
        videocon=(Button)findViewById(R.id.btn_videocon);
        dish_tv=(Button)findViewById(R.id.btn_dish_tv);

        getIntent().getStringExtra("MOBILE_NUMBER");

        sun_direct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The code is put as a String, so topup_DTH has to read it with getStringExtra.
                // Reading it with getIntExtra would not find it and would return the default
                // value.
                String networkCode="16";
                Intent intent = new Intent(getBaseContext(),topup_DTH.class);
                intent.putExtra("dthNetworkCode", networkCode);
                startActivity(intent);

            }
        });

        airtel_dth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each listener builds its own Intent, so no code carries over from an earlier
                // click. Two quick presses start two topup_DTH screens, each with its own code.
                String networkCode="17";
                Intent intent = new Intent(getBaseContext(),topup_DTH.class);
                intent.putExtra("dthNetworkCode",networkCode);
                startActivity(intent);
            }
        });

        tata_sky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String networkCode="18";
                Intent intent = new Intent(getBaseContext(),topup_DTH.class);
                intent.putExtra("dthNetworkCode",networkCode);
                startActivity(intent);
            }
        });

        big_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The code values do not follow the order in which the buttons are looked up. This
                // button, looked up first, sends "19". The mapping from button to code exists only
                // in these string literals.
                String networkCode="19";
                Intent intent = new Intent(getBaseContext(),topup_DTH.class);
                intent.putExtra("dthNetworkCode",networkCode);
                startActivity(intent);

            }
        });

        dish_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String networkCode="20";
                Intent intent = new Intent(getBaseContext(),topup_DTH.class);
                intent.putExtra("dthNetworkCode",networkCode);
                startActivity(intent);
            }
        });

        videocon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Adding another choice needs a button in the layout, a field, a findViewById call
                // and one more listener like these, each with its own code string.
                String networkCode="21";
                Intent intent = new Intent(getBaseContext(),topup_DTH.class);
                intent.putExtra("dthNetworkCode",networkCode);
                startActivity(intent);
            }
        });


    }

}
