/*
 * Robolectric tests of the base activity behaviour, seen through FindPasswordActivity. Returning
 * to an activity starts the PIN check screen for a result only while a PIN is stored and a check
 * is due. The title shows in the app's action bar. The @After hook resets the PIN so one test's
 * PIN never reaches another.
 */
package com.norvelor.Common.BaseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import com.norvelor.Common.ExActivity.RequestCodes;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.manager.PinCodeManager;
import com.norvelor.PersonCenter.Account.FindPasswordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CCSupportActivityTest {

    @After
    public void clearPin() {
        // Null is the no-PIN state that the first test also relies on in its last step.
        PinCodeManager.setPinCode(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void asksForThePinOnReturnOnlyWhileItIsDue() {
        Context context = RuntimeEnvironment.getApplication();
        PinCodeManager.setPinCode(context, "1234");
        // The check screen opens only when both a stored PIN and the forced check are in place.
        PinCodeManager.enableForceCheckPin();

        ActivityController<FindPasswordActivity> controller = Robolectric.buildActivity(FindPasswordActivity.class).setup();
        // setup() runs the activity through create, start and resume, so the check has already
        // started here. The shadow returns the next intent started for a result and removes it
        // from its queue.
        ShadowActivity.IntentForResult check = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals("com.norvelor.PersonCenter.CheckPinActivity", check.intent.getComponent().getClassName());
        assertEquals(RequestCodes.REQCODE_CHECKPIN, check.requestCode);

        // the right PIN was entered: coming back at once asks no more
        assertTrue(PinCodeManager.checkPinCode("1234"));
        controller.pause().resume();
        // Null means nothing new was started for a result after the intent already taken above.
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());

        // without a PIN nothing is asked, even when forced
        PinCodeManager.setPinCode(context, null);
        // Forcing again leaves the missing PIN as the only reason nothing is asked.
        PinCodeManager.enableForceCheckPin();
        controller.pause().resume();
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
    }

    @Test
    public void titleShowsInTheAppsActionBar() {
        FindPasswordActivity activity = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        TextView title = (TextView) activity.findViewById(R.id.action_bar_textview_title);
        assertEquals(activity.getString(R.string.find_pass_title), title.getText().toString());
    }
}
