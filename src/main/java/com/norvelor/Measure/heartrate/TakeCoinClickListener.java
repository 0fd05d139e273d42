/*
 * Click handler that lets a signed-in user collect coins and sends anyone else to a login screen
 * first.
 */
package com.norvelor.Measure.heartrate;

import android.text.TextUtils;
import android.view.View;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;

class TakeCoinClickListener implements View.OnClickListener {
    final HeartrateResultActivity activity;

    TakeCoinClickListener(HeartrateResultActivity heartrateResultActivity) {
        this.activity = heartrateResultActivity;
    }

    public void onClick(View v) {
        // TextUtils.isEmpty counts both null and "" as empty, so either one sends
        // CChongLoginActivity40 and the coin login prompt to NV.o; otherwise takeCoin runs.
        if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
            NV.o(this.activity, CChongLoginActivity40.class, "z13", this.activity.getResources().getString(R.string.cc_coin_login_to_gain_coins));
        } else {
            this.activity.takeCoin();
        }
    }
}
