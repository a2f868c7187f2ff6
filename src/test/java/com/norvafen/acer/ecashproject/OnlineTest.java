/*
 * Runs the online mode end to end against a local HTTP service that holds one retailer's stock.
 * The test logs in through the screens, reads the balance, recharges and then reads the balance
 * again.
 */
package com.norvafen.acer.ecashproject;

import static com.norvafen.acer.ecashproject.SmsJobsTest.screen;
import static com.norvafen.acer.ecashproject.SmsJobsTest.type;
import static com.norvafen.acer.ecashproject.StartTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import airwebservice.AirWebService;
import android.app.Activity;
import android.os.Looper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login, balance and mobile recharge against the web service's stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    private AirWebService service;

    @Before
    public void startService() throws Exception {
        // Port 0 lets the system pick a free port, which address() reports later. The stock starts
        // at 1000 for the credentials R7, retailer and secret.
        service = new AirWebService(0, "R7", "retailer", "secret", 1000);
    }

    @After
    public void stopService() {
        // Stopping the server after each test frees its port and its server thread.
        service.stop();
    }

    /** Clicks a button and waits for the toast with the web service's answer. */
    static String answerTo(Activity activity, int buttonId) throws Exception {
        // Counting toasts before the click lets the loop notice a new one even if an older toast
        // had the same text.
        int shown = ShadowToast.shownToastCount();
        activity.findViewById(buttonId).performClick();
        for (long end = System.currentTimeMillis() + 10_000; ShadowToast.shownToastCount() == shown && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            // The answer comes from a background thread posted to the main looper, so the looper
            // must be idled for the toast to appear. The wait gives up after ten seconds.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginThenBalanceAndRechargeAskTheService() throws Exception {
        assertTrue(ecash.serviceUrl(RuntimeEnvironment.getApplication(), "Stock").startsWith("http://203.0.113.10:7795/AIR_web_service.asmx/Stock?"));
        // The previous line checks the fallback address while the setting is still empty; from
        // here on, requests go to the local server.
        ecash.setStringValue(RuntimeEnvironment.getApplication(), "service", service.address());

        Activity login = click(screen(firstActivity.class), R.id.btn_online);
        type(login, R.id.et_username, "retailer");
        type(login, R.id.et_password, "secret");
        type(login, R.id.et_riid, "R7");
        Activity online = click(login, R.id.btn_login);
        assertEquals("Stock: 1000", answerTo(online, R.id.btn_onlineBalance));

        Activity topup = click(online, R.id.btn_onlineTopup);
        type(topup, R.id.et_onlineMobTopupMobNo, "9876543210");
        type(topup, R.id.et_onlineMobTopupAmount, "300");
        // The stock of 1000 less the recharge of 300 leaves 700, which the next balance reads.
        assertEquals("Recharge of 300 to 9876543210 done, stock: 700", answerTo(topup, R.id.btn_onlineMobTopupRecharge));
        assertEquals("Stock: 700", answerTo(online, R.id.btn_onlineBalance));
    }
}
