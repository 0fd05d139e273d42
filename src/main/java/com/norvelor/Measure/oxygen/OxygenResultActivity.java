/*
 * Result screen for an oxygen reading passed in the "rate" intent extra. onContinueCreate shows
 * the number with a verdict from getResultTxt, wires the share, history, coin, upgrade and workout
 * buttons, loads a banner ad and, when allowed, an interstitial. takeCoin sends an AddCoinRequest
 * under the "oxygenCoin" key, and updateCoinState shows or hides the take button according to
 * whether that key was claimed today. onResume animates the heart marker to a position mapped from
 * the reading.
 */
package com.norvelor.Measure.oxygen;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Build;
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

public class OxygenResultActivity extends CCSupportNetworkActivity {

	private TextView mBpmText;
	private TextView mResultTxt;
	private View mTakeBtn;
	private View mCoinRect;
	private TextView mCoinTxt;
	/**
	 * Defaults to true; the "showCoin" extra can switch the coin area off.
	 */
	private boolean bShowCoinArea = true;

	View mHeartView;
	/**
	 * Stays null unless shouldShowInterstitialAD returned true during onContinueCreate.
	 */
	InterstitialAd mInterstitialAd;

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * An interstitial is set up only when both the app-wide mbInterstitialAD flag and
	 * AppRatingHelper allow it.
	 */
	private boolean shouldShowInterstitialAD() {
		if (!BloodApp.getInstance().mbInterstitialAD) {
			return false;
		}

		return AppRatingHelper.shouldShowInterstitialAD();
	}

	/**
	 * Posts an InterstitialAdRunnable on the main looper to run 2500 ms later, which gives the
	 * request started just before 2.5 seconds to complete.
	 */
	final void showNewInterstitialAD() {
		final Handler handler = new Handler(getMainLooper());

		InterstitialAdRunnable r = new InterstitialAdRunnable(this);

		handler.postDelayed(r, 2500);
	}

	/**
	 * Sends a blocking request for "30" coins with the user's username, password and current coin
	 * count under the "oxygenCoin" key; the reply goes to CoinRewardCallback.
	 */
	final void takeCoin() {
		CoinRewardCallback cb = new CoinRewardCallback(this, this);

		CCUser mCCUser = BloodApp.getInstance().getCCUser();

		AddCoinRequest req = new AddCoinRequest(mCCUser.Username,
				mCCUser.Password, "30", mCCUser.Coin,
				"oxygenCoin", cb);

		new RequestScheduler(this).sendBlockOperation(this, req,
				getString(R.string.stepcounter_taking_coin));
	}

	/**
	 * Reads the "oxygenCoin" daily flag: once it is claimed, the take button is gone and the text
	 * says so; otherwise the button shows with a task-done message.
	 */
	final void updateCoinState() {
		if (CheckupDataManager.hasGainCoinToday(this, "oxygenCoin")) {
			mTakeBtn.setVisibility(View.GONE);
			mCoinTxt.setText(getResources().getString(
					R.string.cc_measure_check_you_had_gained_today));
		} else {
			mTakeBtn.setVisibility(View.VISIBLE);
			mCoinTxt.setText(getResources().getString(
					R.string.cc_measure_check_task_had_done));
		}
	}

	/**
	 * Bands: readings below 94 get the low text (below 90 and 90 to 93 share it), 94 to 97 get the
	 * normal text and above 97 get the good text; for example, 95 is normal and 98 is good.
	 */
	public String getResultTxt(int oxygen) {

		if (oxygen < 90) {
			return getResources().getString(
					R.string.cc_measure_oxygen_result_low);
		} else if (oxygen < 94) {
			return getResources().getString(
					R.string.cc_measure_oxygen_result_low);
		} else if (oxygen <= 97) {

			return getResources().getString(
					R.string.cc_measure_oxygen_result_nomal);
		} else {
			return getResources().getString(
					R.string.cc_measure_oxygen_result_good);
		}

	}

	/**
	 * Builds the subject from a prefix string and the reading, and the body from the subject, the
	 * verdict and fixed promotion lines. It then lists every app that accepts a text/plain
	 * ACTION_SEND and hands that list to the share dialog.
	 */
	protected void gotoShareApp() {

		String mSubject_str = getString(R.string.cc_measure_result_share_my_oxygen_is);
		mSubject_str += " " + oxygen;
		String mBody_str = mSubject_str + ";\n" + getResultTxt(oxygen) + ";\n"
				+ getString(R.string.cc_measure_result_share_try) + "\n"
				+ "  #SampleApp# @sampleapp\n";
		mBody_str += "Google Play: http://play.google.com/store/apps/details?id=com.norvelor.HealthCheck\n"
				+ "Website: http://www.sampleapp.example/health";

		String mShareTitle_str = getString(R.string.share);

		CChongShareDialogEn dialog = new CChongShareDialogEn();
		dialog.setData(this);
		dialog.setDauInfo(mShareTitle_str, mSubject_str, mBody_str);

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		PackageManager pm = getPackageManager();
		List<ResolveInfo> activityList = pm.queryIntentActivities(intent, 0);
		dialog.setResolveData(activityList);
		showDialog(dialog, "DAUshare");

	}

	/**
	 * Starts at 94, but onContinueCreate overwrites it from the "rate" extra, using 0 when the
	 * extra is absent, which gives the low verdict and a marker at the start.
	 */
	private int oxygen = 94;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);

		setContentView(R.layout.activity_result_oxygen);
		setTitle(getResources().getString(R.string.cc_measure_oxygen_result));
		getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.share), new ShareClickListener(this));

		findViewById(R.id.result_ly).setOnClickListener(new HistoryClickListener(this));

		Intent mIntent = getIntent();
		oxygen = mIntent.getIntExtra("rate", 0);
		// A missing extra keeps the field's default, so the coin area shows unless the caller
		// passes false.
		bShowCoinArea = mIntent.getBooleanExtra("showCoin", bShowCoinArea);

		mHeartView = findViewById(R.id.heart);
		mBpmText = (TextView) findViewById(R.id.bmp_info);
		mCoinRect = findViewById(R.id.coin_rect);
		mTakeBtn = findViewById(R.id.coin_gain);
		mCoinTxt = (TextView) findViewById(R.id.coin_info);

		if (bShowCoinArea) {
			mCoinRect.setVisibility(View.VISIBLE);
		} else {
			mCoinRect.setVisibility(View.GONE);
		}

		mResultTxt = (TextView) findViewById(R.id.result_txt);
		mBpmText.setText("" + oxygen);
		mResultTxt.setText(getResultTxt(oxygen));

		Typeface tf = Typeface.createFromAsset(this.getAssets(),
				"fonts/digital.ttf");
		mBpmText.setTypeface(tf);

		mTakeBtn.setOnClickListener(new TakeCoinClickListener(this));

		// Runs after mTakeBtn and mCoinTxt are found, since it writes to both.
		updateCoinState();

		// A view missing from the layout causes a NullPointerException that this catch absorbs,
		// which leaves the buttons after it in this block unwired.
		try {
			findViewById(R.id.btn_pro).setOnClickListener(new UpgradeClickListener(this));
			findViewById(R.id.hiit_wt).setOnClickListener(new HiitClickListener(this));
			findViewById(R.id.abs_wt).setOnClickListener(new AbsExerciseClickListener(this));
			findViewById(R.id.ass_wt).setOnClickListener(new AssExerciseClickListener(this));
			findViewById(R.id.leg_wt).setOnClickListener(new LegExerciseClickListener(this));
		} catch (Exception e) {
		}

		AdView adv = (AdView) findViewById(R.id.adView);
		AdRequest adr = new AdRequest.Builder().build();
		adv.loadAd(adr);
		adv.setAdListener(new AdLoadedListener(this, adv));

		// The interstitial is created, requested and scheduled in that order, and only when both
		// flags allow it.
		if (shouldShowInterstitialAD()) {
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

			requestNewInterstitial();
			showNewInterstitialAD();
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();
		// Property animation needs API 11, so on older devices the marker stays where the layout
		// placed it.
		if (Build.VERSION.SDK_INT < 11) {
			return;
		}
		// The start offset is margin10 minus 18 px, floored at 0; for example, a margin10 of 30 px
		// gives 12.
		int res = getResources().getDimensionPixelSize(R.dimen.margin10) - 10 - 8;
		if (res < 0) {
			res = 0;
		}

		// Map the oxygen value onto the scale width to place the heart marker
		int wd = getWindowManager().getDefaultDisplay().getWidth()
				- getResources().getDimensionPixelSize(R.dimen.margin20);
		// wd is the display width minus margin20. Readings below 80 map to 0, 80 to 90 fill the
		// first quarter, 90 to 94 the second, 94 to 97 the third, 97 to 100 the last, and anything
		// above 100 pins to wd. For example, with wd of 800 and a reading of 96, mov = 400 +
		// 2*800/12 = 533.
		int mov = 0;
		if (oxygen < 80) {
			mov = 0;
		} else if (oxygen <= 90) {
			mov = (oxygen - 80) * wd / 40;
		} else if (oxygen <= 94) {
			mov = wd / 4 + (oxygen - 90) * wd / 16;
		} else if (oxygen <= 97) {
			mov = wd / 2 + (oxygen - 94) * wd / 12;
		} else if (oxygen <= 100) {
			mov = wd * 3 / 4 + (oxygen - 97) * wd / 12;
		} else {
			mov = wd;
		}

		// The start offset is added so the target is measured from the same origin as the
		// animation start, then the result is clamped to wd plus margin10; for example, 533 + 12 =
		// 545 stays under 800 + 30.
		mov += res;
		if (mov > wd + getResources().getDimensionPixelSize(R.dimen.margin10)) {
			mov = wd + getResources().getDimensionPixelSize(R.dimen.margin10);
		}

		// Animates the left margin from the start offset to the target over 1.5 s, and replays
		// each time the screen resumes.
		ValueAnimator animator = ValueAnimator.ofInt(res, mov);
		animator.addUpdateListener(new HeartMarginUpdateListener(this));
		animator.setDuration(1500);
		animator.start();
	}
}
