/*
 * Click listener that closes the coin path dialog it was built with; the dialog attaches it to its
 * close button.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog;

import android.view.View;

class CoinPathCloseListener implements View.OnClickListener
{
    final PedometerCoinPathDialog dialog;

    CoinPathCloseListener(PedometerCoinPathDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override public void onClick(View v)
    {
        dialog.dismiss();
    }
}
