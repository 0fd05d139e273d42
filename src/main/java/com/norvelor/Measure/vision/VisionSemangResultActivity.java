/*
 * Shows the outcome of the five-round picture test from the extras VisionSemangFragment sends: the
 * score, a normal or abnormal label, a text picked by score and a right, wrong or unanswered dot
 * per round. onContinueCreate sets up the views and listeners, then calls updateCoinState, which
 * hides the take-coin button once that reward is recorded for today; takeCoin requests the reward
 * under the same key. It loads a banner ad, and also an interstitial when both the app flag and
 * AppRatingHelper allow it, scheduled through a delayed runnable. gotoShareApp builds share text
 * from the score and gives the share dialog the apps that accept plain-text sends.
 */
package com.norvelor.Measure.vision;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class VisionSemangResultActivity extends CCSupportNetworkActivity {
	
	private int	mScore = 0;

	private TextView mBpmText,mBpmText2;
	private TextView mResultTxt ;
	
	private View mTakeBtn;
	private TextView mCoinTxt;
	
	/**
	 * Replaced by the intent extras in onContinueCreate; both hold one entry per step dot.
	 */
	private int mAnswerArray[] = new int[5];
	private String[] mImageArray = new String[5];
	
	private ViewGroup [] mStepArray = new ViewGroup [5];
    private static final int [] mStepTopIds = {R.id.semang_step_1_top ,R.id.semang_step_2_top ,R.id.semang_step_3_top ,R.id.semang_step_4_top ,R.id.semang_step_5_top};

	/**
	 * Created only when shouldShowInterstitialAD allows it, otherwise left null.
	 */
	InterstitialAd mInterstitialAd;
	private String getShortResultTxt(int _score) {
		String ret = "";
		// Short verdict used for sharing; only a perfect 100 counts as no finding.
		ret = _score == 100 ? 
					getResources().getString(R.string.cc_measure_check_semang_have_none) :
						getResources().getString(R.string.cc_measure_check_semang_had);
		return ret;
	}
	
	private String getStrByScore(int _score) {
		String ret = "";
		// Scores come in steps of 20, so 100, 80 and 60 each have a text while 0, 20 and 40 share
		// the lowest one; any other value gives an empty string.
		ret = _score == 100 ? 
					getResources().getString(R.string.cc_measure_check_semang_score_100) :
						_score == 80 ? getResources().getString(R.string.cc_measure_check_semang_score_80) 
								: _score == 60 ? getResources().getString(R.string.cc_measure_check_semang_score_60)
										: _score <= 40 ? getResources().getString(R.string.cc_measure_check_semang_score_40)
												: "";
		
		return ret;
	}
	
	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder()
	    		.build();
	    mInterstitialAd.loadAd(adRequest);
	  }
	
	private boolean shouldShowInterstitialAD () {
		boolean ret = true;
		// The app-wide flag and AppRatingHelper must both allow it; either one alone blocks the
		// ad.
		if (!BloodApp.getInstance().mbInterstitialAD){
			ret = false;
		} else if (AppRatingHelper.shouldShowInterstitialAD() == false) {
			ret = false;
		} 
		return ret;
	}
	final void showNewInterstitialAD() {
		Handler showIntAD = new Handler( getMainLooper() );
		// The runnable is posted right after loading starts and runs 2500 ms later on the main
		// thread.
		showIntAD.postDelayed(new VisionSemangResultAdRunnable(this), 2500);
	}
	

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		
		setContentView(R.layout.activity_result_semang);
		
		setTitle(getResources().getString(R.string.cc_measure_check_semang_result_title));
		getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.share), 
				new VisionSemangResultShareClickListener(this));
		
		findViewById(R.id.result_ly).setOnClickListener(new VisionSemangResultHistoryClickListener(this));
		
		// Keys match those set in VisionSemangFragment.gotoStep; the score falls back to 0 when
		// missing.
		mScore = this.getIntent().getIntExtra("value", 0);
		mImageArray = this.getIntent().getStringArrayExtra("key");
		mAnswerArray = this.getIntent().getIntArrayExtra("answer");
		
		mBpmText = (TextView) findViewById(R.id.bmp_info);
		mBpmText2 = (TextView) findViewById(R.id.bmp_info2);
		mResultTxt =  (TextView) findViewById(R.id.result_txt);
		
		mTakeBtn = findViewById(R.id.coin_gain);
		mCoinTxt = (TextView) findViewById(R.id.coin_info);
		
		mBpmText.setText(""+mScore);
		if (mScore == 100)
			mBpmText2.setText(getResources().getString(R.string.cc_data_normal));
		else
			mBpmText2.setText(getResources().getString(R.string.cc_data_disnormal));
		mResultTxt.setText(this.getStrByScore(mScore));
		
		// Same dot rules as in the fragment, but with no current-round marker.
		for ( int i = 0; i < mStepTopIds.length; i++){
			mStepArray[i] = (ViewGroup) findViewById(mStepTopIds[i]);
			ImageView curStep = (ImageView)((ViewGroup)mStepArray[i]).getChildAt(0);
			if (curStep != null ){
				if (VisionSemangFragment.isIntEqualString(mImageArray[i], mAnswerArray[i])) {
					curStep.setImageResource(R.drawable.dot_steps_right);
				} else if ( mAnswerArray[i] == 0) {
					curStep.setImageResource(R.drawable.dot_steps_current);
				} else {
					curStep.setImageResource(R.drawable.dot_steps_wrong);
				}
			}
		}
		
		this.mTakeBtn.setOnClickListener(new SemangTakeCoinClickListener(this));
		
		findViewById(R.id.goto_doex).setOnClickListener(new SemangStartFocusClickListener (this));
		
		// Sets the coin button and its text before the user can tap it.
		updateCoinState();
		
		// Any exception while wiring these four buttons is dropped, so the ad setup below still
		// runs.
		try {
			findViewById(R.id.btn_pro).setOnClickListener(new SemangUpgradeClickListener (this));
			findViewById(R.id.leftright_wt).setOnClickListener(new SemangLeftRightTrainNavClickListener (this));
			findViewById(R.id.circle_wt).setOnClickListener(new SemangFocusTrainNavClickListener (this));
			findViewById(R.id.eyeexe_wt).setOnClickListener(new SemangBlindMoveTrainNavClickListener (this));
		} catch(Exception e) {

		}
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new SemangAdListener (this ,mAdView));
		
		// The interstitial is created, loaded and scheduled only when allowed.
		if (shouldShowInterstitialAD()) {
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			requestNewInterstitial();
			showNewInterstitialAD();
		}
		
	}
	
	final void takeCoin() {
		VisionSemangResultCoinCallback takeCoinCb = new VisionSemangResultCoinCallback(this,this);
		
		CCUser ccUser = BloodApp.getInstance().getCCUser();
		
		// Asks for 30 coins under the key visionSemangCoin, the same key updateCoinState checks,
		// passing the user's name, password and current coins; the scheduler sends it with a
		// blocking progress message.
		AddCoinRequest request = new AddCoinRequest(ccUser.Username, ccUser.Password, "30",
				ccUser.Coin, "visionSemangCoin", takeCoinCb);
		(new RequestScheduler(this)).sendBlockOperation(this, request, this.getString(R.string.stepcounter_taking_coin));
	}
	
	final void updateCoinState() {
		// Once today's coin is recorded, the button is hidden and the text says so; otherwise the
		// button stays visible.
		if (CheckupDataManager.hasGainCoinToday(this,"visionSemangCoin")) {
			mTakeBtn.setVisibility(View.GONE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
		} else {
			mTakeBtn.setVisibility(View.VISIBLE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
		}
	}
	
	protected void gotoShareApp(){
		String ShortResultTxt = this.getShortResultTxt(mScore);
		// The share text starts with the short verdict for this score.
		String shareText = ShortResultTxt+";\n"+
				getString(R.string.cc_measure_result_share_try)+"\n"+
				"  #AppMaker# @appmaker"+"\n";
		shareText += "Google Play: http://play.google.com/store/apps/details?id=com.norvelor.HealthCheck"+"\n";
		shareText += "Website: http://www.appmaker.example/health";
		
		String title = getString(R.string.share);
		CChongShareDialogEn coin = new CChongShareDialogEn();
    	coin.setData(this);
    	coin.setDauInfo(title ,ShortResultTxt ,shareText);
    	Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		PackageManager pm = getPackageManager();
		// Finds the activities that can handle a plain-text send intent and passes them to the
		// dialog.
		List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);
		coin.setResolveData(resInfo);
    
		showDialog(coin, "DAUshare");
	}
}
