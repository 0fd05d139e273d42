/*
 * Shows a stress-resistance score passed in the intent, maps it to a text band and animates a
 * heart marker along a scale to the score's position. A once-per-day coin reward is requested
 * through a blocking network call keyed by "xinliKangyaCoin", and updateCoinState reads that same
 * key to hide the button once the coins are taken. Sharing builds a text message with the score
 * and offers the apps that accept plain-text sends. A banner ad always loads, and an interstitial
 * is created and shown after a delay only when the app flag and the rating helper both allow it.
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

public class XinliKangyaResultActivity extends CCSupportNetworkActivity
{
	/****************************************** Coin ********************************************/

	private View mCoinRect;
	/**
	 * Set from the "showCoin" intent extra, and true when the extra is absent; false hides the
	 * whole coin area.
	 */
	private boolean bShowCoinArea = true;
	private View mTakeBtn;
	private TextView mCoinTxt;

	/****************************************** Result ********************************************/

	private int result = 0;

	View mHeartView;
	private TextView mBpmText;
	private TextView mResultTxt;
	private static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

	/**
	 * Stays null unless shouldShowInterstitialAD returned true during creation.
	 */
	InterstitialAd mInterstitialAd;

	private void requestNewInterstitial()
	{
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	private boolean shouldShowInterstitialAD()
	{
		if (!BloodApp.getInstance().mbInterstitialAD)
		{
			return false;
		}

		return AppRatingHelper.shouldShowInterstitialAD();
    }

	final void showNewInterstitialAD()
	{
		Handler handler = new Handler(getMainLooper());
		// Posts the runnable to the main thread, to run 2500 ms after the ad request made just
		// before.
		handler.postDelayed(new KangyaResultInterstitialRunnable(this), 2500);
	}


	/**
	 * 获得金币
	 */
	final void takeCoin()
	{
		// Asks for 30 coins and sends the user's name, password and current coin count under the
		// "xinliKangyaCoin" key that updateCoinState checks. The scheduler blocks with a progress
		// message, and the callback receives the reply.
		KangyaResultCoinCallback coinCallback = new KangyaResultCoinCallback(this, this);
		CCUser user = BloodApp.getInstance().getCCUser();
		AddCoinRequest req = new AddCoinRequest(user.Username, user.Password, "30", user.Coin, "xinliKangyaCoin", coinCallback);
		RequestScheduler networkScheduler = new RequestScheduler(this);
		networkScheduler.sendBlockOperation(this, req, getString(R.string.stepcounter_taking_coin));
	}


	final void updateCoinState()
	{

		// If the coins were already collected today, the button is hidden and the text says so;
		// otherwise the button is shown with the task-done text.
		if (CheckupDataManager.hasGainCoinToday(this, "xinliKangyaCoin"))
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

	/**
	 * The bands are below 60, 60 to 75, 76 to 80, and above 80; a score of 78 fails the first two
	 * tests and returns the result_80 text.
	 */
	public String getResultTxt(int result)
	{
		if (result < 60)
		{
			return getResources().getString(R.string.cc_measure_xinli_kangya_result_60);
		}
		else if (result <= 75)
		{
			return getResources().getString(R.string.cc_measure_xinli_kangya_result_75);
		}
		else if (result <= 80)
		{
			return getResources().getString(R.string.cc_measure_xinli_kangya_result_80);
		}
		else
		{
			return getResources().getString(R.string.cc_measure_xinli_kangya_result_100);
		}
	}

	protected void gotoShareApp()
	{
		// str is the share label, a space and the score; text adds a prompt and tags, and more
		// appends the store and website links.
		final String str = getString(R.string.cc_measure_result_share_my_kangya_is) + " " + result;
		String text = str  + ";\n"
                + getString(R.string.cc_measure_result_share_try) + "\n"
                + "  #VitalApp# @VitalAppAll\n";
		String more = text
                + "Google Play: http://play.google.com/store/apps/details?id=com.norvelor.HealthCheck\n"
			    + "Website: http://www.vitalapp.example/health";

		String title = getString(R.string.share);
		CChongShareDialogEn shareDialog = new CChongShareDialogEn();
		shareDialog.setData(this);
		shareDialog.setDauInfo(title, str, more);

        // Lists the installed activities that accept a plain-text send, so the dialog can offer
        // them as targets.
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        final PackageManager pm = getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
        shareDialog.setResolveData(matches);
		showDialog(shareDialog, "DAUshare");
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState)
	{
		super.onContinueCreate(savedInstanceState);
		setContentView(R.layout.activity_result_kangya);
		setTitle(getResources().getString(R.string.cc_measure_xinli_kangya_result));
		getCCSupportActionBar().setNaviBtn(
				getResources().getString(R.string.share),
				new KangyaResultShareClickListener(this));
        findViewById(R.id.result_ly).setOnClickListener(
                new KangyaResultHistoryClickListener(this));
		// The score defaults to 0 when the "value" extra is missing, which puts it in the lowest
		// band.
		result = getIntent().getIntExtra("value", 0);
		bShowCoinArea = getIntent().getBooleanExtra("showCoin", true);
        mHeartView = findViewById(R.id.heart);
        mBpmText = (TextView) findViewById(R.id.bmp_info);
        mResultTxt = (TextView) findViewById(R.id.result_txt);

		mTakeBtn = findViewById(R.id.coin_gain);
		mCoinTxt = (TextView) findViewById(R.id.coin_info);
		mCoinRect = findViewById(R.id.coin_rect);

		if (bShowCoinArea)
		{
			mCoinRect.setVisibility(View.VISIBLE);
		}
		else
		{
			mCoinRect.setVisibility(View.GONE);
		}

		mBpmText.setText(result + "");
		mResultTxt.setText(getResultTxt(result));

        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/digital.ttf");
        mBpmText.setTypeface(type);

		mTakeBtn.setOnClickListener(new KangyaResultTakeCoinClickListener(this));
		updateCoinState();

		// Any exception while binding these buttons is caught and ignored, so the ad setup below
		// still runs.
		try
		{
			findViewById(R.id.btn_pro).setOnClickListener(new KangyaResultUpgradeClickListener(this));
			findViewById(R.id.hiit_wt).setOnClickListener(new KangyaResultSevenHiitClickListener(this));
			findViewById(R.id.abs_wt).setOnClickListener(new KangyaResultAbsClickListener(this));
			findViewById(R.id.ass_wt).setOnClickListener(new KangyaResultAssClickListener(this));
			findViewById(R.id.leg_wt).setOnClickListener(new KangyaResultLegClickListener(this));
		}
		catch (Exception e)
		{

		}

		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new KangyaResultAdListener(this, adView));
		if (shouldShowInterstitialAD())
		{
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId(INTERSTITIAL_ID);
			requestNewInterstitial();
			showNewInterstitialAD();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// ValueAnimator exists from API 11 on, so older systems skip the marker animation.
		if (Build.VERSION.SDK_INT >= 11)
		{
			// The start position is margin10 in pixels minus 18, floored at 0.
			int offset = getResources().getDimensionPixelSize(R.dimen.margin10) - 18;

            if (offset < 0)
            {
                offset = 0;
            }

			// Each quarter of the scale width covers one score band
			int totalWidth = getWindowManager().getDefaultDisplay().getWidth()
					- getResources().getDimensionPixelSize(R.dimen.margin20);
			int destWidth = 0;
            // Each band maps linearly onto one quarter of the width: 60 reaches totalWidth/4, 75
            // reaches half and 90 reaches three quarters. Scores above 90 add totalWidth/60 per
            // point. With totalWidth 1000 and a score of 70, the result is 250 + 10*1000/60 = 250
            // + 166 = 416. Multiplying before dividing keeps integer precision.
            if (result <= 60)
            {
                destWidth = result * totalWidth / 240;
            }
            else if (result <= 75)
            {
                destWidth = totalWidth / 4 + (result - 60) * totalWidth / 60;
            }
            else if (result <= 90)
            {
                destWidth = totalWidth / 2 + (result - 75) * totalWidth / 60;
            }
            else
            {
                destWidth = totalWidth * 3 / 4 + (result - 90) * totalWidth / 60;
            }

			ValueAnimator animator = null;

			destWidth += offset;
			// The end point is capped at margin10 plus totalWidth, so high scores stay on the
			// scale.
			if (destWidth > getResources().getDimensionPixelSize(R.dimen.margin10) + totalWidth)
			{
				destWidth = getResources().getDimensionPixelSize(R.dimen.margin10) + totalWidth;
			}

			// Runs from the start position to the end point over 1500 ms and hands each value to
			// the listener.
			animator = ValueAnimator.ofInt(offset, destWidth);

			animator.addUpdateListener(new KangyaResultHeartAnimatorListener(this));
			animator.setDuration(1500);
			animator.start();
		}
	}
}
