/*
 * Entry menu with two buttons: one opens onlineLoginActivity, the other opens MainActivity, and
 * neither intent carries any extras.
 */
package com.norvafen.acer.ecashproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class firstActivity extends AppCompatActivity {

    private Button btn_byOnline;
    private Button btn_bySms;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        // Both lookups must come after setContentView, because findViewById searches the layout
        // inflated from activity_first. Called earlier, they would return null, and the
        // setOnClickListener calls below would throw.
        btn_byOnline = (Button) findViewById(R.id.btn_online);
        btn_bySms = (Button) findViewById(R.id.btn_sms);

        btn_byOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), onlineLoginActivity.class);
                startActivity(intent);
            }
        });

        btn_bySms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                startActivity(intent);
            }
        });
    }
}
