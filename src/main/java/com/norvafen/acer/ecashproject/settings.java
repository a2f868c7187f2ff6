/*
 * Edits the server number that the SMS screens read under key "server". The field starts with the
 * current stored value. Confirm saves a non-empty entry back under that key and opens MainActivity
 * with the extra "MOBILE_NUMBER" set to the literal string "server".
 */
package com.norvafen.acer.ecashproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class settings extends AppCompatActivity
{
    private EditText et_serverNo;
    public String servernumber;
    private Button confirm;

    private ecash eCash;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        et_serverNo=(EditText)findViewById(R.id.et_serverNo);
        et_serverNo.setText(ecash.getStringValue(this,"server"));
        confirm=(Button)findViewById(R.id.btn_confirm);
        confirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Only the empty string is rejected, so input of only spaces passes and is saved
                // as typed. Empty input leaves the stored value unchanged and shows a toast
                // instead.
                if(!et_serverNo.getText().toString().equals(""))
                {
                    ecash.setStringValue(getBaseContext(),"server",et_serverNo.getText().toString());
                    Intent intent = new Intent(getBaseContext(), MainActivity.class);
                    intent.putExtra("MOBILE_NUMBER","server");
                    startActivity(intent);
                }
                else
                {
                    ecash.displayToast(getBaseContext(),"Empty Fields not allowed");
                }

            }
        });



    }

    @Override
    protected void onResume()
    {
        super.onResume();

    }
}
