/*
 * Result screen that shows the value passed in the rate extra, a level-based message, a coin
 * reward area and ads. On every resume it animates a value toward a position on a scale through
 * HeartAnimationUpdater. The value drives the digital readout, the share text in gotoShareApp and
 * the piecewise position computed in onResume. Coin state is read from CheckupDataManager under
 * the lungsBreathCoin key, and takeCoin requests the reward through a blocking RequestScheduler
 * call. Interstitials are created only when both the app-wide flag and AppRatingHelper allow it,
 * and are shown 2.5 s after loading starts.
 */
package com.norvelor.Measure.lungsbreathe;

import android.animation.ValueAnimator;
import android.content.Intent;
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
import com.norvelor.HealthCheck.manager.AppRatingHelper;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.RequestScheduler;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.user.model.CCUser;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class LungsBreatheResultActivity extends CCSupportNetworkActivity {

	InterstitialAd mInterstitialAd; 
	private TextView mResultTxt;

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	private boolean shouldShowInterstitialAD(){
		// Both the app-wide mbInterstitialAD flag and the rating helper must agree before an
		// interstitial is used.
		if(!BloodApp.getInstance().mbInterstitialAD) return false;
		return AppRatingHelper.shouldShowInterstitialAD();
	}
	
	final void showNewInterstitialAD(){
		// Showing is delayed 2500 ms on the main looper, after the load that was started just
		// before this call.
		new Handler(getMainLooper()).postDelayed(new ShowInterstitialRunnable(this),2500);
	}
	
	final void takeCoin(){
		CoinGainCallback cb = new CoinGainCallback(this,this);
		CCUser user = BloodApp.getInstance().getCCUser();
		// Requests 30 coins under the lungsBreathCoin key with the user's stored credentials and
		// current coin count; CoinGainCallback handles the reply.
		AddCoinRequest request = new AddCoinRequest(user.Username, user.Password, "30",user.Coin,"lungsBreathCoin",cb);
		// Runs as a blocking operation while the taking-coin message is shown.
		new RequestScheduler(this).sendBlockOperation(this,request, this.getString(R.string.stepcounter_taking_coin));
	}

	private boolean bShowCoinArea = true;

	final void updateCoinState() {
		// If the reward was already claimed today, the take button is hidden and the gained-today
		// message is shown; otherwise the button is shown with the task-done message.
		boolean isTakeCoin = CheckupDataManager.hasGainCoinToday(this,"lungsBreathCoin");
		if (isTakeCoin) {
			mTakeBtn.setVisibility(View.GONE);
			mCoinTxt.setText(this.getResources().getString(R.string.cc_measure_check_you_had_gained_today));
		} else {
			mTakeBtn.setVisibility(View.VISIBLE);
			mCoinTxt.setText(this.getResources().getString(R.string.cc_measure_check_task_had_done));
		}
	}

	/**
	 * Holds the rate extra once onContinueCreate has run; 1000 is only its value before that.
	 */
	private int oxygen = 1000;

	View mHeartView;
	private TextView mBpmText;
	private View mTakeBtn;
	private TextView mCoinTxt;
	private View mCoinRect;

	protected void gotoShareApp() {
		String humStr = this.getString(R.string.cc_measure_result_share_my_fvc_is) + " " + oxygen;
		StringBuilder sb = new StringBuilder();
		sb.append(humStr);
		sb.append(";\n");
		sb.append(this.getString(R.string.cc_measure_result_share_try));
		sb.append("\n#FitCheck# @FitCheckApp\n");
		sb.append("Google Play: "+ "http://play.google.com/store/apps/details?id=com.example.fitcheck" + "\n");
		sb.append("Website: " + "http://www.fitcheck.example/health");
		String shareString = sb.toString();
		String subject = this.getString(R.string.share);

		CChongShareDialogEn dialog = new CChongShareDialogEn();
		dialog.setData(this);
		dialog.setDauInfo(subject, humStr, shareString);

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");      
		// Every activity that can receive plain-text ACTION_SEND is passed to the dialog as a
		// share target.
		List<ResolveInfo> resInfo = this.getPackageManager().queryIntentActivities(intent, 0);
		dialog.setResolveData(resInfo);

		this.showDialog(dialog, "DAUshare");
	}

	@Override  
	protected void onContinueCreate(Bundle savedInstanceState) {  
		super.onContinueCreate(savedInstanceState);  

		setContentView(R.layout.activity_result_lungs_breathe);
		setTitle(this.getResources().getString(R.string.cc_measure_lungsbreath_result));    

		this.getCCSupportActionBar().setNaviBtn(this.getResources().getString(R.string.share), new ShareClickListener(this));
		findViewById(R.id.result_ly).setOnClickListener(new HistoryClickListener(this));

		// A missing rate extra yields 0, and a missing showCoin extra leaves the coin area shown.
		oxygen = this.getIntent().getIntExtra("rate", 0);
		bShowCoinArea = this.getIntent().getBooleanExtra("showCoin", true);
		mHeartView = findViewById(R.id.heart);
		mBpmText = (TextView) findViewById(R.id.bmp_info);
		mTakeBtn = findViewById(R.id.coin_gain);
		mCoinTxt = (TextView) findViewById(R.id.coin_info);
		mCoinRect = findViewById(R.id.coin_rect);
		if(bShowCoinArea){
			mCoinRect.setVisibility(View.VISIBLE);
		}else{
			mCoinRect.setVisibility(View.GONE);
		}
		mResultTxt = (TextView)findViewById(R.id.result_txt);

		mBpmText.setText(oxygen + "");
		mResultTxt.setText(ResultTextHelper.getRandomStringByLevel(this,oxygen));

		Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/digital.ttf");
		mBpmText.setTypeface(tf);

		mTakeBtn.setOnClickListener(new TakeCoinClickListener(this));

		updateCoinState();

		// An exception from any binding here, for example a button absent from this layout, is
		// ignored and skips the bindings after it.
		try {
			findViewById(R.id.btn_pro).setOnClickListener(new UpgradeClickListener(this));
			findViewById(R.id.hiit_wt).setOnClickListener(new SevenHIITClickListener(this));
			findViewById(R.id.abs_wt).setOnClickListener(new ABSExeClickListener(this));
			findViewById(R.id.ass_wt).setOnClickListener(new ASSExeClickListener(this));
			findViewById(R.id.leg_wt).setOnClickListener(new LegExeClickListener(this));
		} catch (Exception e) {
		}

		AdView mAdView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdLoadListener(this,mAdView));

		// mInterstitialAd stays null when this check fails.
		if(shouldShowInterstitialAD()){
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
			requestNewInterstitial();
			showNewInterstitialAD();
		}
	}  

	@Override  
	protected void onResume() {
		super.onResume();
		
		// ValueAnimator exists only from API 11, so older devices skip the animation.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			 // Start offset is margin10 less 18 px, floored at 0.
			 int sub = this.getResources().getDimensionPixelSize(R.dimen.margin10);
			 sub = sub - 18;
			if(sub<0) sub = 0;
			 int fullW = this.getWindowManager().getDefaultDisplay().getWidth() - this.getResources().getDimensionPixelSize(R.dimen.margin20);
			 
			 int ivalue;
			 // Each band fills a quarter of fullW: 0–1500 maps to 0..fullW/4, 1500–2500 to
			 // fullW/4..fullW/2, 2500–4000 to fullW/2..3fullW/4 and 4000–5500 to 3fullW/4..fullW,
			 // and anything above gives fullW. For example, with fullW 1000 and a value of 2000
			 // the result is 250 + 500*1000/4000 = 375.
			 if(oxygen<=1500){
				 ivalue = oxygen*fullW/6000;
			 }else if(oxygen<=2500){
				 ivalue = fullW/4 +(oxygen-1500)*fullW/4000;
			 }else if(oxygen<=4000){
				 ivalue = fullW/2 +(oxygen-2500)*fullW/6000;
			 }else if(oxygen<=5500){
				 ivalue = fullW*3/4 +(oxygen-4000)*fullW/6000;
			 }else{
				 ivalue = fullW;
			 }
			 
			 // Shifted by the start offset, then capped at margin10 plus fullW.
			 ivalue = ivalue + sub;
			 int maxV = this.getResources().getDimensionPixelSize(R.dimen.margin10) + fullW;
			 if(ivalue>maxV){
				 ivalue = maxV;
			 }
			 
			// Animates from the start offset to the computed position over 1.5 s; because this
			// runs in onResume, the animation replays whenever the screen comes back.
			ValueAnimator valueAnimator = ValueAnimator.ofInt(sub, ivalue);
	        valueAnimator.addUpdateListener(new HeartAnimationUpdater(this));
	        valueAnimator.setDuration(1500);
	        valueAnimator.start();
        }
	}
}
