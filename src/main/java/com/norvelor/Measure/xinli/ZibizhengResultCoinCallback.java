/*
 * Handles the server reply to a coin request made from the result screen. On a "success" status it
 * shows the coins gained, copies the new total into the app-wide user, records the claim locally
 * and asks the activity to refresh its coin controls. Any other status shows the server's message
 * instead.
 */
package com.norvelor.Measure.xinli;

import android.content.Context;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.PersonCenter.net.request.AddCoinResult;
import com.norvelor.user.model.CCUser;

class ZibizhengResultCoinCallback extends ErrorToastCallback
{
    final XinliZibizhengResultActivity activity;

    ZibizhengResultCoinCallback(XinliZibizhengResultActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public void operationExecutedSuccess(ApiRequest request, OperationResult result)
    {
        AddCoinResult res = (AddCoinResult) result.getData();
        if ("success".equals(res.status)) {
            AddCoinRequest.CoinToash_show(this.activity, res.add_coin);
            CCUser mdoc = BloodApp.getInstance().getCCUser();
            // The user object is fetched, updated and passed back through setCCUser, so the new
            // coin total replaces the old one app-wide.
            mdoc.Coin = res.coin;
            BloodApp.getInstance().setCCUser(mdoc);
            // The flag is kept under "xinliZibiCoin". The Kangya callback writes under a different
            // key, so each result screen has its own claim flag.
            CheckupDataManager.writeData(this.activity, "xinliZibiCoin", "1");
            this.activity.updateCoinState();
            return;
        }
        this.activity.showToast(res.msg);
    }
}
