/*
 * Checks navigation: the launcher opens the splash screen, which later starts the mode choice, and
 * the mode choice and the SMS home start the right screens. The other test classes share click and
 * open, which turn the intent a screen started into a live activity so tests can walk through
 * several screens in a row.
 */
package com.norvafen.acer.ecashproject;

import static com.norvafen.acer.ecashproject.SmsJobsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its launcher and every screen opens through the buttons. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Clicks a button and returns the screen that it started, created from the started intent. */
    static Activity click(Activity activity, int buttonId) throws Exception {
        activity.findViewById(buttonId).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each start is read
        // once and the next call sees the following one.
        return open(shadowOf(activity).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        assertNotNull("no screen started", intent);
        // The intent must name its component, since the screen class is loaded from it.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Building with the intent lets the new screen read the extras it was started with.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void launcherReachesModeChoiceAfterSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(splash_activity.class, splash.getClass());
        Intent next = null;
        // The splash starts the next screen without any click, so this polls every 100 ms for up
        // to ten seconds.
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(firstActivity.class, open(next).getClass());
    }

    @Test
    public void modeChoiceOpensOnlineLoginAndSmsHome() throws Exception {
        Activity first = screen(firstActivity.class);
        assertEquals(onlineLoginActivity.class, click(first, R.id.btn_online).getClass());
        // The same mode-choice screen is clicked twice, each start read from the queue in turn.
        assertEquals(MainActivity.class, click(first, R.id.btn_sms).getClass());
    }

    @Test
    public void smsHomeOpensEachScreen() throws Exception {
        Activity home = screen(MainActivity.class);
        assertEquals(topup_activity.class, click(home, R.id.btn_topup).getClass());
        assertEquals(sendEcash.class, click(home, R.id.btn_sendEcash).getClass());
        assertEquals(register.class, click(home, R.id.btn_registration).getClass());
        assertEquals(get_status.class, click(home, R.id.btn_status).getClass());
        assertEquals(get_list.class, click(home, R.id.btn_list).getClass());
        assertEquals(settings.class, click(home, R.id.btn_settings).getClass());
    }
}
