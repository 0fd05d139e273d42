/*
 * Coin-claim click handler: a user with no username goes to the login screen with a prompt string,
 * and anyone else gets the activity's takeCoin.
 */
package com.norvelor.Measure.vision;

import android.text.TextUtils;
import android.view.View;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;

class CoinClaimListener implements View.OnClickListener
{
  final VisionValueResultActivity activity;
  
  CoinClaimListener(VisionValueResultActivity visionValueResultActivity)
  {
    activity = visionValueResultActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    // TextUtils.isEmpty treats both null and "" as empty, so either sends the user to log in.
    if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
      NV.o(activity, CChongLoginActivity40.class, new Object[] { "z13", activity.getResources().getString(R.string.cc_coin_login_to_gain_coins) });
    } else {
      activity.takeCoin();
    }
  }
}
