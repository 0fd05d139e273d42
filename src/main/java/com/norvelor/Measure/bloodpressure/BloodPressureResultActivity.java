/*
 * Shows a finished blood pressure reading and the actions around it. onContinueCreate reads the
 * two values from the intent, picks the level texts through getLevelIndex, sets up the coin row
 * and the banner ad, and may schedule an interstitial. Click listeners wired there call
 * gotoShareApp and takeCoin. takeCoin sends a blocking coin request under a task key, and
 * updateCoinState redraws the coin row from the daily flag stored under that same key.
 */
package com.norvelor.Measure.bloodpressure;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.Common.Utility.SNSUtils.CChongShareDialogEn;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.manager.AppRatingHelper;
import com.norvelor.HealthCheck.network.RequestScheduler;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.user.model.CCUser;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

/**
 * Shows a blood pressure reading (extras high, low) with its level, the coin reward (extra
 * showCoin) and ads.
 */
public class BloodPressureResultActivity extends CCSupportNetworkActivity {
	/**
	 * SHORT_TEXTS and LONG_TEXTS are parallel arrays: one index from getLevelIndex picks the
	 * matching short and long text, so both must keep seven entries in the same order.
	 */
	private static final int[] SHORT_TEXTS = {R.string.short_result_blood_one, R.string.short_result_blood_two,
			R.string.short_result_blood_three, R.string.short_result_blood_four, R.string.short_result_blood_five,
			R.string.short_result_blood_six, R.string.short_result_blood_seven};
	private static final int[] LONG_TEXTS = {R.string.long_result_blood_one, R.string.long_result_blood_two,
			R.string.long_result_blood_three, R.string.long_result_blood_four, R.string.long_result_blood_five,
			R.string.long_result_blood_six, R.string.long_result_blood_seven};

	private int high;
	private int low;
	private View mTakeBtn;
	private TextView mCoinTxt;
	InterstitialAd mInterstitialAd;

	/** Index into the level texts: levels 1-6, and 11 (systolic only) last. */
	private int getLevelIndex() {
		// Reads high and low, so it gives a meaningful index only after onContinueCreate has set
		// them from the intent.
		int level = BloodPressureUtils.getBloodPressLevel(high, low);
		// The HIGH_LEVEL4 constant goes to the last slot, index 6. Any other level L goes to L -
		// 1, so level 3 gives index 2. The result must stay within 0-6 to index the seven-entry
		// arrays.
		return level == BloodPressureUtils.BLOOD_PRESSURE_HIGH_LEVEL4 ? 6 : level - 1;
	}

	final void showNewInterstitialAD() {
		// Runs InterstitialRunnable on the main thread 2.5 s later, after loadAd has been called
		// on mInterstitialAd. It is only called from the branch that creates that ad.
		new Handler(getMainLooper()).postDelayed(new InterstitialRunnable(this), 2500);
	}

	final void takeCoin() {
		CCUser user = BloodApp.getInstance().getCCUser();
		// Asks for 50 coins with the user's credentials and current coin count, under the key
		// "bloodPressureCoin". updateCoinState checks the same key.
		AddCoinRequest req = new AddCoinRequest(user.Username, user.Password, "50", user.Coin,
				"bloodPressureCoin", new CoinTaskCallback(this, this));
		new RequestScheduler(this).sendBlockOperation(this, req, getString(R.string.stepcounter_taking_coin));
	}

	final void updateCoinState() {
		// Once today's coin for this task is taken, the take button is hidden and the row says so.
		// Otherwise the button shows beside the task-done text.
		if (CheckupDataManager.hasGainCoinToday(this, "bloodPressureCoin")) {
			mTakeBtn.setVisibility(View.GONE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
		} else {
			mTakeBtn.setVisibility(View.VISIBLE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
		}
	}

	protected void gotoShareApp() {
		// For high 120 and low 80 the subject is the share prefix followed by " 120/80". The body
		// adds the short level text and the invitation lines.
		String subject = getString(R.string.cc_measure_result_share_my_bp_is) + " " + high + "/" + low;
		String body = subject + ";\n" + getString(SHORT_TEXTS[getLevelIndex()]) + ";\n"
				+ getString(R.string.cc_measure_result_share_try) + "\n"
				+ "Google Play: http://play.google.com/store/apps/details?id=com.norvelor.HealthCheck\n";
		CChongShareDialogEn dialog = new CChongShareDialogEn();
		dialog.setData(this);
		dialog.setDauInfo(getString(R.string.share), subject, body);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Every activity that accepts a plain-text ACTION_SEND goes to the dialog, which lets the
		// user pick one.
		List<ResolveInfo> activityList = getPackageManager().queryIntentActivities(intent, 0);
		dialog.setResolveData(activityList);
		showDialog(dialog, "DAUshare");
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setContentView(R.layout.activity_result_blood_pressure);
		setTitle(getResources().getString(R.string.cc_measure_bloodpress_result));
		getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.share), new ShareClickListener(this));
		findViewById(R.id.result_ly).setOnClickListener(new HistoryClickListener(this));

		// Missing extras give 0/0. Both values must be set before the getLevelIndex calls below.
		high = getIntent().getIntExtra("high", 0);
		low = getIntent().getIntExtra("low", 0);
		// The coin row shows unless the caller passes showCoin as false.
		findViewById(R.id.coin_rect).setVisibility(
				getIntent().getBooleanExtra("showCoin", true) ? View.VISIBLE : View.GONE);

		TextView value = (TextView) findViewById(R.id.bmp_info);
		value.setText(high + "/" + low);
		value.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/digital.ttf"));
		((TextView) findViewById(R.id.result_txt)).setText(SHORT_TEXTS[getLevelIndex()]);
		((TextView) findViewById(R.id.result_long)).setText(LONG_TEXTS[getLevelIndex()]);

		// mTakeBtn and mCoinTxt are assigned before updateCoinState, which uses both.
		mTakeBtn = findViewById(R.id.coin_gain);
		mCoinTxt = (TextView) findViewById(R.id.coin_info);
		mTakeBtn.setOnClickListener(new TakeCoinClickListener(this));
		updateCoinState();

		findViewById(R.id.btn_pro).setOnClickListener(new UpgradeGuideClickListener(this));
		findViewById(R.id.hiit_wt).setOnClickListener(new SevenHIITClickListener(this));
		findViewById(R.id.abs_wt).setOnClickListener(new ABSExeClickListener(this));
		findViewById(R.id.ass_wt).setOnClickListener(new ASSExeClickListener(this));
		findViewById(R.id.leg_wt).setOnClickListener(new LegExeClickListener(this));

		AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new AdLoadListener(this, adView));

		// The interstitial is created only when both the app flag and AppRatingHelper allow it.
		// Otherwise mInterstitialAd stays null and no delayed show is posted.
		if (BloodApp.getInstance().mbInterstitialAD && AppRatingHelper.shouldShowInterstitialAD()) {
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			mInterstitialAd.loadAd(new AdRequest.Builder().build());
			showNewInterstitialAD();
		}
	}
}
