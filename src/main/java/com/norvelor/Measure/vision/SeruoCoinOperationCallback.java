/*
 * Handles the server reply to a coin request from the result screen. A status other than success
 * shows the server's message. A success shows a coin toast for the added amount, stores the new
 * balance on the app-wide user, writes a marker under the visonSeruoCoin key and refreshes the
 * coin area. Other callbacks keep ErrorToastCallback's behavior.
 */
package com.norvelor.Measure.vision;

import android.content.Context;

import com.norvelor.user.model.CCUser;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.PersonCenter.net.request.AddCoinResult;

class SeruoCoinOperationCallback extends ErrorToastCallback {
    final VisionSeruoResultActivity activity;

    SeruoCoinOperationCallback(VisionSeruoResultActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void operationExecutedSuccess(ApiRequest request, OperationResult result) {
        AddCoinResult data = (AddCoinResult) result.getData();

        // Comparing from the literal side keeps a null status on the message branch instead of
        // throwing.
        if (!"success".equals(data.status)) {
            activity.showToast(data.msg);
        } else {
            AddCoinRequest.CoinToash_show(activity, data.add_coin);

            // The user object is fetched, updated and set back, so the app-wide user carries the
            // server's coin total.
            CCUser ccu = BloodApp.getInstance().getCCUser();
            ccu.Coin = data.coin;
            BloodApp.getInstance().setCCUser(ccu);

            CheckupDataManager.writeData(activity, "visonSeruoCoin", "1");

            activity.updateCoinState();
        }
    }
}
