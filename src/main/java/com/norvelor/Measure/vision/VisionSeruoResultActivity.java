/*
 * Shows the result of a vision check whose score arrives as the "value" intent extra, picks a
 * matching result sentence, and offers sharing, a once-a-day coin reward, training shortcuts and
 * ads. onContinueCreate finds the views, hands each click listener this activity, fills the score
 * and result text, and then calls updateCoinState to set the coin button. takeCoin sends a coin
 * request through RequestScheduler under the same key that updateCoinState checks. When allowed,
 * an interstitial ad is created, asked to load, and shown by a runnable posted 2500 ms later.
 */
package com.norvelor.Measure.vision;

import android.content.Intent;
import android.content.pm.ResolveInfo;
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

public class VisionSeruoResultActivity extends CCSupportNetworkActivity {

	private String	mScore = "";

	/**
	 * Only a score equal to the normal or abnormal resource string gives a share sentence; any
	 * other score, null included, returns an empty string.
	 */
	private String getShortResultTxt(String score) {

		String result = "";

		if (getResources().getString(R.string.cc_data_disnormal).equals(score)) {
			result = getResources().getString(R.string.cc_measure_check_seruo_result_disnormal_sns);
		} else if (getResources().getString(R.string.cc_data_normal).equals(score)) {
			result = getResources().getString(R.string.cc_measure_check_seruo_result_normal_sns);
		}

		return result;
	}

	/**
	 * Uses the same matching as getShortResultTxt but returns the longer on-screen sentence, so an
	 * unmatched score leaves the result line empty.
	 */
	private String getStrByScore(String dashu) {
		String result = "";

		if (getResources().getString(R.string.cc_data_disnormal).equals(dashu)) {
			result = getResources().getString(R.string.cc_measure_check_seruo_result_disnormal);
		} else if (getResources().getString(R.string.cc_data_normal).equals(dashu)) {
			result = getResources().getString(R.string.cc_measure_check_seruo_result_normal);
		}

		return result;
	}

	private TextView mBpmText;
	private TextView mResultTxt;

	private View mTakeBtn;
	private TextView mCoinTxt;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);

		setContentView(R.layout.activity_result_vision_seruo);

		setTitle(getResources().getString(R.string.cc_measure_check_seruo_result_title));

		getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.share), new SeruoShareClickListener(this));

		findViewById(R.id.result_ly).setOnClickListener(new SeruoHistoryClickListener(this));

		// The raw score string is both displayed as is and used as the key for choosing the result
		// sentences below.
		mScore = getIntent().getStringExtra("value");

		mBpmText = (TextView) findViewById(R.id.bmp_info);

		mResultTxt = (TextView) findViewById(R.id.result_txt);

		mTakeBtn = findViewById(R.id.coin_gain);
		mCoinTxt = (TextView) findViewById(R.id.coin_info);

		mBpmText.setText(mScore);
		mResultTxt.setText(getStrByScore(mScore));

		mTakeBtn.setOnClickListener(new SeruoTakeCoinClickListener(this));

		findViewById(R.id.goto_doex).setOnClickListener(new SeruoStartFocusClickListener(this));

		// Must come after mTakeBtn and mCoinTxt are found, since it changes both.
		updateCoinState();

		// Any exception while wiring these training shortcuts is dropped, so a layout without one
		// of them still reaches the ad setup below.
		try {
			findViewById(R.id.btn_pro).setOnClickListener(new SeruoUpgradeClickListener(this));
			findViewById(R.id.leftright_wt).setOnClickListener(new SeruoLeftRightTrainNavClickListener(this));
			findViewById(R.id.circle_wt).setOnClickListener(new SeruoFocusTrainNavClickListener(this));
			findViewById(R.id.eyeexe_wt).setOnClickListener(new SeruoBlindMoveTrainNavClickListener(this));
		} catch (Exception e) {
		}

		// Load the banner ad
		AdView adView = (AdView) findViewById(R.id.adView);

		adView.loadAd(new AdRequest.Builder().build());

		adView.setAdListener(new SeruoAdListener(this, adView));

		// The load is requested before the delayed show is scheduled, so the ad has 2500 ms to
		// arrive.
		if (shouldShowInterstitialAD()) {
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

			requestNewInterstitial();

			showNewInterstitialAD();
		}
	}

	/**
	 * AD
	 */
	// GoogleAD
	InterstitialAd mInterstitialAd;

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.build();

		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Both the app-wide flag on BloodApp and AppRatingHelper must allow it; the flag is checked
	 * first.
	 */
	private boolean shouldShowInterstitialAD() {
		if (!BloodApp.getInstance().mbInterstitialAD) {
			return false;
		}

		return AppRatingHelper.shouldShowInterstitialAD();
	}

	/**
	 * The handler is bound to the main looper, so the runnable runs on the UI thread after the
	 * delay.
	 */
	final void showNewInterstitialAD() {
		Handler handler = new Handler(this.getMainLooper());
		handler.postDelayed(new SeruoInterstitialRunnable(this), 2500);
	}

	/**
	 * Asks for 10 coins under the key "visonSeruoCoin", which updateCoinState also checks. The
	 * request carries the current user's stored name, password and coin count, and the scheduler
	 * shows a blocking progress message while it runs.
	 */
	final void takeCoin() {
		SeruoCoinOperationCallback cb = new SeruoCoinOperationCallback(this, this);

		CCUser user = BloodApp.getInstance().getCCUser();
		AddCoinRequest request = new AddCoinRequest(user.Username, user.Password, "10", user.Coin, "visonSeruoCoin", cb);

		RequestScheduler mRequestScheduler = new RequestScheduler(this);
		mRequestScheduler.sendBlockOperation(this, request, getString(R.string.stepcounter_taking_coin));
	}

	/**
	 * UI
	 */
	final void updateCoinState() {
		// Once today's coin for this key is recorded, the take button is hidden and the text says
		// it was already gained; otherwise the button is shown.
		if (CheckupDataManager.hasGainCoinToday(this, "visonSeruoCoin")) {
			mTakeBtn.setVisibility(View.GONE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
		} else {
			mTakeBtn.setVisibility(View.VISIBLE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
		}
	}

	protected void gotoShareApp() {
		String shortResultTxt = getShortResultTxt(mScore);
		// The message is the short result, ";\n", an invitation line and tags, followed by a store
		// line and a website line.
		String shareTitle = shortResultTxt + ";\n" + getString(R.string.cc_measure_result_share_try) + "\n  #Vendor# @VendorTeam\n";
		String content = shareTitle + "Google Play: http://play.google.com/store/apps/details?id=com.example.app" + "\n" + "Website: http://www.vendor.example/health";

		String shareCaption = this.getString(R.string.share);
		CChongShareDialogEn mShareDialog = new CChongShareDialogEn();
		mShareDialog.setData(this);
		mShareDialog.setDauInfo(shareCaption, shortResultTxt, content);

		Intent mShareIntent = new Intent(Intent.ACTION_SEND);
		mShareIntent.setType("text/plain");
		// The dialog is given every activity that answers a plain-text ACTION_SEND query, and it
		// offers those as share targets.
		List<ResolveInfo> resolveList = this.getPackageManager().queryIntentActivities(mShareIntent, 0);

		mShareDialog.setResolveData(resolveList);
		this.showDialog(mShareDialog, "DAUshare");
	}
}
