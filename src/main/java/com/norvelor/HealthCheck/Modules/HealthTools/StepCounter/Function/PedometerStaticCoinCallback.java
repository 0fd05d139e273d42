/*
 * Handles the server reply to a coin request made from the statistics page. A non-"success" status
 * only shows the server's message. On success it shows the coin toast, stores the new coin total
 * on the app's user, records the steps now exchanged, and redraws the step views.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function;

import android.content.Context;
import android.text.TextUtils;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date.DateUtils;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.PersonCenter.net.request.AddCoinResult;
import com.norvelor.user.model.CCUser;

import java.util.Calendar;

class PedometerStaticCoinCallback extends ErrorToastCallback {
	final PedometerStaticFragment fragment;
	PedometerStaticCoinCallback(final PedometerStaticFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}
	
	@Override
	public void operationExecutedSuccess(ApiRequest request,
			OperationResult result) {
		AddCoinResult data = (AddCoinResult) result.getData();
		if (!"success".equals(data.status)) {
			fragment.showToast(data.msg);
		} else {
			// The user object is read, changed and written back through setCCUser, so the new coin
			// total is stored on the app's user and not only on a local copy.
			AddCoinRequest.CoinToash_show(fragment.getActivity(), data.add_coin);
			CCUser user = BloodApp.getInstance().getCCUser();
			user.Coin = data.coin;
			BloodApp.getInstance().setCCUser(user);
			
			// remember how many of today's steps have been converted to coins
			Calendar findDate = DateUtils.getCalendarFromYMD(fragment.mDate);
			String cpStr = CheckupDataManager.getInstance(fragment.getActivity()).getTijianItemByDay(fragment.getSelectDate(findDate), "coinGain").getValue();
			// mTextStep shows the day's steps minus those already exchanged, so adding the stored
			// amount back gives the total exchanged so far; e.g. 1800 shown plus 1200 stored
			// writes 3000. Both values must be integers, or Integer.parseInt throws.
			int dayText = Integer.parseInt(fragment.mTextStep.getText().toString());
			if (!TextUtils.isEmpty(cpStr)) {
				dayText += Integer.parseInt(cpStr);
			}
			CheckupDataManager.writeDataWithExtra(fragment.getActivity(), "coinGain", dayText + "", "type:mobile;");
			
			// The redraw reads the value just written, so the shown remaining steps drop to zero
			// (3000 - 3000 in the example above).
			fragment.showStepViews();
		}
	}
}
