/*
 * Result screen for one heart-rate reading passed in the "rate" extra. It shows the number in a
 * digital font and wires the share, history, training and upgrade buttons. It sets up a coin claim
 * whose area the "showCoin" extra can hide, loads a banner ad and, when allowed, an interstitial
 * shown after a delay. Each resume animates from a start offset to a position that scales with the
 * rate. A claim goes out through takeCoin and returns through CoinTakeOperation, which calls
 * updateCoinState.
 */
package com.norvelor.Measure.heartrate;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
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
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.manager.AppRatingHelper;
import com.norvelor.HealthCheck.network.RequestScheduler;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.user.model.CCUser;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class HeartrateResultActivity extends CCSupportNetworkActivity {
    private boolean bShowCoinArea = true;
    private TextView mBpmText;
    private int heartRate = 110;
    /**
     * 每日开启一次
     */
    private View mCoinRect;

    private TextView mCoinTxt;

    private View mTakeBtn;
    /**
     * 强化训练
     */
    ViewGroup mSportLayout;
    View mHeartView;

    /**
     * Shared by every child of mSportLayout; it makes the clicked child the single highlighted
     * item.
     */
    private View.OnClickListener mSportOnClickListener = new SportItemClickListener(this);

    /**
     * Created only when shouldShowInterstitialAD passes, which is also the only case in which
     * InterstitialShowRunnable, the code that reads this field, gets posted.
     */
    InterstitialAd mInterstitialAd;

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Both the app-wide mbInterstitialAD switch and AppRatingHelper must agree before an
     * interstitial is requested.
     */
    private boolean shouldShowInterstitialAD() {
        if (!BloodApp.getInstance().mbInterstitialAD) {
            return false;
        }
        // 检查是否需要弹出广告
        if (AppRatingHelper.shouldShowInterstitialAD()) {
            return true;
        }
        return false;
    }

    /**
     * Each call posts one InterstitialShowRunnable. If the ad has not loaded yet, that runnable
     * calls back here, so the check repeats every 2.5 s until the ad shows or the activity is
     * finishing.
     */
    final void showNewInterstitialAD() {
        // AD will display in 2.5s
        final Handler h = new Handler(getMainLooper());
        h.postDelayed(new InterstitialShowRunnable(this), 2500);
    }

    //update coin state
    final void updateCoinState() {
        // While hasGainCoinToday reports the "heartRateCoin" flag, which CoinTakeOperation writes,
        // the claim button is hidden.
        if (CheckupDataManager.hasGainCoinToday(this, "heartRateCoin")) {
            mTakeBtn.setVisibility(View.GONE);
            mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
        } else {
            mTakeBtn.setVisibility(View.VISIBLE);
            mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
        }
    }

    final void takeCoin() {
        CoinTakeOperation callback = new CoinTakeOperation(this, this);
        CCUser user = BloodApp.getInstance().getCCUser();
        // Claims a fixed "30" using the cached user's credentials and current coin total.
        // sendBlockOperation gets the taking-coin text, and the reply goes to CoinTakeOperation.
        AddCoinRequest request = new AddCoinRequest(user.Username, user.Password, "30",
                user.Coin, "heartRateCoin", callback);
        RequestScheduler sche = new RequestScheduler(this);
        sche.sendBlockOperation(this, request, getString(R.string.stepcounter_taking_coin));
    }


    /**
     * The short text holds only the reading; the long text adds a prompt and fixed tags. The share
     * targets come from querying activities that accept a plain-text ACTION_SEND intent.
     */
    protected void gotoShareApp() {
        String textPlus = getString(R.string.cc_measure_result_share_my_heartrate_is) + " " + heartRate;
        String texttmp = textPlus + ";\n";
        texttmp += getString(R.string.cc_measure_result_share_try) + "\n";
        texttmp += "#HealthTools# @healthtoolsapp\n";
        texttmp += "Google Play: http://play.google.com/store/apps/details?id=com.norvelor.HealthCheck\n";
        texttmp += "Website: http://www.healthtools.example/health";
        String title = getString(R.string.share);
        CChongShareDialogEn share = new CChongShareDialogEn();
        share.setData(HeartrateResultActivity.this);
        share.setDauInfo(title, textPlus, texttmp);
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intent, 0);
        share.setResolveData(resInfo);
        showDialog(share, "DAUshare");
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setContentView(R.layout.activity_result_heart_rate);
        setTitle(getResources().getString(R.string.cc_measure_heartrate_result));
        getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.share), new ShareClickListener(this));
        findViewById(R.id.result_ly).setOnClickListener(new HistoryClickListener(this));

        // A missing "rate" extra gives 0, and a missing "showCoin" extra shows the coin area.
        heartRate = getIntent().getIntExtra("rate", 0);
        bShowCoinArea = getIntent().getBooleanExtra("showCoin", true);

        mHeartView = findViewById(R.id.heart);
        mBpmText = (TextView) findViewById(R.id.bmp_info);
        mSportLayout = (ViewGroup) findViewById(R.id.heart_rate_sport_list);
        mCoinRect = findViewById(R.id.coin_rect);
        mTakeBtn = findViewById(R.id.coin_gain);
        mCoinTxt = (TextView) findViewById(R.id.coin_info);
        if (bShowCoinArea) {
            mCoinRect.setVisibility(View.VISIBLE);
        } else {
            mCoinRect.setVisibility(View.GONE);
        }
        mBpmText.setText(heartRate + "");
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/digital.ttf");
        mBpmText.setTypeface(face);
        // Every child of the sport list must be a TextView, because SportItemClickListener casts
        // them.
        for (int i = 0; i < mSportLayout.getChildCount(); i++) {
            mSportLayout.getChildAt(i).setOnClickListener(mSportOnClickListener);
        }
        mTakeBtn.setOnClickListener(new TakeCoinClickListener(this));

        //update coin state
        updateCoinState();

        // An exception in this block skips the remaining listeners in it, but the ad setup below
        // still runs.
        try {
            findViewById(R.id.btn_pro).setOnClickListener(new UpgradeGuideClickListener(this));
            findViewById(R.id.hiit_wt).setOnClickListener(new HiitClickListener(this));
            findViewById(R.id.abs_wt).setOnClickListener(new AbsClickListener(this));
            findViewById(R.id.ass_wt).setOnClickListener(new AssClickListener(this));
            findViewById(R.id.leg_wt).setOnClickListener(new LegClickListener(this));

        } catch (Exception e) {

        }
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The banner becomes visible only once AdLoadListener hears that an ad has loaded.
        mAdView.setAdListener(new AdLoadListener(this, mAdView));
        if (shouldShowInterstitialAD()) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            requestNewInterstitial();
            showNewInterstitialAD();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ValueAnimator needs API 11, so older systems skip the animation.
        if (Build.VERSION.SDK_INT < 11) {
            return;
        }
        // The start offset is margin10 minus 18 pixels, floored at 0.
        int minX = getResources().getDimensionPixelSize(R.dimen.margin10) - 18;
        if (minX < 0) {
            minX = 0;
        }
        // range is the display width less margin20. Rates from 30 to 119 map linearly onto it,
        // rates below 30 map to 0 and rates of 120 or more map to the full range. With range 900
        // and a rate of 75, destX = 900 * 45 / 90 = 450, and minX is added after that.
        int range =  getWindowManager().getDefaultDisplay().getWidth() - getResources().getDimensionPixelSize(R.dimen.margin20);
        int destX = 0;
        if (heartRate < 30) {
            destX = 0;
        } else if (heartRate < 120 && heartRate >= 30) {
            destX = range * (heartRate - 30) / 90;
        } else{
            destX = range;
        }
        destX = minX + destX;
        // Caps the end point at margin10 + range, so adding minX cannot push it past that.
        if (destX > getResources().getDimensionPixelSize(R.dimen.margin10) + range) {
            destX = getResources().getDimensionPixelSize(R.dimen.margin10) + range;
        }
        // Runs for 1.5 s from minX to destX and passes each value to HeartViewAnimListener; this
        // repeats on every resume.
        ValueAnimator shrinkAnim = ValueAnimator.ofInt(minX, destX);
        shrinkAnim.addUpdateListener(new HeartViewAnimListener(this));
        shrinkAnim.setDuration(1500);
        shrinkAnim.start();
    }
}
