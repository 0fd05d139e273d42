/*
 * Handles the reply to an add-coin request made from the result screen. A successful reply shows
 * the coin toast, updates the cached user's coin total, records the gain for this training and
 * refreshes the coin display, while any other status only shows the server's message.
 */
package com.norvelor.HealthPlan.vision;

import android.content.Context;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.PersonCenter.net.request.AddCoinResult;
import com.norvelor.user.model.CCUser;

class CoinGainCallback extends ErrorToastCallback
{

	private final VisionTrainResultActivity activity;

	CoinGainCallback(VisionTrainResultActivity activity, Context mContext)
	{
		super(mContext);
		this.activity = activity;
	}

	@Override
	public void operationExecutedSuccess(ApiRequest request, OperationResult result)
	{
		AddCoinResult btr = (AddCoinResult) result.getData();
		// A null status also lands here, because equals is called on the literal.
		if (!"success".equals(btr.status))
		{
			activity.showToast(btr.msg);
		} else
		{
			AddCoinRequest.CoinToash_show(activity, btr.add_coin);
			CCUser user = BloodApp.getInstance().getCCUser();
			// The server's coin value replaces the cached total rather than being added to it;
			// updateCoinState runs last, after the user and the gain state are stored.
			user.Coin = btr.coin;
			BloodApp.getInstance().setCCUser(user);
			activity.storeGainState(activity.getCoinType(activity.mTrainType, activity.mTrainID));
			activity.updateCoinState();
		}
	}
}
