/*
 * Result screen shown after a training drill. It reads the coin amount, training type, id and name
 * from the launching intent and displays them. The user can claim coins once per day per training:
 * getCoinType maps type and id to a coin key, hasGainToday checks that key against today's stored
 * data, and updateCoinState (run on every resume) hides the claim button once a gain exists.
 * takeCoin sends the claim as a blocking network request. The screen also wires the share, stop,
 * next, shortcut and upgrade buttons, and may show a banner and a delayed interstitial ad.
 */
package com.norvelor.HealthPlan.vision;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.Common.Utility.SNSUtils.CChongShareDialogEn;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.RequestScheduler;
import com.norvelor.HealthCheck.manager.AppRatingHelper;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.user.model.CCUser;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@ContentView(id =  R.layout.activity_vision_train_result)
public class VisionTrainResultActivity extends CCSupportNetworkActivity{

	private TextView mCoinNumView;
	private TextView mTrainTextView;
	private View mCoinGainView;
	private View mStopView;
	private View mNextView;
	private TextView mCoinTitle;
	String   mTrainType ="";
	int mTrainID;

	private String mTrainName = "";

	
	private int mCoinNum  = 0;
	
	/**
	 * Reads the fields mTrainType and mTrainID, not its type and id arguments, so it always
	 * returns the key for the intent's training. Example: "vision" with id 3 gives "visionCoin3".
	 * An unknown type, an unlisted id or a null type gives an empty string.
	 */
	final String getCoinType(String type, int id){
		String  tcointype = "";
		if( "vision".equals(mTrainType)){
			if( mTrainID == 1){
				tcointype = "visionCoin1";
			}
			else if( mTrainID == 2){
				tcointype = "visionCoin2";				
			}
			else if( mTrainID == 3){
				tcointype = "visionCoin3";				
			}
			else if( mTrainID == 4){
				tcointype = "visionCoin4";				
			}
			else if( mTrainID == 5){
				tcointype = "visionCoin5";				
			}
			else if( mTrainID == 6){
				tcointype = "visionCoin6";				
			}
			else if( mTrainID == 7){
				tcointype = "visionCoin7";				
			}
			else if( mTrainID == 8){
				tcointype = "visionCoin8";				
			}
			else if( mTrainID == 9){
				tcointype = "visionCoin9";				
			}
		}
		else if( "listen".equals(mTrainType)){
			if( mTrainID == 1){
				tcointype = "listenCoin1";
			}
			else if( mTrainID == 2){
				tcointype = "listenCoin2";				
			}
			else if( mTrainID == 3){
				tcointype = "listenCoin3";				
			}
			else if( mTrainID == 4){
				tcointype = "listenCoin4";				
			}
			else if( mTrainID == 5){
				tcointype = "listenCoin5";				
			}
		}
		else if( "bloodpress".equals(mTrainType)){
			if( mTrainID == 1){
				tcointype = "bloodPressCoin1";
			}
			else if( mTrainID == 2){
				tcointype = "bloodPressCoin2";				
			}
		}
		else if( "weight".equals(mTrainType)){
			if( mTrainID == 1){
				tcointype = "weightCoin1";
			}
			else if( mTrainID == 2){
				tcointype = "weightCoin2";				
			}
		}
		else if( "fast".equals(mTrainType)){
			if( mTrainID == 1){
				tcointype = "fastTrainCoin";
			}
		}
		else if( "six_pack".equals(mTrainType)){
			if( mTrainID == 1){
				tcointype = "sixPackTrainCoin";
			}
		}
		else if( "seven_fiit".equals(mTrainType)){
			if( mTrainID == 1){
				tcointype = "sevenMinitesCoin";
			}
		}
		else if( "leg_workout".equals(mTrainType)){
			if( mTrainID == 1){
				tcointype = "workoutLegCoin";
			}
		}
		else if( "abs_workout".equals(mTrainType)){
			if( mTrainID == 1){
				tcointype = "workoutABSCoin";
			}
		}
		else if( "ass_workout".equals(mTrainType)){
			if( mTrainID == 1){
				tcointype = "workoutASSCoin";
			}
		}
		return tcointype;

	}
	private String getCurrentDate(){
		Date  toDate = new Date();
		// Formats the date as yyyy-MM-dd in the default time zone, so "today" changes at local
		// midnight.
		SimpleDateFormat format= new SimpleDateFormat("yyyy-MM-dd");
		String tstring =  format.format(toDate);
		return tstring;
		
	}
	/**
	 * Returns true only when today's stored value for the key is a positive integer. A null or
	 * empty value gives false; a non-numeric value makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	private boolean hasGainToday(String  tcoinType ){
		String  todayString = getCurrentDate();
		String   ttodayData = CheckupDataManager.getInstance(this).getTijianItemByDay(todayString, tcoinType).getValue();
		boolean  bresult = false;
		if( ttodayData != null &&  !TextUtils.isEmpty(ttodayData) ){
			if( Integer.parseInt(ttodayData)>0){
				bresult = true;
			}
		}
		return bresult;
	}
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        setTitle(getString(R.string.rp_tip_action_done));
        mCoinNumView = (TextView)findViewById(R.id.coin_num);
        mCoinGainView =  (View)findViewById(R.id.coin_gain);
        mStopView = (View)findViewById(R.id.btn_stop);       
        mNextView = (View)findViewById(R.id.btn_next);       
        mCoinTitle =  (TextView)findViewById(R.id.cc_coin_title);
        
        mTrainTextView = (TextView)findViewById(R.id.train_name);
        
        // If the extras are missing, coin_num and train_id default to 1, while train_type and
        // train_name come back null. A null type makes getCoinType return an empty key.
        mCoinNum  = getIntent().getIntExtra("coin_num", 1);
        mTrainType = getIntent().getStringExtra("train_type");
        mTrainID = getIntent().getIntExtra("train_id", 1);
        mTrainName = getIntent().getStringExtra("train_name");
        
        mCoinNumView.setText(""+mCoinNum);
        mTrainTextView.setText(mTrainName);
        mCoinGainView.setOnClickListener(new CoinTakeClickListener(this));
        getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.share), new ShareAppClickListener(this));
        mStopView.setOnClickListener(new BackClickListener(this));
        mNextView.setOnClickListener(new TrainRouteClickListener(this));


		View  toClickView = findViewById(R.id.hot_plan_1);
		toClickView.setOnClickListener(new SevenHIITNavClickListener(this));
		toClickView = findViewById(R.id.hot_plan_2);
		toClickView.setOnClickListener(new ABSExeNavClickListener(this));
		toClickView = findViewById(R.id.hot_plan_3);
		toClickView.setOnClickListener(new LegExeNavClickListener(this));
		toClickView = findViewById(R.id.hot_plan_4);
		toClickView.setOnClickListener(new ASSExeNavClickListener(this));
		toClickView = findViewById(R.id.hot_plan_5);
		toClickView.setOnClickListener(new FastExeNavClickListener(this));
		toClickView = findViewById(R.id.hot_plan_6);
		toClickView.setOnClickListener(new FocusNavClickListener(this));

        findViewById(R.id.btn_pro).setOnClickListener(new UpgradeGuideClickListener(this));

		// The banner loads only when the app-wide workout-ad flag is set. The AdView is also
		// passed to its listener.
		if( BloodApp.getInstance().mbWorkoutAD ) {
			AdView adView = (AdView)this.findViewById(R.id.adView);
	        AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			adView.setAdListener(new ResultAdListener(this, adView));
		}	
		// The order matters. The ad unit must be set before requestNewInterstitial loads it, and
		// showNewInterstitialAD only posts a runnable, so the show step runs 2.5 seconds after the
		// load request.
		if( shouldShowInterstitialAD() ) {
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			requestNewInterstitial();
			showNewInterstitialAD();
		}
    }
    
	InterstitialAd mInterstitialAd;

	/**
	 * Both the app flag and AppRatingHelper's check must pass. The flag is checked first, so the
	 * helper is not consulted when interstitials are off.
	 */
	private boolean shouldShowInterstitialAD() {
		if( !BloodApp.getInstance().mbWorkoutInterstitialAD ) {
			return false;
		}
		return AppRatingHelper.shouldShowWorkoutInterstitialAD();
	}

	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder().build();	    
	    mInterstitialAd.loadAd(adRequest);
	}
    
    final void showNewInterstitialAD() {
		// Posting to a handler on the main looper means InterstitialRunnable runs on the UI thread
		// 2500 ms after this call.
		new Handler(getMainLooper()).postDelayed(new InterstitialRunnable(this), 2500);
	}
    
	final void takeCoin(){
		// Sends the user's stored username, password and current coin balance, the amount as a
		// string, and the coin key. The request runs as a blocking operation showing the
		// taking-coin message, and CoinGainCallback receives the outcome.
		CCUser userData = BloodApp.getInstance().getCCUser();
		CoinGainCallback  tcallback = new CoinGainCallback(this, this);
		AddCoinRequest  taddCoinRequest = new AddCoinRequest(userData.Username, 
				userData.Password, ""+mCoinNum,  userData.Coin, getCoinType(mTrainType, mTrainID), tcallback);
		
		RequestScheduler requestScheduler = new RequestScheduler(this);
		requestScheduler.sendBlockOperation(this, taddCoinRequest, getString(R.string.stepcounter_taking_coin));

	}
	

	final void storeGainState(String  coinType ){

		// Stores "1" under the coin key. hasGainToday counts any stored value above zero as
		// already gained.
		CheckupDataManager.writeData(this, coinType, "1");
	}
    
	final void updateCoinState(){
		// Either shows the already-gained title and removes the claim button (GONE, so it takes no
		// layout space), or shows the gain title and displays the button.
		if(hasGainToday( getCoinType(mTrainType, mTrainID))){
	        mCoinTitle.setText(getString(R.string.cc_measure_check_you_had_gained_today));
	        mCoinGainView.setVisibility(View.GONE);
			
		}
		else{
	        mCoinTitle.setText(getString(R.string.cc_train_vision_result_you_had_gain));
	        mCoinGainView.setVisibility(View.VISIBLE);			
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Running the check on every resume refreshes the claim button whenever the screen returns
		// to the foreground.
		updateCoinState();
	}
        
	protected void gotoShareApp(){
		// The title places the training name between two string resources. The full text adds
		// hashtag, store and website lines, separated by newlines.
		String sharetext_title = getString(R.string.share_workout_content_1) +mTrainName+ getString(R.string.share_workout_content_2);
		String  sharetext = sharetext_title+"\n#HealthFit# @HealthFitApp\n"+"Google Play: http://play.google.com/store/apps/details?id=com.norvelor.HealthCheck\nWebsite: http://www.healthfit.example/health";

		String   tsharetitle = getString(R.string.share);
		
		// This intent is used only to query which installed activities accept plain-text
		// ACTION_SEND. The matching activities go to the share dialog, which is shown under the
		// tag "DAUshare".
		Intent mIntent = new Intent(Intent.ACTION_SEND);
		mIntent.setType("text/plain");
		CChongShareDialogEn  mOnekeyShare =  new CChongShareDialogEn();
		mOnekeyShare.setData(this);
		mOnekeyShare.setDauInfo(tsharetitle, sharetext_title, sharetext);
		PackageManager pm = getPackageManager();
		List<ResolveInfo> resInfo = pm.queryIntentActivities(mIntent, 0);
		mOnekeyShare.setResolveData(resInfo);
		showDialog( mOnekeyShare, "DAUshare");
		
		 
	}
}
