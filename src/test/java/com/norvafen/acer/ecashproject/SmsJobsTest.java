/*
 * Drives the SMS screens under Robolectric and checks the exact text each one sends to the stored
 * server number. It also checks the toasts shown when the number is missing or the send is
 * refused, and which incoming replies are toasted, using raw PDUs broadcast to the app.
 */
package com.norvafen.acer.ecashproject;

import static com.norvafen.acer.ecashproject.StartTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.RadioButton;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Settings, the SMS requests to the server number, and the replies. */
@RunWith(RobolectricTestRunner.class)
public class SmsJobsTest {
    /**
     * Stored by withServer; every SMS must go to it, and the replies come from it.
     */
    static final String SERVER = "5550100";

    static Activity screen(Class<? extends Activity> screen) {
        // setup() takes the screen through create, start and resume, so its views exist and its
        // listeners are set.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static Activity withServer(Class<? extends Activity> screen) {
        ecash.setStringValue(RuntimeEnvironment.getApplication(), "server", SERVER);
        return screen(screen);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Text of the last SMS, after checking that it went to the server number. */
    static String lastSms() {
        // The shadow keeps only the most recent send, so each check must follow its own click.
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals(SERVER, sms.getDestinationAddress());
        return sms.getText();
    }

    @Test
    public void settingsStoresServerNumberAndRefusesEmptyField() throws Exception {
        Activity settingsScreen = screen(settings.class);
        // With the field empty, confirm only toasts: no screen starts and nothing is stored.
        settingsScreen.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Empty Fields not allowed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settingsScreen).getNextStartedActivity());
        assertEquals("", ecash.getStringValue(settingsScreen, "server"));

        type(settingsScreen, R.id.et_serverNo, SERVER);
        assertEquals(MainActivity.class, click(settingsScreen, R.id.btn_confirm).getClass());
        // A freshly built settings screen shows the stored number, so the value was saved and is
        // read back on create.
        assertEquals(SERVER, ((EditText) screen(settings.class).findViewById(R.id.et_serverNo)).getText().toString());
    }

    @Test
    public void mobileRechargeSendsNormalOrSpecialCode() throws Exception {
        Activity recharge = click(click(withServer(topup_activity.class), R.id.btn_topupMobile), R.id.btn_bsnl);
        type(recharge, R.id.et_mobno, "9876543210");
        type(recharge, R.id.et_amount, "100");
        recharge.findViewById(R.id.btn_topupMobileRecharge).performClick();
        // With the default choice the message is code 05, then the number and the amount,
        // separated by spaces.
        assertEquals("05 9876543210 100", lastSms());

        ((RadioButton) recharge.findViewById(R.id.rb_special)).setChecked(true);
        // Checking the special radio button switches the leading code to 06, with the same number
        // and amount.
        recharge.findViewById(R.id.btn_topupMobileRecharge).performClick();
        assertEquals("06 9876543210 100", lastSms());
    }

    @Test
    public void dthRechargeSendsOperatorCode() throws Exception {
        Activity recharge = click(click(withServer(topup_activity.class), R.id.btn_topupDTH), R.id.btn_sun_direct);
        type(recharge, R.id.et_dth_mob_no, "123456");
        type(recharge, R.id.et_dth_amount, "250");
        recharge.findViewById(R.id.btn_rechargeDTH).performClick();
        // This operator's button gives code 16 ahead of the subscriber number and amount.
        assertEquals("16 123456 250", lastSms());
    }

    @Test
    public void sendEcashSendsNumberAndAmount() {
        Activity send = withServer(sendEcash.class);
        type(send, R.id.et_mobno_sendEcash, "9876543210");
        type(send, R.id.et_amount_sendEcash, "50");
        send.findViewById(R.id.btn_send).performClick();
        assertEquals("send 9876543210 50", lastSms());
        assertEquals("Your sms has successfully sent!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerSendsNumberAndName() {
        Activity registration = withServer(register.class);
        type(registration, R.id.et_registerMobileno, "9876543210");
        type(registration, R.id.et_name, "Ravi");
        registration.findViewById(R.id.btn_register).performClick();
        assertEquals("new 9876543210 Ravi", lastSms());
    }

    @Test
    public void statusSendsTheChosenCode() throws Exception {
        Activity choice = withServer(get_status.class);
        // Buttons and codes are paired by index; each status button opens the status screen, which
        // sends its code and the number.
        int[] buttons = {R.id.btn_rechargeStatus, R.id.btn_ecashSentStatus, R.id.btn_ecashReceivedStatus};
        String[] codes = {"lr", "es", "er"};
        for (int i = 0; i < buttons.length; i++) {
            Activity statusScreen = click(choice, buttons[i]);
            type(statusScreen, R.id.et_status_mobno, "9876543210");
            statusScreen.findViewById(R.id.btn_getStatus).performClick();
            assertEquals(codes[i] + " 9876543210", lastSms());
            assertTrue("toasts what it sent", ShadowToast.showedToast(codes[i] + " 9876543210"));
        }
    }

    @Test
    public void listsSendTheirCodes() {
        Activity lists = withServer(get_list.class);
        lists.findViewById(R.id.btn_rechargeList).performClick();
        assertEquals("lr", lastSms());
        lists.findViewById(R.id.btn_ecashReceivedList).performClick();
        assertEquals("er", lastSms());
        lists.findViewById(R.id.btn_ecashSentList).performClick();
        assertEquals("es", lastSms());
    }

    @Test
    public void withoutServerNumberNothingIsSent() {
        // Clearing the record first means the null check at the end proves that neither screen
        // sent anything.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        Activity send = screen(sendEcash.class);
        send.findViewById(R.id.btn_send).performClick();
        assertEquals("Enter server number in settings", ShadowToast.getTextOfLatestToast());

        // The status screen is built directly with a code extra of lr while no server number is
        // stored.
        Activity statusScreen = Robolectric.buildActivity(status.class, new Intent().putExtra("code", "lr")).setup().get();
        statusScreen.findViewById(R.id.btn_getStatus).performClick();
        // This screen toasts a fixed failure text, unlike the one smsFailure builds.
        assertEquals("Your sms has failed...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
    }

    /** A phone that refuses this app the SMS permission; a new manager takes this shadow. */
    @Implements(SmsManager.class)
    public static class RefusingSmsManager {
        /**
         * Every call builds a new manager through reflection, with a null Context and subscription
         * id -1. Per the class comment, each such manager takes this shadow, so every send through
         * it throws.
         */
        @Implementation
        protected static SmsManager getDefault() {
            return ReflectionHelpers.callConstructor(SmsManager.class, ClassParameter.from(Context.class, null), ClassParameter.from(int.class, -1));
        }

        @Implementation
        protected void sendTextMessage(String to, String center, String text, PendingIntent sent, PendingIntent delivered) {
            throw new SecurityException("Neither user nor current process has android.permission.SEND_SMS.");
        }
    }

    @Test
    @Config(shadows = RefusingSmsManager.class)
    public void aRefusedSmsIsNotBlamedOnTheServerNumber() {
        Class<?>[] screens = {topup_DTH.class, topupMobile.class, sendEcash.class, register.class, get_list.class};
        int[] buttons = {R.id.btn_rechargeDTH, R.id.btn_topupMobileRecharge, R.id.btn_send, R.id.btn_register, R.id.btn_rechargeList};
        for (int i = 0; i < screens.length; i++) {
            withServer(screens[i].asSubclass(Activity.class)).findViewById(buttons[i]).performClick();
            // Screens and buttons are paired by index, and the screen name labels each assertion.
            // With a number stored, the toast must carry the exception's message rather than the
            // settings hint.
            assertEquals(screens[i].getSimpleName(), "Your sms has failed: Neither user nor current process has android.permission.SEND_SMS.",
                    ShadowToast.getTextOfLatestToast());
        }
    }

    /** A GSM 7-bit SMS-DELIVER PDU (3GPP TS 23.040) with the given text, for ASCII text. */
    static byte[] deliverPdu(String from, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);
        pdu.write(0x04);
        // The address length counts digits, not octets: seven for 5550100.
        pdu.write(from.length());
        pdu.write(0x81);
        // Digits are packed two to an octet, the first in the low nibble, and F fills the last
        // high nibble when the count is odd; 5550100 becomes 55 05 01 F0.
        for (int i = 0; i < from.length(); i += 2) {
            int high = i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF;
            pdu.write((high << 4) | (from.charAt(i) - '0'));
        }
        // Protocol identifier 0 and data coding scheme 0, the latter selecting the GSM 7-bit
        // default alphabet.
        pdu.write(0x00);
        pdu.write(0x00);
        pdu.write(new byte[] {0x62, 0x21, 0x61, 0x10, 0x00, 0x00, 0x00}, 0, 7);
        // The user data length counts septets, one per character, not octets.
        pdu.write(body.length());
        // Octets needed at 7 bits per character, rounded up: 11 characters take 77 bits, and (77 +
        // 7) / 8 = 10 octets.
        byte[] septets = new byte[(body.length() * 7 + 7) / 8];
        for (int i = 0, bit = 0; i < body.length(); i++, bit += 7) {
            int c = body.charAt(i) & 0x7f;
            // Character i starts at bit 7i. Its low bits fill the current octet from bit % 8
            // upwards, and the byte cast drops whatever does not fit.
            septets[bit / 8] |= (byte) (c << (bit % 8));
            // From offset 2 on, seven bits cross into the next octet, which takes c shifted right
            // by 8 - offset. The second character, at bit 7, puts one bit here and six in the next
            // octet.
            if (bit % 8 > 1) {
                septets[bit / 8 + 1] |= (byte) (c >> (8 - bit % 8));
            }
        }
        pdu.write(septets, 0, septets.length);
        return pdu.toByteArray();
    }

    @Test
    public void repliesWithAMarkerAreShown() {
        Application app = RuntimeEnvironment.getApplication();
        for (String reply : new String[] {"Your E-CASH balance is 500", "Status: done", "lr 98765, 100 ok", "hello there"}) {
            Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
            sms.putExtra("pdus", new Object[] {deliverPdu(SERVER, reply)});
            app.sendBroadcast(sms);
            // Idling the main looper delivers the broadcast to the app's receiver before the next
            // reply is sent.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The latest toast is still the lr reply, with a trailing newline, so the unmarked fourth
        // reply adds none of the nine.
        assertEquals(9, ShadowToast.shownToastCount());
        assertEquals("lr 98765, 100 ok\n", ShadowToast.getTextOfLatestToast());
    }
}
