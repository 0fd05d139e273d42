/*
 * Click handler for the share row that only delegates to MyTaskActivity.gotoShareApp, which builds
 * and shows the share dialog.
 */
package com.norvelor.HealthCheck.Modules.CoinModule;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final MyTaskActivity activity;

    ShareClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gotoShareApp();
    }
}
