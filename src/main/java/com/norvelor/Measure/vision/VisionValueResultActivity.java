/*
 * Shows the result of a vision test: the score from the launching Intent is displayed with a
 * normal-or-myopia label, a text chosen by score band and a glasses-strength estimate.
 * onContinueCreate reads the extras, wires the share, history, training and coin listeners, loads
 * a banner and, when allowed, an interstitial. updateCoinState reflects the daily coin marker, and
 * takeCoin sends an AddCoinRequest for 30 coins. gotoShareApp builds its text from the same score
 * helpers and offers it with the installed plain-text sharing apps.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VisionValueResultActivity extends CCSupportNetworkActivity {
    private TextView mBpmText;
    private TextView mBpmText2;
    private TextView mResultTxt;

    private View mTakeBtn;
    private TextView mCoinTxt;
    private View mCoinRect;
    /**
     * Score from the "value" Intent extra, or 0 when the extra is missing; every label and the
     * share text derive from it.
     */
    private float mScore = 0f;

    /**
     * From the "showCoin" extra, default true; when false, the whole coin rectangle is gone,
     * though updateCoinState still runs.
     */
    private boolean bShowCoinArea = true;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        setContentView(R.layout.activity_result_vision_value);
        setTitle(getResources().getString(R.string.cc_measure_vision_value_result_title));

        getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.share), new ShareAppClickListener(this));
        findViewById(R.id.result_ly).setOnClickListener(new OpenHistoryChartListener(this));
        mScore = this.getIntent().getFloatExtra("value", 0);
        bShowCoinArea = this.getIntent().getBooleanExtra("showCoin", true);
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
        // Concatenation prints the float the way Java formats it, so 0.6f shows as 0.6.
        mBpmText.setText("" + mScore);

        // 0.8 is the cut-off: 0.8 and above are labeled normal, and anything lower, including the
        // 0 default, gets the myopia label.
        if (mScore >= 0.8f) {
            mBpmText2.setText(getResources().getString(R.string.cc_data_normal));
        } else {
            mBpmText2.setText(getResources().getString(R.string.cc_measure_vision_value_myopia));
        }

        mResultTxt.setText(getStrByScore(mScore));

        mTakeBtn.setOnClickListener(new CoinClaimListener(this));
        findViewById(R.id.goto_doex).setOnClickListener(new OpenFocusTrainIntentListener(this));

        // The coin views must be looked up before this call, since updateCoinState writes to
        // mTakeBtn and mCoinTxt.
        updateCoinState();

        // These buttons are wired inside the try, so a failure here does not stop the ad setup
        // below.
        try {
            findViewById(R.id.btn_pro).setOnClickListener(new UpgradeGuideListener(this));
            findViewById(R.id.leftright_wt).setOnClickListener(new NavigateLeftRightBallTrainListener(this));
            findViewById(R.id.circle_wt).setOnClickListener(new NavigateFocusTrainListener(this));
            findViewById(R.id.eyeexe_wt).setOnClickListener(new NavigateBlindMoveTrainListener(this));
        } catch (Exception e) {
        }

        final AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdLoadedListener(this, adView));

        // The interstitial is created only when shouldShowInterstitialAD allows it; otherwise
        // mInterstitialAd stays null.
        if (shouldShowInterstitialAD()) {
            // Create the interstitial.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            // Create ad request.
            requestNewInterstitial();
            // Loading starts first, and showNewInterstitialAD then posts the display attempt 2.5 s
            // later.
            showNewInterstitialAD();
        }
    }

    /**
     * Title is the localized prefix plus the score; the subtitle adds the short glasses verdict
     * and an invitation; the message appends the store and website lines. The dialog gets these
     * together with every activity that answers a plain-text ACTION_SEND, and is shown under the
     * DAUshare tag.
     */
    protected void gotoShareApp() {
        String title = getString(R.string.cc_measure_result_share_my_eye_is) + " " + mScore;
        String subtitile = title + ";\n" + getShortResultTxt(mScore) + ",\n" + getString(R.string.cc_measure_result_share_try) + "\n  #SampleApps# @sampleapps\n";
        String msg = subtitile + "Google Play: http://play.google.com/store/apps/details?id=com.norvelor.HealthCheck"
                + "\nWebsite: http://www.sampleapps.example/health";

        String action = getString(R.string.share);
        CChongShareDialogEn dlg = new CChongShareDialogEn();

        dlg.setData(this);
        dlg.setDauInfo(action, title, msg);

        Intent queryIntent = new Intent(Intent.ACTION_SEND);
        queryIntent.setType("text/plain");
        List<ResolveInfo> resolveInfos = this.getPackageManager().queryIntentActivities(queryIntent, 0);
        dlg.setResolveData(resolveInfos);

        showDialog(dlg, "DAUshare");
    }

    /**
     * A null platform shows the share_failed toast instead of sharing.
     */
    private void checkAndShare(SharePlatform platform) {
        if (platform == null) {
            showToast(getString(R.string.share_failed));
        } else {
            platform.share();
        }
    }

    /**
     * Formats the current moment as yyyy-MM-dd in the device's default time zone.
     */
    private String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Starts with the localized your-vision text, the score and the short verdict, then appends
     * one explanation by band: 1 and above, 0.6 up to 1, 0.2 up to 0.6, below 0.2. For example,
     * 0.7 gets the 0.6 band text.
     */
    private String getStrByScore(float cur_score) {
        String msg = getString(R.string.cc_measure_vision_result_your_vision) + " " + cur_score + "，" + getShortResultTxt(mScore) + "\n";
        if (cur_score >= 1) {
            msg += getResources().getString(R.string.cc_measure_vision_value_result_10);
        } else if (cur_score >= 0.6f) {
            msg += getResources().getString(R.string.cc_measure_vision_value_result_6);
        } else if (cur_score >= 0.2f) {
            msg += getResources().getString(R.string.cc_measure_vision_value_result_2);
        } else {
            msg += getResources().getString(R.string.cc_measure_vision_value_result_0);
        }
        return msg;
    }

    /**
     * Scores of 1 or more get the no-glasses text; lower scores get the degree prefix plus
     * getGlassesDegree, so 0.45 yields the 0.4 band string.
     */
    private String getShortResultTxt(float cur_score) {
        String msg;

        if (cur_score >= 1) {
            msg = getString(R.string.cc_measure_vision_result_need_no_ware);
        } else {
            msg = getString(R.string.cc_measure_vision_result_degree_is) + " " + getGlassesDegree(cur_score);
        }

        return msg;
    }

    /**
     * Descending thresholds pick the first band the score reaches, so 0.27 returns the 0.25 band
     * string, and anything under 0.1, negatives included, returns the last string; 1.0 and above
     * return an empty string.
     */
    private String getGlassesDegree(float fDegree) {
        if (fDegree >= 1.0f) {
            return "";
        } else if (fDegree >= 0.8f) {
            return getString(R.string.cc_measure_vision_result_100);
        } else if (fDegree >= 0.6f) {
            return getString(R.string.cc_measure_vision_result_150);
        } else if (fDegree >= 0.5f) {
            return getString(R.string.cc_measure_vision_result_200);
        } else if (fDegree >= 0.4f) {
            return getString(R.string.cc_measure_vision_result_250);
        } else if (fDegree >= 0.3f) {
            return getString(R.string.cc_measure_vision_result_350);
        } else if (fDegree >= 0.25f) {
            return getString(R.string.cc_measure_vision_result_400);
        } else if (fDegree >= 0.2f) {
            return getString(R.string.cc_measure_vision_result_450);
        } else if (fDegree >= 0.15f) {
            return getString(R.string.cc_measure_vision_result_500);
        } else if (fDegree >= 0.12f) {
            return getString(R.string.cc_measure_vision_result_600);
        } else if (fDegree >= 0.1f) {
            return getString(R.string.cc_measure_vision_result_650);
        } else {
            return getString(R.string.cc_measure_vision_result_1000);
        }
    }

    /**
     * The Handler is bound to the main looper, so the runnable runs on the UI thread after 2500
     * ms; each call posts one more delayed attempt.
     */
    final void showNewInterstitialAD() {
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(new InterstitialShowRunnable(this), 2500);
    }

    /**
     * Needs mInterstitialAd to be assigned first, as onContinueCreate does just before calling it.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * AppRatingHelper is consulted only when the app-wide mbInterstitialAD flag is set; both must
     * agree.
     */
    private boolean shouldShowInterstitialAD() {
        if (!BloodApp.getInstance().mbInterstitialAD) {
            return false;
        } else {
            return AppRatingHelper.shouldShowInterstitialAD();
        }
    }

    /**
     * Package-visible so the delayed show runnable can reach it; null unless creation was allowed.
     */
    InterstitialAd mInterstitialAd;

    /**
     * A coin already recorded today under visionValueCoin hides the claim button and shows the
     * already-gained text; otherwise, the button appears with the task-done text.
     */
    final void updateCoinState() {
        if (CheckupDataManager.hasGainCoinToday(this, "visionValueCoin")) {
            mTakeBtn.setVisibility(View.GONE);
            mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
        } else {
            mTakeBtn.setVisibility(View.VISIBLE);
            mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
        }
    }

    /**
     * Sends the stored username, password and current balance with an amount of 30 under the
     * visionValueCoin key; the reply goes to CoinRewardCallback, and the taking-coin text is
     * passed to sendBlockOperation.
     */
    final void takeCoin() {
        CoinRewardCallback receiver = new CoinRewardCallback(this, this);
        CCUser ccUser = BloodApp.getInstance().getCCUser();
        AddCoinRequest request = new AddCoinRequest(ccUser.Username, ccUser.Password, "30", ccUser.Coin, "visionValueCoin", receiver);
        RequestScheduler scheduler = new RequestScheduler(this);
        scheduler.sendBlockOperation(this, request, this.getString(R.string.stepcounter_taking_coin));
    }


}
