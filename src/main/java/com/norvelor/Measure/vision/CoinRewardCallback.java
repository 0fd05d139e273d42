/*
 * Handles the reply to a coin-award request. A non-success status shows the server's message. A
 * success updates the cached user's balance, stores a claim flag and refreshes the coin state.
 * Only the success callback is overridden, so other outcomes use ErrorToastCallback's own
 * handling.
 */
package com.norvelor.Measure.vision;

import android.content.Context;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.PersonCenter.net.request.AddCoinResult;
import com.norvelor.user.model.CCUser;

class CoinRewardCallback extends ErrorToastCallback
{
  final VisionValueResultActivity activity;
  
  CoinRewardCallback(VisionValueResultActivity visionValueResultActivity, Context context)
  {
    super(context);
    activity = visionValueResultActivity;
  }
  
  @Override
  public void operationExecutedSuccess(ApiRequest request, OperationResult result)
  {
    AddCoinResult addCoinResult = (AddCoinResult)result.getData();
    // Comparing from the literal keeps a null status on the message branch instead of throwing.
    if (!"success".equals(addCoinResult.status)) {
      activity.showToast(addCoinResult.msg);
    }
    else
    {
      AddCoinRequest.CoinToash_show(activity, addCoinResult.add_coin);
      CCUser ccUser = BloodApp.getInstance().getCCUser();
      // The balance is replaced with the server's total rather than incremented by add_coin, then
      // saved back through setCCUser.
      ccUser.Coin = addCoinResult.coin;
      BloodApp.getInstance().setCCUser(ccUser);
      CheckupDataManager.writeData(activity, "visionValueCoin", "1");
      activity.updateCoinState();
    }
  }
}
