/*
 * Exercises the PIN feature through its activities. PinCodeActivity sets a PIN, or removes it when
 * one exists; CheckPinActivity asks for it; MainActivity starts the check at launch; and the
 * forgot path hands over to the login screen. The PIN lives in PinCodeManager's persistent
 * storage, so the after-hook clears it and the first test clears it again up front. Typing fills
 * the four boxes with one character each and gives the looper 300 ms, after which the tip text
 * reports the outcome.
 */
package com.norvelor.PersonCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.manager.PinCodeManager;
import com.norvelor.MainPage.MainActivity;
import com.norvelor.MainPage.WelcomeActivity;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;
import com.norvelor.backend.BackendServer;
import com.norvelor.user.model.CCUser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** A PIN set, asked once at start, checked right and wrong, removed, and cleared by logging in when forgotten. */
@RunWith(RobolectricTestRunner.class)
public class PinCodeTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @After
    public void clearPin() {
        // Without this, a PIN left by one test would make the next one open in remove mode or be
        // asked for a check.
        PinCodeManager.setPinCode(RuntimeEnvironment.getApplication(), null);
    }

    private static final int[] BOXES = { R.id.pincode_input_1, R.id.pincode_input_2, R.id.pincode_input_3, R.id.pincode_input_4 };

    /** Types the four digits into the boxes and returns the tip shown after. */
    private static String enter(Activity a, String pin) {
        // The pin must have at least four characters, or substring throws.
        for (int i = 0; i < 4; i++) {
            ((EditText) a.findViewById(BOXES[i])).setText(pin.substring(i, i + 1));
        }
        // Advancing time rather than just idling lets delayed work after the fourth box run before
        // the tip is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return ((TextView) a.findViewById(R.id.pincode_tips)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> type) {
        T a = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return a;
    }

    @Test
    public void setCheckedRightAndWrongThenRemoved() {
        PinCodeManager.setPinCode(RuntimeEnvironment.getApplication(), null);
        PinCodeActivity set = open(PinCodeActivity.class);
        assertEquals(set.getString(R.string.set_my_pin_code), set.getTitle().toString());
        // Setting takes the PIN twice. The first entry prompts for confirmation and a different
        // second entry shows the error. The pair 1234, 1234 then completes the setting and
        // finishes the screen.
        assertEquals(set.getString(R.string.set_pin_code_hint_2), enter(set, "1234"));
        assertEquals(set.getString(R.string.error_pin_code_hint), enter(set, "4321"));
        enter(set, "1234");
        enter(set, "1234");
        assertTrue(set.isFinishing());
        assertTrue(PinCodeManager.isPinCodeEnabled(set));

        // With a PIN saved, a wrong code only shows the error and leaves the screen open, while
        // the right one finishes it with RESULT_OK.
        CheckPinActivity check = open(CheckPinActivity.class);
        assertEquals(check.getString(R.string.pin_code_err), enter(check, "0000"));
        assertFalse(check.isFinishing());
        enter(check, "1234");
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());

        // Opened while a PIN exists, the same activity removes it instead: the title changes, a
        // wrong code is refused, and the right code clears the PIN.
        PinCodeActivity remove = open(PinCodeActivity.class);
        assertEquals(remove.getString(R.string.del_my_pin_code), remove.getTitle().toString());
        assertEquals(remove.getString(R.string.pin_code_err), enter(remove, "9999"));
        enter(remove, "1234");
        assertTrue(remove.isFinishing());
        assertFalse(PinCodeManager.isPinCodeEnabled(remove));
    }

    /** Counts the PIN screens started since the last call. */
    private static int pinScreensStarted() {
        int n = 0;
        // Drains the application's queue of started activities, so each call counts only what
        // began since the previous call and discards other starts.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            n += CheckPinActivity.class.getName().equals(i.getComponent().getClassName()) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void askedOnceAtStart() {
        PinCodeManager.setPinCode(RuntimeEnvironment.getApplication(), "1234");
        PinCodeManager.enableForceCheckPin();
        // Even with the forced check enabled, the welcome screen starts no PIN screen;
        // MainActivity starts exactly one.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(0, pinScreensStarted());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, pinScreensStarted());
        // Pausing and resuming main after a passed check must not start a second check.
        main.pause();
        CheckPinActivity check = open(CheckPinActivity.class);
        enter(check, "1234");
        assertTrue(check.isFinishing());
        main.resume();
        assertEquals(0, pinScreensStarted());
    }

    @Test
    public void forgottenPinIsClearedByLoggingIn() throws Exception {
        BackendServer server = MeTab.startServer(dir.getRoot());
        try {
            MeTab.register("5550130", "secret1");
            // Logs the app out after registering, so the login below starts with no user.
            BloodApp.getInstance().setCCUser(new CCUser());
            PinCodeManager.setPinCode(RuntimeEnvironment.getApplication(), "1234");
            CheckPinActivity check = open(CheckPinActivity.class);
            check.findViewById(R.id.forget_pin).performClick();
            // In the forgot dialog, the negative button leads to the login screen, started for
            // result under request code 21.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult login = shadowOf(check).getNextStartedActivityForResult();
            assertEquals(CChongLoginActivity40.class.getName(), login.intent.getComponent().getClassName());
            assertEquals(21, login.requestCode);

            CChongLoginActivity40 screen = Robolectric.buildActivity(CChongLoginActivity40.class, login.intent).setup().get();
            ((EditText) screen.findViewById(R.id.login_edittext_username)).setText("5550130");
            ((EditText) screen.findViewById(R.id.login_edittext_password)).setText("secret1");
            screen.findViewById(R.id.login_button_login).performClick();
            MeTab.waitFor(screen::isFinishing);
            // Feeding the login result back to the check screen clears the PIN and starts
            // MainActivity with the int extra "f0" set to 1.
            shadowOf(check).receiveResult(login.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

            assertFalse(PinCodeManager.isPinCodeEnabled(check));
            Intent main = shadowOf(check).getNextStartedActivity();
            assertEquals("com.norvelor.MainPage.MainActivity", main.getComponent().getClassName());
            assertEquals(1, main.getIntExtra("f0", -1));
        } finally {
            server.stop();
        }
    }
}
