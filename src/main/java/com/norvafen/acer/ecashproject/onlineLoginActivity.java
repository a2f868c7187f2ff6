/*
 * Login form that stores the typed username, password and riid through ecash.setStringValue under
 * the keys "username", "password" and "riid", then opens onlineMainActivity. No field is checked
 * on this screen.
 */
package com.norvafen.acer.ecashproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class onlineLoginActivity extends AppCompatActivity {

    private EditText username;
    private EditText password;
    private EditText riid;
    private Button login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_login);

        username = (EditText)findViewById(R.id.et_username);
        password = (EditText)findViewById(R.id.et_password);
        riid = (EditText)findViewById(R.id.et_riid);
        login = (Button)findViewById(R.id.btn_login);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three keys are written on every click and overwrite whatever was stored
                // before, even when a field is empty. The writes come before startActivity, so
                // they are issued before the next screen is requested.
                ecash.setStringValue(getBaseContext(),"username",username.getText().toString());
                ecash.setStringValue(getBaseContext(),"password",password.getText().toString());
                ecash.setStringValue(getBaseContext(),"riid",riid.getText().toString());
                Intent intent =new Intent(getBaseContext(),onlineMainActivity.class);
                startActivity(intent);
            }
        });
    }
}
