/*
 * Broadcast receiver that rebuilds the text of an incoming SMS from the raw PDUs in the intent
 * extras and shows it as toasts. It joins the body of each PDU with a newline. The combined text
 * is shown only if it contains "E-CASH", a colon or a comma; otherwise nothing appears. All three
 * branches show the same three toasts, so the order of the checks only decides which branch
 * matches.
 */
package com.norvafen.acer.ecashproject;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.widget.Toast;

public class incomingSms extends BroadcastReceiver {

    public static final String SMS_BUNDLE = "pdus";

    @Override
    public void onReceive(Context context, Intent intent) {

        //To display that ecash has received
        Bundle intentExtras = intent.getExtras();
        if (intentExtras != null) {
            // Each element of the "pdus" array is the byte[] of one message part, and the loop
            // joins the parts in array order. Example: parts "Bal: 50" and " ok" give "Bal: 50\n
            // ok\n".
            Object[] sms = (Object[]) intentExtras.get(SMS_BUNDLE);
            String smsMessageStr = "";
            for (int i = 0; i < sms.length; ++i) {
                SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) sms[i]);

                String smsBody = smsMessage.getMessageBody().toString();
                smsMessage.getOriginatingAddress();

                smsMessageStr += smsBody + "\n";
            }

            if (smsMessageStr.contains("E-CASH"))
            {
                Toast.makeText(context, smsMessageStr, Toast.LENGTH_LONG).show();
                Toast.makeText(context, smsMessageStr, Toast.LENGTH_LONG).show();
                Toast.makeText(context, smsMessageStr, Toast.LENGTH_LONG).show();
            }
            else if(smsMessageStr.contains(":"))
            {
                Toast.makeText(context, smsMessageStr, Toast.LENGTH_LONG).show();
                Toast.makeText(context, smsMessageStr, Toast.LENGTH_LONG).show();
                Toast.makeText(context, smsMessageStr, Toast.LENGTH_LONG).show();
            }
            else if(smsMessageStr.contains(","))
            {
                Toast.makeText(context, smsMessageStr, Toast.LENGTH_LONG).show();
                Toast.makeText(context, smsMessageStr, Toast.LENGTH_LONG).show();
                Toast.makeText(context, smsMessageStr, Toast.LENGTH_LONG).show();
            }

        }
    }
}
