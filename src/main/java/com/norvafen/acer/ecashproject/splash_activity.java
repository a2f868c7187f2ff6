/*
 * Shows the splash layout for about two seconds, then opens firstActivity and finishes. The wait
 * runs on its own thread, so the UI thread is free to draw the layout.
 */
package com.norvafen.acer.ecashproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class splash_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_activity);
        Thread logoTimer = new Thread() {
            public void run() {
                try {
                    int logoTimer = 0;
                    // Twenty sleeps of 100 ms make up the 2000 ms wait. Because finish runs in
                    // finally, the splash also closes if a sleep is interrupted, and in that case
                    // firstActivity is not started.
                    while (logoTimer < 2000) {
                        sleep(100);
                        logoTimer = logoTimer + 100;
                    }

                    Intent intent = new Intent(getBaseContext(), firstActivity.class);
                    startActivity(intent);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                finally {
                    finish();
                }
            }
        };
        logoTimer.start();

    }
}
