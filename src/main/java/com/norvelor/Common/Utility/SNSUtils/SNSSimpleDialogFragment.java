/*
 * Base dialog for the share sheets, holding the activity and the once-per-day share reward.
 * hasCheckToday and cc_hasShareToday look up today's record for a key, dated yyyy-MM-dd, and treat
 * any non-empty value as done. takeCoin and cc_takeCoin send the reward request only when that
 * check fails and a username is set; on success, the matching callback writes the shareCoin value.
 * setActivity must run before any instance method that uses mActivity.
 */
package com.norvelor.Common.Utility.SNSUtils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.RequestScheduler;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.database.HealthCheckDataStore;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.user.model.CCUser;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SNSSimpleDialogFragment extends DialogFragment {
	protected FragmentActivity mActivity;


	/**
	 * Returns true for any non-empty stored value, such as the "1" the reward callbacks write. A
	 * null or empty value gives false.
	 */
	public boolean hasCheckToday(String cate) {
		String value = CheckupDataManager.getInstance(mActivity)
				.getTijianItemByDay(getCurrentDate(),cate).getValue();
		if (!TextUtils.isEmpty(value)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Formats the current time as yyyy-MM-dd in the default time zone; hasCheckToday uses the
	 * result as the day key.
	 */
	public String getCurrentDate() {
		Date date = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(date);
	}

	public void setActivity(FragmentActivity activity) {
		this.mActivity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A subclass may call setStyle again after this to replace the theme.
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.cyDialogTheme);
		setCancelable(true);
	}

	/**
	 * 分享后领取金币奖励
	 */
	public void takeCoin() {
		// The request carries the username, the password, the string "200", the current coin count
		// and the shareCoin key. It is skipped entirely when the username is empty.
		if (!this.hasCheckToday("shareCoin")){
			if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
				return;
			}

			CoinRewardCallback c = new CoinRewardCallback(this, mActivity);

			CCUser user = BloodApp.getInstance().getCCUser();
			AddCoinRequest r = new AddCoinRequest(user.Username, user.Password, "200",
					user.Coin, "shareCoin", c);
			RequestScheduler rs =
					new RequestScheduler(mActivity);
			rs.sendBlockOperation(mActivity, r, getString(R.string.stepcounter_taking_coin));
		}

	}

	/**
	 * Static form of hasCheckToday with the key fixed to shareCoin, for callers that have only a
	 * Context.
	 */
	public static boolean cc_hasShareToday(Context context){
		HealthCheckDataStore dao = CheckupDataManager.getInstance(context);
		Date date = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String value = dao.getTijianItemByDay(formatter.format(date), "shareCoin").getValue();
		if (!TextUtils.isEmpty(value)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * context must be a FragmentActivity, because it is cast to one for sendBlockOperation.
	 * StaticCoinRewardCallback then writes the shareCoin value through that same context.
	 */
	public static void cc_takeCoin(Context context) {
		if (!cc_hasShareToday(context)) {

			if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
				return;
			}

			StaticCoinRewardCallback c = new StaticCoinRewardCallback(context, context);

			CCUser user = BloodApp.getInstance().getCCUser();
			AddCoinRequest r = new AddCoinRequest(user.Username, user.Password, "200",user.Coin, "shareCoin", c);
			RequestScheduler rs = new RequestScheduler(context);
			rs.sendBlockOperation((FragmentActivity)context, r, context.getString(R.string.stepcounter_taking_coin));
		}

	}

	/**
	 * A null platform shows the share-failed toast instead of sharing.
	 */
	private void checkAndShare (SharePlatform platform) {
		if (platform == null) {
			showToast(getString(R.string.share_failed));
		} else {
			platform.share();
		}
	}

	/**
	 * 显示提示信息
	 */
	private void showToast (String message) {
		Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
	}
}
