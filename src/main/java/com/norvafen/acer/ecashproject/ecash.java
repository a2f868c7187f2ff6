/*
 * Keeps string settings in one private preferences file, shows long toasts, and builds and fetches
 * web-service URLs. serviceUrl reads the stored service address and the saved login values, so
 * those must be stored before it yields a working URL; showResponse fetches such a URL off the UI
 * thread and returns to it only to toast the answer.
 */
package com.norvafen.acer.ecashproject;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Settings kept in the app's SharedPreferences, toasts, and requests to the AIR web service.
 * The service's address is the setting "service", or the real service's address while it is unset.
 */
public class ecash {

    public static String getStringValue(Context context, String key) {
        // A missing key reads as the empty string, never null, which serviceUrl's empty check
        // relies on.
        return preferences(context).getString(key, "");
    }

    public static void setStringValue(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void displayToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** What a failed SMS to the server number tells the user: set the number, or why it failed. */
    public static String smsFailure(String serverNumber, Exception ex) {
        // With no number stored, the hint replaces the exception's message whatever the exception
        // was.
        return serverNumber.equals("") ? "Enter server number in settings" : "Your sms has failed: " + ex.getMessage();
    }

    /** The URL of one method of the web service, with the credentials stored at login. */
    public static String serviceUrl(Context context, String method) {
        String address = getStringValue(context, "service");
        if (address.equals("")) {
            // An unset service address falls back to this fixed host and port.
            address = "http://203.0.113.10:7795";
        }
        // For method Stock with riid R7 and username retailer this gives the address, then
        // /AIR_web_service.asmx/Stock?rid=R7&uid=retailer&pwd= and the password.
        return address + "/AIR_web_service.asmx/" + method + "?rid=" + getStringValue(context, "riid")
                + "&uid=" + getStringValue(context, "username") + "&pwd=" + getStringValue(context, "password");
    }

    /** Asks the web service on a background thread and toasts its answer on the UI thread. */
    public void showResponse(final Activity activity, final String url) {
        // The request runs on a new thread because Android refuses network calls on the main
        // thread.
        new Thread() {
            public void run() {
                String answer;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                    StringBuilder body = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Lines are joined without separators, so a multi-line answer becomes one
                        // line.
                        body.append(line);
                    }
                    reader.close();
                    connection.disconnect();
                    answer = body.toString();
                } catch (Exception ex) {
                    // Any failure, from a malformed URL to a closed port, gives this same message.
                    answer = "Server not reachable";
                    ex.printStackTrace();
                }
                final String message = answer;
                // Toasts must be shown from the UI thread, so the message is posted back to the
                // activity's thread.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        displayToast(activity, message);
                    }
                });
            }
        }.start();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
