/*
 * Menu that chooses which code the status screen will send. Each button opens status with the
 * extra "code" set to "lr", "es" or "er", and status joins that code with the mobile number typed
 * there before texting it. No SMS is sent from this screen itself.
 */
package com.norvafen.acer.ecashproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class get_status extends AppCompatActivity {

    private Button rechargeStatus;
    private Button ecashSentStatus;
    private Button ecashReceivedStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_get_status);

        rechargeStatus = (Button)findViewById(R.id.btn_rechargeStatus);
        ecashSentStatus = (Button)findViewById(R.id.btn_ecashSentStatus);
        ecashReceivedStatus = (Button)findViewById(R.id.btn_ecashReceivedStatus);

        rechargeStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(),status.class);
                // The key "code" must match the key status reads with
                // getIntent().getStringExtra("code"). If they differ, status_message is null
                // there, and the text it sends begins with "null".
                intent.putExtra("code","lr");
                startActivity(intent);
            }
        });

        ecashSentStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(),status.class);
                intent.putExtra("code","es");
                startActivity(intent);
            }
        });

        ecashReceivedStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(),status.class);
                intent.putExtra("code","er");
                startActivity(intent);
            }
        });

    }

}
