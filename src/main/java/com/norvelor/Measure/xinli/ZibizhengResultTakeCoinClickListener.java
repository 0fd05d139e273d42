/*
 * Requires a login before a coin claim. With no username on the app-wide user it opens the login
 * screen with a prompt message; otherwise it calls takeCoin on the result activity.
 */
package com.norvelor.Measure.xinli;

import android.text.TextUtils;
import android.view.View;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;

class ZibizhengResultTakeCoinClickListener implements View.OnClickListener
{
    final XinliZibizhengResultActivity activity;

    ZibizhengResultTakeCoinClickListener(XinliZibizhengResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        String T_name = BloodApp.getInstance().getCCUser().Username;
        // A null username and an empty one both count as not logged in.
        if (TextUtils.isEmpty(T_name)) {
            NV.o(this.activity, CChongLoginActivity40.class, "z13", this.activity.getResources().getString(R.string.cc_coin_login_to_gain_coins));
        } else {
            this.activity.takeCoin();
        }
    }
}
