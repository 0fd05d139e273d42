/*
 * Handles the reply to the Yiyu result screen's coin request; ErrorToastCallback gets the context
 * and this class overrides only the success path. A non-success status just shows the server's
 * message, while success shows the coin toast, saves the new coin total into the cached user,
 * records the claim and refreshes the coin area.
 */
package com.norvelor.Measure.xinli;

import android.content.Context;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.PersonCenter.net.request.AddCoinResult;
import com.norvelor.user.model.CCUser;

class CoinGainOperation extends ErrorToastCallback
{
    final XinliYiyuzhengResultActivity activity;

    CoinGainOperation(XinliYiyuzhengResultActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public void operationExecutedSuccess(ApiRequest request, OperationResult result)
    {
        AddCoinResult data = (AddCoinResult)result.getData();
        // Any status other than exactly "success", including null, counts as a refusal.
        if (!"success".equals(data.status)) {
            activity.showToast(data.msg);
        } else {
            AddCoinRequest.CoinToash_show(activity, data.add_coin);
            CCUser user = BloodApp.getInstance().getCCUser();
            user.Coin = data.coin;
            BloodApp.getInstance().setCCUser(user);
            // Written before updateCoinState so a refresh that reads this stored key sees the
            // claim; the Zibi screen uses xinliZibiCoin instead.
            CheckupDataManager.writeData(activity,
                    "xinliYiyuCoin", "1");
            activity.updateCoinState();
        }

    }
}
