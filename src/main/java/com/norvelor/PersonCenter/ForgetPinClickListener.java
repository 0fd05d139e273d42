/*
 * When clicked, builds and shows a dialog whose title and message come from the forget_pin_code
 * strings. Its only button, labelled confirm, hands the press to ForgetPinConfirmListener, which
 * reaches the PIN screen through this listener's activity field.
 */
package com.norvelor.PersonCenter;

import android.app.AlertDialog;
import android.view.View;

import com.norvelor.HealthCheck.R;

class ForgetPinClickListener implements View.OnClickListener
{
    final CheckPinActivity activity;

    ForgetPinClickListener(CheckPinActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        new AlertDialog.Builder(this.activity)
                .setTitle(R.string.forget_pin_code_title)
                .setMessage(R.string.forget_pin_code_msg)
                .setNegativeButton(R.string.confirm,
                        new ForgetPinConfirmListener(ForgetPinClickListener.this)).show();
    }
}
