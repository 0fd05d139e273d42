/*
 * Handles the server reply to a coin claim from the oxygen result page. On a "success" status it
 * shows the coin toast for the amount added and replaces the cached user's coin total with the
 * server's figure. It then stores the "oxygenCoin" flag as "1" and asks the activity to refresh
 * its coin state. Any other status shows the server's message instead.
 */
package com.norvelor.Measure.oxygen;

import android.content.Context;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.PersonCenter.net.request.AddCoinResult;
import com.norvelor.user.model.CCUser;

/**
 * 血氧结果页面，领取金币的回调
 */
class CoinRewardCallback extends ErrorToastCallback {

    final OxygenResultActivity activity;

    CoinRewardCallback(OxygenResultActivity activity, Context _context) {
        super(_context);
        this.activity = activity;
    }

    @Override
    public void operationExecutedSuccess(ApiRequest request, OperationResult result) {
        AddCoinResult addCoinResult = (AddCoinResult) result.getData();
        if ("success".equals(addCoinResult.status)) {
            AddCoinRequest.CoinToash_show(activity, addCoinResult.add_coin);
            CCUser ccUser = BloodApp.getInstance().getCCUser();
            // The server's total overwrites the local count rather than being added to it.
            ccUser.Coin = addCoinResult.coin;
            BloodApp.getInstance().setCCUser(ccUser);

            CheckupDataManager.writeData(activity, "oxygenCoin", "1");
            activity.updateCoinState();

        } else {
            activity.showToast(addCoinResult.msg);
        }
    }
}
