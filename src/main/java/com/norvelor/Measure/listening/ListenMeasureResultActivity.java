/*
 * Shows the result of a listening measurement. It reads a start and an end value from the
 * launching Intent, prints both, and maps the end value to a descriptive text using fixed
 * thresholds. It also offers a once-per-day coin reward: CheckupDataManager decides whether the
 * button shows, and a blocking AddCoinRequest claims the coins. All setup runs in
 * onContinueCreate, after the base class's own step. Banner ads load there, and when allowed an
 * interstitial is loaded and queued for display. Sharing builds text from a short result string
 * and hands it to a dialog with the apps that accept plain-text sends.
 */
package com.norvelor.Measure.listening;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import java.util.List;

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

public class ListenMeasureResultActivity extends CCSupportNetworkActivity {
	/**
	 * Filled from the "valueStart" and "valueEnd" extras, both defaulting to 0, so a missing end
	 * value falls into the lowest result band.
	 */
	private int mValueStart = 0;
	private int mValueEnd = 0;
	/**
	 * Taken from the "showCoin" extra, which defaults to true, so the coin area stays visible
	 * unless the caller turns it off.
	 */
	private boolean bShowCoinArea = true;
	
	private View mTakeBtn;
	private TextView mCoinTxt;
	private TextView mBpmText;
	private TextView mBpmText2;
	private TextView mResultTxt;
	private View mCoinRect;
	
	// 全屏广告
	InterstitialAd mInterstitialAd;
	
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		
		setContentView(R.layout.activity_result_listen);
		setTitle(getResources().getString(R.string.cc_measure_listen_result_title));
		getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.share), new ShareClickListener(this));
		findViewById(R.id.result_ly).setOnClickListener(new HistoryChartClickListener(this));
		mValueStart = getIntent().getIntExtra("valueStart", 0);
		mValueEnd = getIntent().getIntExtra("valueEnd", 0);
		bShowCoinArea = getIntent().getBooleanExtra("showCoin", true);
		mBpmText = (TextView) findViewById(R.id.bmp_info);
		mBpmText2 = (TextView) findViewById(R.id.bmp_info2);
		mResultTxt = (TextView) findViewById(R.id.result_txt);
		mTakeBtn = findViewById(R.id.coin_gain);
		mCoinTxt = (TextView) findViewById(R.id.coin_info);
		mCoinRect = findViewById(R.id.coin_rect);
		if (bShowCoinArea) {
			mCoinRect.setVisibility(View.VISIBLE);
		} else {
			mCoinRect.setVisibility(View.GONE);
		}
		// Concatenating with "" turns the ints into text, because TextView.setText(int) would
		// treat the number as a resource id instead.
		mBpmText.setText("" + mValueStart);
		mBpmText2.setText("" + mValueEnd);
		mResultTxt.setText(getStrByScore(mValueEnd));
		
        mTakeBtn.setOnClickListener(new TakeCoinClickListener(this));
		// Must run after mTakeBtn and mCoinTxt are looked up, because it writes to both of them.
		updateCoinState();
		
		// Pro
		try{
			// An exception here is swallowed, so a layout that lacks one of these views still
			// shows the rest of the screen.
			findViewById(R.id.btn_pro).setOnClickListener(new UpgradeGuideClickListener(this));
			
			// exercise part
			findViewById(R.id.hiit_wt).setOnClickListener(new SevenHIITClickListener(this));
			findViewById(R.id.abs_wt).setOnClickListener(new ABSExeClickListener(this));
			findViewById(R.id.ass_wt).setOnClickListener(new ASSExeClickListener(this));
			findViewById(R.id.leg_wt).setOnClickListener(new ListenResultLegExeClickListener(this));
		} catch (Exception e) { }
		
		
		// AD
		AdView mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    mAdView.setAdListener(new ListenResultAdListener(this, mAdView));
	    
	    // mInterstitialAd is only created inside this branch and stays null otherwise.
	    if (shouldShowInterstitialAD()) {
		    // 初始化全屏广告
		    mInterstitialAd = new InterstitialAd(this);
		    mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		    requestNewInterstitial();
		    // Loading is asynchronous, so the display step is posted with a delay instead of
		    // running at once.
		    showNewInterstitialAD();
	    }
	    
	}
	
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}
	
	private boolean shouldShowInterstitialAD() {
		// The app-wide flag is checked first, and AppRatingHelper is only asked when that flag is
		// on.
		if (!BloodApp.getInstance().mbInterstitialAD) return false;
		else return AppRatingHelper.shouldShowInterstitialAD();
	}
	
	final void showNewInterstitialAD() {
		// The Handler is bound to the main looper, so the runnable runs on the UI thread 2500 ms
		// later.
		Handler handler = new Handler(getMainLooper());
		handler.postDelayed(new InterstitialAdRunnable(this), 2500);
	}
	
	final void takeCoin() {
		CoinTakeCallback callback = new CoinTakeCallback(this, this);
		CCUser user = BloodApp.getInstance().getCCUser();
		// Asks for 30 coins under the "listenCoin" key, the same key updateCoinState checks, and
		// sends the user's credentials and current coin count.
		AddCoinRequest coinRequest = new AddCoinRequest(user.Username, user.Password, "30", user.Coin, "listenCoin", callback);
		RequestScheduler mRequestScheduler = new RequestScheduler(this);
		// Shows the taking-coin message while the request runs, and the callback holds this
		// activity.
		mRequestScheduler.sendBlockOperation(this, coinRequest, getString(R.string.stepcounter_taking_coin));
	}
	
	final void updateCoinState() {
		// If no coin has been taken today, the button shows; otherwise it hides and the text says
		// the coins were already gained.
		if (!CheckupDataManager.hasGainCoinToday(this, "listenCoin")) {
			mTakeBtn.setVisibility(View.VISIBLE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
		} else {
			mTakeBtn.setVisibility(View.GONE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
		}
	}
	
	/**
	 * Uses the same bands as getStrByScore but returns the short "_2" texts used for sharing. For
	 * example, 16500 fails the 17000 test and passes 16000.
	 */
	private String getShortResultTxt(final int value) {
		String str = "";
		if (value >= 19000) {
			str = getResources().getString(R.string.cc_measure_listen_result_19000_2);
		} else if (value >= 17000) {
			str = getResources().getString(R.string.cc_measure_listen_result_17000_2);
		} else if (value >= 16000) {
			str = getResources().getString(R.string.cc_measure_listen_result_16000_2);
		} else if (value >= 15000) {
			str = getResources().getString(R.string.cc_measure_listen_result_15000_2);
		} else if (value >= 12000) {
			str = getResources().getString(R.string.cc_measure_listen_result_12000_2);
		} else if (value >= 8000) {
			str = getResources().getString(R.string.cc_measure_listen_result_8000_2);
		} else {
			str = getResources().getString(R.string.cc_measure_listen_result_0000_2);
		}
		
		return str;
	}
	
	/**
	 * Bands are tested from highest to lowest, so the first match wins. Anything under 8000,
	 * including 0, gets the 0000 text.
	 */
	private String getStrByScore(final int value) {
		String str = "";
		if (value >= 19000) {
			str = getResources().getString(R.string.cc_measure_listen_result_19000);
		} else if (value >= 17000) {
			str = getResources().getString(R.string.cc_measure_listen_result_17000);
		} else if (value >= 16000) {
			str = getResources().getString(R.string.cc_measure_listen_result_16000);
		} else if (value >= 15000) {
			str = getResources().getString(R.string.cc_measure_listen_result_15000);
		} else if (value >= 12000) {
			str = getResources().getString(R.string.cc_measure_listen_result_12000);
		} else if (value >= 8000) {
			str = getResources().getString(R.string.cc_measure_listen_result_8000);
		} else {
			str = getResources().getString(R.string.cc_measure_listen_result_0000);
		}
		
		return str;
	}
	
	protected void gotoShareApp() {
		String title = getString(R.string.share);
		String temp = getShortResultTxt(mValueEnd);
		String subject = temp +";";
		// The short result and a semicolon come first, then the "try" string and fixed tag and
		// store lines.
		String shareContent = subject + "\n" + getString(R.string.cc_measure_result_share_try) + "\n#SampleApps# @sampleapps\n";
		shareContent += "Google Play: http://play.google.com/store/apps/details?id=com.norvelor.HealthCheck\nWebsite: http://www.sampleapps.example/health";
		CChongShareDialogEn dialog = new CChongShareDialogEn();
		dialog.setData(this);
		dialog.setDauInfo(title, temp, shareContent);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		PackageManager packageManager = getPackageManager();
		@SuppressWarnings("deprecation")
		List<ResolveInfo> resolvedApps = packageManager.queryIntentActivities(intent, 0);
		dialog.setResolveData(resolvedApps);
		showDialog(dialog, "DAUshare");
	}
}
