/*
 * Shows the Zibi quiz score passed in the "value" extra: the number in a digital font, a
 * three-band verdict and a heart marker animated along a three-part scale. It also offers a
 * once-a-day coin claim tracked under xinliZibiCoin, workout and upgrade links, sharing through
 * gotoShareApp, a banner ad and, when allowed, a delayed interstitial.
 */
package com.norvelor.Measure.xinli;

import android.animation.ValueAnimator;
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
import com.norvelor.Common.Utility.SNSUtils.SharePlatform;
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

public class XinliZibizhengResultActivity extends CCSupportNetworkActivity
{
	/**
	 * Score from the launching intent, 0 when absent; drives the text, verdict and heart position.
	 */
	private int result = 0;
	private TextView mBpmText;
	private View mTakeBtn;
	private TextView mCoinTxt;
	private TextView mResultTxt;
	View mHeartView;

	/**
	 * Shows the share_failed toast when no platform was resolved, otherwise delegates to the
	 * platform's share.
	 */
	private void checkAndShare(SharePlatform platform)
	{
		if (platform == null)
			showToast(getString(R.string.share_failed));
		else
			platform.share();
	}
	
	/**
	 * Null unless shouldShowInterstitialAD held during onContinueCreate; requestNewInterstitial
	 * needs it set.
	 */
	InterstitialAd mInterstitialAd;
	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder()
	        .build();

	    mInterstitialAd.loadAd(adRequest);
	}
	
	/**
	 * The app-wide mbInterstitialAD flag must be on before AppRatingHelper is even asked.
	 */
	private boolean shouldShowInterstitialAD()
	{
		if (!BloodApp.getInstance().mbInterstitialAD)
		{
			return false;
		}
		else
		{
			return AppRatingHelper.shouldShowInterstitialAD();
		}
	}
	
	
	
	/**
	 * Posts ZibizhengResultInterstitialRunnable on the main looper after 2500 ms, whichever thread
	 * calls this.
	 */
	final void showNewInterstitialAD()
	{
		Handler mainLooperHandler = new Handler(getMainLooper());
		mainLooperHandler.postDelayed(new ZibizhengResultInterstitialRunnable(this), 2500);
	}
	
	final void takeCoin()
	{
		ZibizhengResultCoinCallback ca = new ZibizhengResultCoinCallback(this, this);
		
		CCUser user = BloodApp.getInstance().getCCUser();
		// Asks for 30 coins under xinliZibiCoin, the key updateCoinState checks, sending the
		// user's current Coin total; the scheduler also gets a progress message string.
		final AddCoinRequest req = new AddCoinRequest(user.Username,
				user.Password, "30", user.Coin, "xinliZibiCoin", ca);
		RequestScheduler scheduler = new RequestScheduler(this);
		scheduler.sendBlockOperation(this, req, getString(R.string.stepcounter_taking_coin));
	}
	
	final void updateCoinState()
	{
        // A claim recorded today under xinliZibiCoin hides the button and shows the already-gained
        // text; otherwise the button shows with the task-done text.
        if (CheckupDataManager.hasGainCoinToday(this, "xinliZibiCoin"))
        {
        	mTakeBtn.setVisibility(View.GONE);
        	mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
        }
        else
        {
        	mTakeBtn.setVisibility(View.VISIBLE);
        	mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
        }
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState)
	{
		super.onContinueCreate(savedInstanceState);
		this.setContentView(R.layout.activity_result_zibizheng);
		this.setTitle(getResources().getString(R.string.cc_measure_xinli_zibi_result));
		getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.share), new ZibizhengResultShareClickListener(this));
		
		View ff = findViewById(R.id.result_ly);
		ff.setOnClickListener(new ZibizhengResultHistoryClickListener(this));
		
		Intent intent = this.getIntent();
		this.result = intent.getIntExtra("value", 0);
		
		mHeartView = findViewById(R.id.heart);
		mBpmText = (TextView)findViewById(R.id.bmp_info);
		mTakeBtn = findViewById(R.id.coin_gain);
		mCoinTxt = (TextView)findViewById(R.id.coin_info);
		mResultTxt = (TextView)findViewById(R.id.result_txt);
		mBpmText.setText("" + this.result);
		mResultTxt.setText(getResultTxt(result));
		// createFromAsset throws if fonts/digital.ttf is missing, aborting creation.
		Typeface face=Typeface.createFromAsset(getAssets(), "fonts/digital.ttf");

        mBpmText.setTypeface(face);
        
        mTakeBtn.setOnClickListener(new ZibizhengResultTakeCoinClickListener(this));
		updateCoinState();
     
		
		// findViewById returns null for an id absent from the layout; the exception is swallowed,
		// so listeners after the first missing view are not attached.
		try
		{
			findViewById(R.id.btn_pro).setOnClickListener(new ZibizhengResultUpgradeClickListener(this));
			findViewById(R.id.hiit_wt).setOnClickListener(new ZibizhengResultSevenHiitClickListener(this));
			findViewById(R.id.abs_wt).setOnClickListener(new ZibizhengResultAbsClickListener(this));
			findViewById(R.id.ass_wt).setOnClickListener(new ZibizhengResultAssClickListener(this));
			findViewById(R.id.leg_wt).setOnClickListener(new ZibizhengResultLegClickListener(this));
		}
		catch (Exception e)
		{
			
		}
		//----------------------------ad---------------------------
		AdView adv = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adv.loadAd(adRequest);
		adv.setAdListener(new ZibizhengResultAdListener(this, adv));
		// The interstitial is created, requested and scheduled together; showNewInterstitialAD
		// posts its runnable 2.5 s after the load request.
		if (this.shouldShowInterstitialAD())
		{
			// Create the interstitial.
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			requestNewInterstitial();
			showNewInterstitialAD();
		}
	}

	public String getResultTxt(int result)
	{
		// Three bands: below 26, 26 to 31 inclusive, and above 31; e.g. 25 gives result_0, 26 and
		// 31 give result_31, 32 gives result_53.
		if (result < 26)
		{
			return getResources().getString(R.string.cc_measure_xinli_zibi_result_0);
		}
		else if (result <= 31)
		{
			return getResources().getString(R.string.cc_measure_xinli_zibi_result_31);
		}
		else
		{
			return getResources().getString(R.string.cc_measure_xinli_zibi_result_53);
		}
	}
	
	/**
	 * Returns one of three fixed literal phrases, chosen by the same bands as getResultTxt.
	 */
	public String getShortResultTxt(int result)
	{
		String des = "";
		if (result < 26)
		{
			des = "我没有自闭的倾向";
		}
		else if (result <= 31)
		{
			des = "我有轻微的自闭倾向";
		}
		else
		{
			des = "我有一定的自闭倾向";
		}
		return des;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// ValueAnimator needs API 11; older devices keep the layout's margin.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			
	        // Start is margin10 minus 18 px, clamped at 0 so a small margin cannot give a negative
	        // left margin.
	        int beginning = getResources().getDimensionPixelSize(R.dimen.margin10) - 18;
	        if (beginning < 0)
	        {
	        	beginning = 0;
	        }
	        int total = getWindowManager().getDefaultDisplay().getWidth() - getResources().getDimensionPixelSize(R.dimen.margin20);
	        int target;
			// Scores up to 26 start at the left edge, 27 to 31 at a third of the width and above
			// 31 at two thirds, each point adding total/93 px. E.g. total 900, beginning 12: score
			// 20 gives 12 + 18000/93 = 205; score 30 gives 12 + 300 + 3600/93 = 350, using integer
			// division.
			if (this.result <= 26)
			{
				target = beginning + this.result * total / 93;
			}
			else if (this.result <= 31)
			{
				target = beginning + total/3 + (this.result-26) * total / 93;
			}
			else
			{
				target = beginning + total*2/3 + (this.result-31) * total / 93;
			}
			// Caps the marker at total plus margin10, whatever the score.
			if (target > total + getResources().getDimensionPixelSize(R.dimen.margin10))
			{
				target = total + getResources().getDimensionPixelSize(R.dimen.margin10);
			}
			
	        // Animates from beginning to target over 1.5 s on every resume, so returning to the
	        // screen replays it.
	        ValueAnimator heartMarginAnimator = ValueAnimator.ofInt(beginning, target);
	        heartMarginAnimator.addUpdateListener(new ZibizhengResultHeartAnimatorListener(this));
	        heartMarginAnimator.setDuration(1500);
	        heartMarginAnimator.start(); 
		}
	}

    /**
     * Builds a short text (share label plus score) and a long text adding a try-it line, a tag
     * line and store and website links. It then opens CChongShareDialogEn under tag DAUshare,
     * listing every activity that answers a plain-text ACTION_SEND.
     */
    protected void gotoShareApp()
    {
		String description = "";
		
			String shortDescription = getString(R.string.cc_measure_result_share_my_zibi_is) + " " + this.result;
			description += shortDescription;
		
		description += ";\n" + getString(R.string.cc_measure_result_share_try) + "\n  #SampleApp# @SampleAppTeam\n";
		description += "Google Play: http://play.google.com/store/apps/details?id=com.norvelor.HealthCheck\nWebsite: http://www.healthapp.example/health";
        String title = getString(R.string.share);
    	CChongShareDialogEn dialog = new CChongShareDialogEn();
        dialog.setData(this);
        dialog.setDauInfo(title, shortDescription, description);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        PackageManager pm = getPackageManager();
        List<ResolveInfo> activityList = pm.queryIntentActivities(intent, 0);
        dialog.setResolveData(activityList);
        showDialog(dialog, "DAUshare");
    }
}
