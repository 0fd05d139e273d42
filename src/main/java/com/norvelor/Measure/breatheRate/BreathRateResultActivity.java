/*
 * Shows a breathing rate received in the intent extra "rate". Around the result it adds a share
 * action, a history tap area, a daily coin reward, workout and upgrade links, a banner ad and an
 * optional delayed interstitial ad. onContinueCreate reads the extras, binds views and listeners,
 * and starts the ads. onResume animates the heart marker along an indicator bar to a position
 * derived from the rate. The field heartRate holds this breathing rate and feeds the displayed
 * number, the share text and the marker position.
 */
package com.norvelor.Measure.breatheRate;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.Common.Utility.SNSUtils.CChongShareDialogEn;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.manager.AppRatingHelper;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.RequestScheduler;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.user.model.CCUser;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class BreathRateResultActivity extends CCSupportNetworkActivity {
	/**
	 * Whether the coin panel is shown. It is replaced by the "showCoin" extra, which defaults to
	 * true.
	 */
	private boolean bShowCoinArea = true;

	/**
	 * Replaced in onContinueCreate by the "rate" extra, or 0 when that extra is missing, so 110
	 * never reaches the screen.
	 */
	private int heartRate = 110;

	private TextView mBpmText;

	private TextView mCoinTxt;

	private View mTakeBtn;

	private View mCoinRect;

	ViewGroup mSportLayout;

	private View.OnClickListener mSportOnClickListener = new BreathRateSportTabListener(this);

	View mHeartView;

	/**
	 * Stays null unless shouldShowInterstitialAD allowed an ad in onContinueCreate.
	 * requestNewInterstitial dereferences it, so it must be set first.
	 */
	InterstitialAd mInterstitialAd = null;

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * An interstitial needs both the app-wide BloodApp switch and AppRatingHelper to agree.
	 */
	private boolean shouldShowInterstitialAD() {
		if (!BloodApp.getInstance().mbInterstitialAD) {
			return false;
		}

		return AppRatingHelper.shouldShowInterstitialAD();
	}

	final void showNewInterstitialAD() {
		Handler mDelayHandler = new Handler(this.getMainLooper());
		Runnable requestNewInterstitialRun = new BreathRateInterstitialRunnable(this);
		// BreathRateInterstitialRunnable runs on the main looper 2500 ms after the ad load request
		// was sent.
		mDelayHandler.postDelayed(requestNewInterstitialRun, 2500);
	}

	final void takeCoin() {
		BreathRateCoinCallback mCallback = new BreathRateCoinCallback(this, this);
		CCUser mUserInfo = BloodApp.getInstance().getCCUser();
		// Asks for 30 coins under the "heartRateCoin" key, which is the same key updateCoinState
		// checks. The request carries the user's stored name, password and current coin count.
		AddCoinRequest request = new AddCoinRequest(mUserInfo.Username, mUserInfo.Password, "30", mUserInfo.Coin, "heartRateCoin", mCallback);
		// Sent as a blocking operation with a progress message. The reply goes to
		// BreathRateCoinCallback.
		new RequestScheduler(this).sendBlockOperation(this, request, getString(R.string.stepcounter_taking_coin));
	}

	final void updateCoinState() {
		// One gain per day: once today's "heartRateCoin" gain is recorded, the take button is
		// hidden and the already-gained text is shown.
		boolean bHadTaking = CheckupDataManager.hasGainCoinToday(this, "heartRateCoin");
		if (bHadTaking) {
			mTakeBtn.setVisibility(View.GONE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
		} else {
			mTakeBtn.setVisibility(View.VISIBLE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
		}
	}

	protected void gotoShareApp() {
		// The share text includes the breathing rate from the intent, for example "... 16".
		String shareMsg = getString(R.string.cc_measure_result_share_my_breathrate_is) + " " + heartRate;
		String shareBody = shareMsg + ";\n" + getString(R.string.cc_measure_result_share_try) + "\n#ExampleApp# @exampleapp\n";
		shareBody += "Google Play: http://play.google.com/store/apps/details?id=com.norvelor.HealthCheck\nWebsite: http://www.healthapp.example/health";
		String title = getString(R.string.share);
		CChongShareDialogEn dialog = new CChongShareDialogEn();
		dialog.setData(this);
		dialog.setDauInfo(title, shareMsg, shareBody);
		Intent targetShareIntent = new Intent(Intent.ACTION_SEND);
		targetShareIntent.setType("text/plain");
		// Lists every activity that accepts a plain-text ACTION_SEND, so the dialog can offer them
		// as share targets.
		List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(targetShareIntent, 0);
		dialog.setResolveData(resInfo);
		showDialog(dialog, "DAUshare");
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setContentView(R.layout.activity_result_breath_rate);
		setTitle(getResources().getString(R.string.cc_measure_breathrate_result));

		getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.share), new BreathRateShareListener(this));
		findViewById(R.id.result_ly).setOnClickListener(new BreathRateHistoryListener(this));

		// A missing extra gives a rate of 0 and coin display on.
		heartRate = getIntent().getIntExtra("rate", 0);
		bShowCoinArea = getIntent().getBooleanExtra("showCoin", true);

		mHeartView = findViewById(R.id.heart);
		mBpmText = (TextView) findViewById(R.id.bmp_info);
		mSportLayout = (ViewGroup) findViewById(R.id.heart_rate_sport_list);
		mTakeBtn = findViewById(R.id.coin_gain);
		mCoinTxt = (TextView) findViewById(R.id.coin_info);
		mCoinRect = findViewById(R.id.coin_rect);

		if (bShowCoinArea) {
			mCoinRect.setVisibility(View.VISIBLE);
		} else {
			mCoinRect.setVisibility(View.GONE);
		}

		mBpmText.setText("" + heartRate);

		// Every child of the sport list gets the same BreathRateSportTabListener.
		for (int i = 0; i < mSportLayout.getChildCount(); i++) {
			mSportLayout.getChildAt(i).setOnClickListener(mSportOnClickListener);
		}

		mTakeBtn.setOnClickListener(new BreathRateTakeCoinListener(this));
		// Sets the coin button and text from today's stored state as soon as the screen opens.
		updateCoinState();

		// The catch swallows any failure while wiring these five buttons. A missing view throws on
		// null and stops the wiring at that button, but the screen still opens.
		try {
			findViewById(R.id.btn_pro).setOnClickListener(new BreathRateUpgradeListener(this));
			findViewById(R.id.hiit_wt).setOnClickListener(new BreathRateHiitListener(this));
			findViewById(R.id.abs_wt).setOnClickListener(new BreathRateAbsListener(this));
			findViewById(R.id.ass_wt).setOnClickListener(new BreathRateAssListener(this));
			findViewById(R.id.leg_wt).setOnClickListener(new BreathRateLegListener(this));
		} catch (Exception e) {

		}

		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// The listener is given the banner view itself along with the activity.
		adView.setAdListener(new BreathRateAdListener(this, adView));

		// The interstitial is created, loaded and scheduled only when shouldShowInterstitialAD
		// agrees, so mInterstitialAd stays null otherwise.
		if (shouldShowInterstitialAD()) {

			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			requestNewInterstitial();
			showNewInterstitialAD();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// ValueAnimator needs API level 11, so older devices skip the marker animation. This runs
		// in onResume, so the animation replays on each return to the screen.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// The start offset is margin10 minus 18 px, clamped at 0.
			int minMargin = getResources().getDimensionPixelSize(R.dimen.margin10) - 18;
			if (minMargin < 0) {
				minMargin = 0;
			}

			// Map the rate onto the indicator bar: three segments for low, normal and high rates
			int maxMargin = getWindowManager().getDefaultDisplay().getWidth() - getResources().getDimensionPixelSize(R.dimen.margin20);
			int endValue = 0;
			if (heartRate < 12) {
				// Integer maths with maxMargin = 900 as an example: rate 6 gives 6*900/36 = 150,
				// and rate 11 gives 275.
				endValue = heartRate * maxMargin / 36;
			} else if (heartRate >= 12 && heartRate <= 20) {
				// Rate 12 gives 300 + 0 = 300, rate 16 gives 300 + 4*900/24 = 450, and rate 20
				// gives 600, the start of the top segment.
				endValue = maxMargin / 3 + (heartRate - 12) * maxMargin / (36 - 12);
			} else {
				// Above 20 each breath adds maxMargin/100. With maxMargin = 900, rate 21 gives 600
				// + 9 = 609 and rate 120 gives 1500.
				endValue = maxMargin * 2 / 3 + (heartRate - 20) * maxMargin / (120 - 20);
			}
			endValue = minMargin + endValue;
			// The cap is margin10 + maxMargin, so large results such as the 1500 above stop at the
			// bar's end.
			if (endValue > getResources().getDimensionPixelSize(R.dimen.margin10) + maxMargin) {
				endValue = getResources().getDimensionPixelSize(R.dimen.margin10) + maxMargin;
			}
			ValueAnimator valueAnimator = ValueAnimator.ofInt(minMargin, endValue);
			// BreathRateHeartAnimListener receives each value from minMargin up to endValue over
			// 1.5 seconds.
			valueAnimator.addUpdateListener(new BreathRateHeartAnimListener(this));
			valueAnimator.setDuration(1500);
			valueAnimator.start();
		}
	}

}
