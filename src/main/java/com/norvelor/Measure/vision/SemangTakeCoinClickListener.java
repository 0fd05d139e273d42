/*
 * Click handler for the coin reward: a user without a username is sent to the login activity with
 * a localized login-to-gain-coins message, otherwise the result activity's takeCoin request runs.
 */
package com.norvelor.Measure.vision;

import android.text.TextUtils;
import android.view.View;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;

class SemangTakeCoinClickListener implements View.OnClickListener {
    final VisionSemangResultActivity activity;

    SemangTakeCoinClickListener(VisionSemangResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty treats a null and an empty username alike, so either one counts as not
        // logged in.
        if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
            NV.o(activity, CChongLoginActivity40.class, "z13", activity.getResources().getString(R.string.cc_coin_login_to_gain_coins));
        } else {
            activity.takeCoin();
        }
    }
}
