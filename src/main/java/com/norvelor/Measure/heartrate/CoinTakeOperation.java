/*
 * Handles the reply to the coin claim sent by HeartrateResultActivity.takeCoin. A status other
 * than "success" only shows the returned message. On success it shows the reward, replaces the
 * cached user's coin total, stores the "heartRateCoin" flag and has the result screen refresh its
 * coin area.
 */
package com.norvelor.Measure.heartrate;

import android.content.Context;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.PersonCenter.net.request.AddCoinResult;
import com.norvelor.user.model.CCUser;

class CoinTakeOperation extends ErrorToastCallback {
    final HeartrateResultActivity activity;

    CoinTakeOperation(HeartrateResultActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void operationExecutedSuccess(ApiRequest request, OperationResult result) {
        AddCoinResult data = (AddCoinResult) result.getData();
        if (!"success".equals(data.status)) {
            activity.showToast(data.msg);
            return;
        }

        AddCoinRequest.CoinToash_show(activity, data.add_coin);
        CCUser tmp = BloodApp.getInstance().getCCUser();
        // data.coin replaces the cached total outright, while data.add_coin is only displayed. The
        // flag write below must come before updateCoinState, which reads that flag to hide the
        // claim button.
        tmp.Coin = data.coin;
        BloodApp.getInstance().setCCUser(tmp);
        //update check flag
        CheckupDataManager.writeData(activity, "heartRateCoin", "1");
        //update coin area info
        activity.updateCoinState();
    }
}
