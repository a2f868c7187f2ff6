/*
 * Shows the SMS mode's home layout and makes each of its six buttons start one screen through an
 * explicit intent; the buttons share no state and can be pressed in any order.
 */
package com.norvafen.acer.ecashproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Home of the SMS mode: one button for each of its screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        opensOnClick((Button) findViewById(R.id.btn_topup), topup_activity.class);
        opensOnClick((Button) findViewById(R.id.btn_sendEcash), sendEcash.class);
        opensOnClick((Button) findViewById(R.id.btn_registration), register.class);
        opensOnClick((Button) findViewById(R.id.btn_status), get_status.class);
        opensOnClick((Button) findViewById(R.id.btn_list), get_list.class);
        opensOnClick((Button) findViewById(R.id.btn_settings), settings.class);
    }

    /**
     * Binds one button to one screen class; the parameter is final so the anonymous listener can
     * capture it.
     */
    private void opensOnClick(Button button, final Class<?> screen) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new intent is built on every click from the activity's base context.
                Intent intent = new Intent(getBaseContext(), screen);
                startActivity(intent);
            }
        });
    }
}
