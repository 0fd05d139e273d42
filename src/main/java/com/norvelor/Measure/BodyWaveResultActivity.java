/*
 * Shows the results of a combined measurement passed in intent extras: blood pressure, heart rate,
 * oxygen, a wave list and a heart-rate list. Each value gets a text verdict based on thresholds.
 * It works out a coin reward from which checkup types have no record today, lets the user claim it
 * with AddCoinRequest, sends the heart-rate list for emotion rating, loads a banner ad, and may
 * schedule an interstitial ad. Views must be bound before getmCoinNumCheck, which writes to them,
 * and before updateCoinState.
 */
package com.norvelor.Measure;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.WaveView;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.Common.Utility.SNSUtils.CChongShareDialogEn;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.manager.AppRatingHelper;
import com.norvelor.HealthCheck.network.RequestScheduler;
import com.norvelor.Measure.bloodpressure.BloodPressureUtils;
import com.norvelor.Measure.emotion.EmotionRateRequest;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.user.model.CCUser;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BodyWaveResultActivity extends CCSupportNetworkActivity {

	/**
	 * These defaults are replaced in onContinueCreate by getIntExtra with a default of 0, so a
	 * missing extra gives 0.
	 */
	private int nHighBloodPressure = 110;
	private int nLowBloodPressure = 70;
	private int nHeartReate = 70;
	private int nOxygen = 97;
	/**
	 * Wave samples from the "wave" extra; this is null when the extra is absent.
	 */
	private ArrayList<String> nWave;

	private TextView mBloodPressValue;
	private TextView mHeartRateValue;
	private TextView mOxygenValue;
	private TextView mBloodPressContent;
	private TextView mHeartRateContent;
	private TextView mOxygenContent;
	private WaveView mWaveView;
	private TextView mEmoValue;
	/**
	 * Package-visible emotion text, read back by getEmotionStr when building the share text.
	 */
	TextView mEmoContent;

	private CheckedTextView mBloodPressCoin;
	private CheckedTextView mHeartRateCoin;
	private CheckedTextView mOxygenCoin;
	private CheckedTextView mWaveCoin;
	private CheckedTextView mEmoCoin;

	private TextView mCoinDone;
	private TextView mCoinTxt;
	private View mTakeBtn;
	/**
	 * When true, updateCoinState shows the claimed message and hides the button; nothing in this
	 * class sets it.
	 */
	boolean mbHadTake = false;
	/**
	 * Coin amount from getmCoinNumCheck, from 0 up to 170.
	 */
	private int mCoinNum = 0;

	/**
	 * Today's local date as yyyy-MM-dd, used as the key for the per-day record lookup.
	 */
	private String getCurrentDate() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String str = sdf.format(date);
		return str;
	}

	/**
	 * Blood pressure is worth 50 and each of the other four types 30. A type already recorded
	 * today gets the "had gain" label instead and adds nothing. For example, only heart rate
	 * recorded gives 50+30+30+30=140, and all five recorded gives 0. The first branch assigns
	 * rather than adds, which comes to the same because the total starts at 0.
	 */
	private int getmCoinNumCheck() {
		int tmpCoinNum = 0;
		if (hasCheckToday("bloodPressureCoin")) {
			mBloodPressCoin.setText(getResources().getText(R.string.cc_coin_had_gain));
		} else {
			tmpCoinNum = 50;
		}
		if (hasCheckToday("heartRateCoin")) {
			mHeartRateCoin.setText(getResources().getString(R.string.cc_coin_had_gain));
		} else {
			tmpCoinNum += 30;
		}
		if (hasCheckToday("oxygenCoin")) {
			mOxygenCoin.setText(getResources().getString(R.string.cc_coin_had_gain));
		} else {
			tmpCoinNum += 30;
		}
		if (hasCheckToday("waveCoin")) {
			mWaveCoin.setText(getResources().getString(R.string.cc_coin_had_gain));
		} else {
			tmpCoinNum += 30;
		}
		if (hasCheckToday("emoCoin")) {
			mEmoCoin.setText(getResources().getString(R.string.cc_coin_had_gain));
		} else {
			tmpCoinNum += 30;
		}

		return tmpCoinNum;
	}

	private boolean hasCheckToday(String strType) {
		// getTijianItemByDay must return an object; only its value is checked.
		String data = CheckupDataManager.getInstance(this).getTijianItemByDay(getCurrentDate(), strType).getValue();
		// A null or empty value counts as not recorded today.
		if (TextUtils.isEmpty(data)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * These listeners are built when the field is initialised, and onContinueCreate attaches them
	 * to the parent rows of the result views.
	 */
	private View.OnClickListener mBloodPressureClick = new BloodPressureHistoryClickListener(this);

	private View.OnClickListener mHeartRateClick = new HeartRateHistoryClickListener(this);

	private View.OnClickListener mOxygenClick = new OxygenHistoryClickListener(this);

	private View.OnClickListener mWaveClick = new WaveListClickListener(this);

	private View.OnClickListener mEmoClick = new EmoListClickListener(this);

	/**
	 * Maps a level from BloodPressureUtils to its long description. Only levels 1 to 6 and 11 are
	 * mapped, and any other level returns -1.
	 */
	private int getLongResourceIDByLevel(int m_level) {
		int back = -1;
		switch (m_level) {
		case 1:
			back = R.string.long_result_blood_one;
			break;
		case 2:
			back = R.string.long_result_blood_two;
			break;
		case 3:
			back = R.string.long_result_blood_three;
			break;
		case 4:
			back = R.string.long_result_blood_four;
			break;
		case 5:
			back = R.string.long_result_blood_five;
			break;
		case 6:
			back = R.string.long_result_blood_six;
			break;
		case 11:
			back = R.string.long_result_blood_seven;
			break;
		}
		return back;
	}

	String getKKKContent(float rate) {
		// The bound is exclusive: 0.49 or above, such as 0.5, gives the high text.
		if (rate < 0.49) {
			return getResources().getString(R.string.cc_bodywave_kkk_normal);
		} else {
			return getResources().getString(R.string.cc_bodywave_kkk_high);
		}
	}

	/**
	 * Below 50 gives slow, 50 to 94 gives normal, and 95 or above gives fast; for example, 95
	 * gives fast.
	 */
	String getHeartRateContent(int rate) {
		if (rate < 50) {
			return getResources().getString(R.string.cc_bodywave_heart_rate_slow);
		} else if (rate < 95) {
			return getResources().getString(R.string.cc_bodywave_heart_rate_normal);
		} else {
			return getResources().getString(R.string.cc_bodywave_heart_rate_fast);
		}
	}

	String getOxygenContent(int oxygen) {
		// 94 itself gives the normal text.
		if (oxygen < 94) {
			return getResources().getString(R.string.cc_bodywave_oxygen_slow);
		} else {
			return getResources().getString(R.string.cc_bodywave_oxygen_normal);
		}
	}

	/**
	 * Heart-rate series from the "emokit" extra, sent for emotion rating.
	 */
	ArrayList<Integer> mHr;

	private void getEmoData() {
		EmoResultCallback cb = new EmoResultCallback(this, this);
		// ArrayList.toString gives "[70, 72]", and stripping the brackets sends "70, 72".
		String strData = mHr.toString().replace("[", "").replace("]", "");
		EmotionRateRequest req_post = new EmotionRateRequest(strData, cb);
		RequestScheduler scheduler = new RequestScheduler(this);
		scheduler.sendOperation(req_post);
	}

	/**
	 * Any '-' in the string picks the sad face, so "-3" is sad and "3" is smiling.
	 */
	public int getFaceIdByData(String str) {
		if (str.contains("-")) {
			return R.drawable.face_rili_prinksad;
		} else {
			return R.drawable.face_rili_prinksmile;
		}
	}

	/**
	 * Only created when shouldShowInterstitialAD allows it.
	 */
	InterstitialAd mInterstitialAd;

	@Override
	protected void onResume() {
		super.onResume();
		// The null check covers layouts that lack the Hiit_ad view.
		if (null != findViewById(R.id.Hiit_ad)) {
			findViewById(R.id.Hiit_ad).requestFocus();
		}
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setContentView(R.layout.activity_body_wave_result);

		setTitle(getString(R.string.cc_bodywave_result));

		getCCSupportActionBar().setNaviBtn(getString(R.string.share), new ShareAppClickListener(this));

		// Each missing extra gives 0, not the field defaults.
		nHighBloodPressure = getIntent().getIntExtra("high", 0);
		nLowBloodPressure = getIntent().getIntExtra("low", 0);
		nHeartReate = getIntent().getIntExtra("hr", 0);
		nOxygen = getIntent().getIntExtra("oxygen", 0);
		nWave = getIntent().getStringArrayListExtra("wave");
		mHr = getIntent().getIntegerArrayListExtra("emokit");

		mBloodPressValue = (TextView) findViewById(R.id.blood_pressure_value);
		mHeartRateValue = (TextView) findViewById(R.id.heartrate_value);
		mOxygenValue = (TextView) findViewById(R.id.oxygen_value);
		mBloodPressContent = (TextView) findViewById(R.id.blood_pressure_content);
		mHeartRateContent = (TextView) findViewById(R.id.heartrate_content);
		mOxygenContent = (TextView) findViewById(R.id.oxygen_content);
		mWaveView = (WaveView) findViewById(R.id.wave_view);
		mEmoValue = (TextView) findViewById(R.id.emokit_value);
		mEmoContent = (TextView) findViewById(R.id.emokit_content);

		mBloodPressCoin = (CheckedTextView) findViewById(R.id.blood_pressure_coin);
		mHeartRateCoin = (CheckedTextView) findViewById(R.id.heartrate_coin);
		mOxygenCoin = (CheckedTextView) findViewById(R.id.oxygen_coin);
		mWaveCoin = (CheckedTextView) findViewById(R.id.wave_coin);
		mEmoCoin = (CheckedTextView) findViewById(R.id.emokit_coin);

		// Must run after the coin views are bound, because it sets their labels.
		mCoinNum = getmCoinNumCheck();

		// The level comes from both pressures and chooses the long text at the setText call that
		// follows.
		int level = BloodPressureUtils.getBloodPressLevel(nHighBloodPressure, nLowBloodPressure);
		mBloodPressValue.setText(nHighBloodPressure + "/" + nLowBloodPressure);
		mHeartRateValue.setText("" + nHeartReate);
		mOxygenValue.setText("" + nOxygen);

		((View) mBloodPressContent.getParent()).setOnClickListener(mBloodPressureClick);
		((View) mHeartRateContent.getParent()).setOnClickListener(mHeartRateClick);
		((View) mOxygenContent.getParent()).setOnClickListener(mOxygenClick);
		((View) mWaveView.getParent()).setOnClickListener(mWaveClick);
		((View) mEmoContent.getParent()).setOnClickListener(mEmoClick);

		mBloodPressContent.setText(getResources().getText(getLongResourceIDByLevel(level)));
		mHeartRateContent.setText(getHeartRateContent(this.nHeartReate));
		mOxygenContent.setText(getOxygenContent(this.nOxygen));
		mWaveView.updateVisualizer(nWave);

		mTakeBtn = findViewById(R.id.coin_gain);
		mCoinTxt = (TextView) findViewById(R.id.coin_info);
		mCoinDone = (TextView) findViewById(R.id.coin_info_done);
		mTakeBtn.setOnClickListener(new TakeCoinClickListener(this));

		// Runs after mCoinNum and the coin views are set.
		updateCoinState();

		// The emotion request goes out as soon as the screen is created.
		getEmoData();

		// Any exception stops the wiring and is swallowed, so the buttons after the failing one
		// stay without listeners.
		try {
			findViewById(R.id.btn_pro).setOnClickListener(new UpgradeGuideClickListener(this));
			findViewById(R.id.hiit_wt).setOnClickListener(new SevenHiitClickListener(this));
			findViewById(R.id.abs_wt).setOnClickListener(new AbsExerciseClickListener(this));
			findViewById(R.id.ass_wt).setOnClickListener(new AssExerciseClickListener(this));
			findViewById(R.id.leg_wt).setOnClickListener(new LegExerciseClickListener(this));
		} catch (Exception x) {
		}

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new BannerAdListener(this, adView));

		// The interstitial is only built and scheduled when both conditions in
		// shouldShowInterstitialAD hold.
		if (shouldShowInterstitialAD()) {
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			requestNewInterstitial();
			// The show is scheduled right after the load request, so the ad has 2.5 seconds to
			// load.
			showNewInterstitialAD();
		}
	}

	/**
	 * Needs the app's mbFastCheckInterstitialAD flag and then AppRatingHelper's decision.
	 */
	private boolean shouldShowInterstitialAD() {
		if (!BloodApp.getInstance().mbFastCheckInterstitialAD)
			return false;
		else
			return AppRatingHelper.shouldShowInterstitialAD();
	}

	final void showNewInterstitialAD() {
		// Posts on the main looper, so InterstitialAdRunnable runs on the UI thread after 2500 ms.
		Handler handler = new Handler(this.getMainLooper());
		handler.postDelayed(new InterstitialAdRunnable(this), 2500L);
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Always refreshes the count. Once claimed, it swaps the message and hides the button, and
	 * nothing here shows it again.
	 */
	final void updateCoinState() {
		mCoinTxt.setText("" + this.mCoinNum);
		if (mbHadTake) {
			mCoinDone.setText(getResources().getString(R.string.cc_coin_you_had_gain));
			mTakeBtn.setVisibility(View.GONE);
		}
	}

	final void takeCoin() {
		// Only a negative count is rejected, so a count of 0 still sends a request.
		if (this.mCoinNum < 0) {
			this.showToast(getResources().getString(R.string.cc_no_health_coin));
			return;
		}
		CoinRewardCallback cb = new CoinRewardCallback(this, this);
		CCUser user = BloodApp.getInstance().getCCUser();
		// Sends the logged-in user's name, password, current coins, the amount as text and the
		// source "fast_check"; the blocking send shows the taking-coin message.
		AddCoinRequest req_post = new AddCoinRequest(user.Username, user.Password, this.mCoinNum + "", user.Coin,
				"fast_check", cb);
		RequestScheduler scheduler = new RequestScheduler(this);
		scheduler.sendBlockOperation(this, req_post, getString(R.string.stepcounter_taking_coin));
	}

	/**
	 * Empty text gives "", otherwise "label: text;\n"; for example, text "calm" becomes the
	 * emotion label plus ": calm;\n".
	 */
	String getEmotionStr() {
		String str = mEmoContent.getText().toString();
		if (TextUtils.isEmpty(str)) {
			str = "";
		} else {
			str = getString(R.string.cc_data_emo) + ": " + str + ";\n";
		}
		return str;
	}

	protected void gotoShareApp() {
		// The short text holds only blood pressure, for example "... 120/ 80;". The long text adds
		// heart rate, oxygen, tags and store and site lines.
		String str = getString(R.string.cc_measure_result_share_my_bp_is) + " " + this.nHighBloodPressure + "/ "
				+ this.nLowBloodPressure + ";";
		String strall = "";
		strall = getString(R.string.cc_measure_result_share_my_bp_is) + " " + this.nHighBloodPressure + "/ "
				+ this.nLowBloodPressure + ";\n";
		strall += getString(R.string.cc_measure_result_share_my_heartrate_is) + "  " + this.nHeartReate + ";\n";
		strall += getString(R.string.cc_measure_result_share_my_oxygen_is) + "  " + this.nOxygen + ";\n";
		strall += " #Vendor# @VendorApp\n";

		strall += "Google Play: http://play.google.com/store/apps/details?id=com.norvelor.HealthCheck\n"
				+ "Website: http://www.vendor.example/health";

		String title = getString(R.string.share);

		CChongShareDialogEn share_dialog = new CChongShareDialogEn();
		share_dialog.setData(this);
		share_dialog.setDauInfo(title, str, strall);
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		// Lists the apps that accept a text/plain ACTION_SEND, as share targets for the dialog.
		List<ResolveInfo> rlist = this.getPackageManager().queryIntentActivities(sendIntent, 0);
		share_dialog.setResolveData(rlist);
		this.showDialog(share_dialog, "DAUshare");
	}
}
