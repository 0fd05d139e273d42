/*
 * Holds the signed-in user's identity as a process-wide singleton and mirrors the login flag,
 * union id, nickname and portrait into shared preferences. getUser creates the instance on its
 * first call. When BloodApp.DEBUG is set, the constructor takes fixed test values instead of the
 * stored ones. login marks the account active and, when the pedometer holds fewer than two
 * recorded step counts, asks the server for step history keyed by union id. logout clears the flag
 * and blanks each stored field through the setters.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.account;

import android.content.Context;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date.DateUtils;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.DailyStepRecord;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.StepHistory;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.RequestScheduler;
import com.norvelor.HealthCheck.network.request.JsonRequest;

public class UserAccount {
	/**
	 * These are preference keys; each setter writes its value under the matching key.
	 */
	public static final String ACCOUNT_ACTIVE = "WXAccountActive";
	public static final String UNION_ID = "WXUnionId";
	public static final String NICKNAME = "WXNickname";
	public static final String PORTRAIT = "WXPortrait";
	private static final String HISTORY_URL = "http://www.service.example/api/pedometer/hist_data/?union_id=";

	private static UserAccount sUser;
	private Context mAppContext;
	private boolean mLogin;
	private String mUnionId;
	private String mNickname;
	private String mPortrait;
	
	/**
	 * Field initializers run before the constructor body, so these test values are already set
	 * when the constructor reads them.
	 */
	private boolean on_test = BloodApp.DEBUG;
	private String unionId = "xxxxx";
	private String nickname = "testuser";
	private String portrait = "http://wx.qlogo.cn/mmopen/tijiashi/0";

	private UserAccount(Context context) {
		// Keeping the application context means the singleton does not hold on to the activity or
		// service that first asked for it.
		mAppContext = context.getApplicationContext();
		mLogin = on_test?true:PreferenceUtils.get(mAppContext, ACCOUNT_ACTIVE, false);
		mUnionId =on_test?unionId:(String)PreferenceUtils.get(mAppContext, UNION_ID, "");
		mNickname = on_test?nickname:(String)PreferenceUtils.get(mAppContext, NICKNAME, "");
		mPortrait = on_test?portrait:(String)PreferenceUtils.get(mAppContext, PORTRAIT, "");
	}

	public static UserAccount getUser(Context c) {
		// Only the first caller's context is used; later calls return the same instance whatever
		// context they pass.
		if (sUser == null) {
			sUser = new UserAccount(c);
		}
		return sUser;
	}

	private OperationCallback getWebOperationCallback() {
		return new LoginCallback(this);
	}

	public String getNickname() {
		return mNickname;
	}

	public String getPortrait() {
		return mPortrait;
	}

	public String getUnionId() {
		return mUnionId;
	}

	public boolean isLogin() {
		return mLogin;
	}

	private StepHistory transformData(HistoryResponse response) {
		StepHistory mHistory = new StepHistory();
		int max_step = 0;
		for (HistoryDay day : response.result) {
			DailyStepRecord record = new DailyStepRecord();
			record.setDate(DateUtils
					.getServerStrYMD(DateUtils.getCalendarFromYMD(day.date)));
			record.setDataLineChart(day.steps);
			int step;
			if (day.steps == null || day.steps.size() == 0) {
				step = 0;
				record.setStep(step);
			} else {
				step = day.steps.get(day.steps.size() - 1);
				record.setStep(step);
			}
			if (step > max_step) {
				max_step = step;
			}
			mHistory.getSteps().add(record);
		}
		mHistory.setMaxStep(max_step);
		mHistory.getRecordStepCount();
		return mHistory;
	}

	public void login() {
		mLogin = true;
		PreferenceUtils.set(mAppContext, ACCOUNT_ACTIVE, true);

		PedometerManager manager = PedometerManager.sharedInstance();
		// Fewer than two local records means history is fetched. The union id is appended to the
		// query, so union id abc ends the URL with union_id=abc.
		if (manager.getRecordStepCount() < 2) {
			String operationUrl = HISTORY_URL + getUnionId();
			// The reply is parsed into HistoryResponse and handed to a new LoginCallback.
			JsonRequest json = new JsonRequest(operationUrl,
					HistoryResponse.class, getWebOperationCallback());
			RequestScheduler scheduler = new RequestScheduler(mAppContext);
			scheduler.sendOperation(json);
		}
	}

	public void logout() {
		mLogin = false;
		PreferenceUtils.set(mAppContext, ACCOUNT_ACTIVE, false);
		// Going through the setters blanks both the in-memory fields and their stored preferences.
		setUnionId("");
		setPortrait("");
		setNickname("");
	}

	public void setNickname(String nickname) {
		mNickname = nickname;
		PreferenceUtils.set(mAppContext, NICKNAME, mNickname);
	}

	public void setPortrait(String portrait) {
		mPortrait = portrait;
		PreferenceUtils.set(mAppContext, PORTRAIT, mPortrait);
	}

	public void setUnionId(String unionId) {
		mUnionId = unionId;
		PreferenceUtils.set(mAppContext, UNION_ID, mUnionId);
	}
}
