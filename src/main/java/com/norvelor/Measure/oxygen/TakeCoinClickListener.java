/*
 * Coin claim button handler. A user whose Username is empty is passed through NV.o to the login
 * class, with a message under the "z13" key. A user with a name triggers takeCoin on the activity.
 */
package com.norvelor.Measure.oxygen;

import android.text.TextUtils;
import android.view.View;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;

/**
 * 血氧结果页面，领取金币的点击监听器
 */
class TakeCoinClickListener implements View.OnClickListener {

    final OxygenResultActivity activity;

    TakeCoinClickListener(OxygenResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty treats null and "" alike, so both take the login branch.
        if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
            NV.o(activity, CChongLoginActivity40.class, "z13", activity.getResources().getString(R.string.cc_coin_login_to_gain_coins));
        } else {
            activity.takeCoin();
        }
    }
}
