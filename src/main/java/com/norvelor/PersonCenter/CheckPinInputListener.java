/*
 * Checks each PIN entered on the PIN screen with PinCodeManager.checkPinCode. A match sets
 * RESULT_OK for whoever started the screen and finishes it. A mismatch clears the activity's input
 * view and shows the error hint, so the user can try again.
 */
package com.norvelor.PersonCenter;

import android.app.Activity;

import com.norvelor.Common.View.PinInputListener;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.manager.PinCodeManager;

class CheckPinInputListener implements PinInputListener
{
    final CheckPinActivity activity;

    CheckPinInputListener(CheckPinActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onInputPin(String pin)
    {
        if (PinCodeManager.checkPinCode(pin))
        {
            // return result to activity who start check pin intent
            this.activity.setResult(Activity.RESULT_OK);

            this.activity.finish();
        } else
        {
            this.activity.inputView.reset();
            this.activity.inputView.setHint(R.string.pin_code_err);
        }
    }
}
