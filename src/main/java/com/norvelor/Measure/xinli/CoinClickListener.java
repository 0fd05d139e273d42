/*
 * Gates the coin claim on a stored username: without one, a tap passes CChongLoginActivity40,
 * extra key z13 and a localized prompt to NV.o; with one, the result activity's takeCoin runs.
 */
package com.norvelor.Measure.xinli;

import android.text.TextUtils;
import android.view.View;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;

class CoinClickListener implements View.OnClickListener {
    final XinliYiyuzhengResultActivity activity;

    CoinClickListener(XinliYiyuzhengResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty treats both a null and an empty Username as signed out, so either case
        // takes this branch.
        if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
            NV.o(activity, CChongLoginActivity40.class, "z13", activity.getResources().getString(R.string.cc_coin_login_to_gain_coins));
        } else {
            activity.takeCoin();
        }
    }
}
