/*
 * Runs a fingertip camera measurement and turns it into a blood-pressure estimate. startCardio
 * opens camera 0 with the torch on and hands this fragment to CameraPreview as its CardioCallback.
 * Every wave frame adds to a running K mean. Every beat stores the heart rate, refreshes the
 * readout and, on the first beat, starts a one-second Timer whose step task ends in
 * showResultPage. The run's state lives only in these fields, so startCardio must reset them
 * before each run and stopCardio must run before the fragment leaves the screen.
 */
package com.fennonex.cardioface;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennonex.cardioface.callback.CardioCallback;
import com.fennonex.cardioface.camera.views.ArcView;
import com.fennonex.cardioface.camera.views.CameraPreview;
import com.norvelor.G7Annotation.Fragment.G7Fragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 血压测量: press and hold the mask while the back camera (torch on) reads the fingertip; once
 * beats are found, 30 one-second steps run and the estimate is reported.
 * <p>
 * The pressure estimate: K = (mean - min) / (max - min) of the pulse wave over its last seconds
 * (the form factor of the wave; about 0.3-0.4 for a supple artery, higher when the wave is
 * blunted by stiff, high-resistance vessels), averaged over the frames measured. Then
 * high = 110 + 0.5 (hr - 70) + 100 (K - 0.35) and low = 72 + 0.3 (hr - 70) + 60 (K - 0.35), mmHg,
 * a rise with the heart rate and with K around an ideal 110/72.
 */
public class BloodPressureFragment extends G7Fragment implements CardioCallback {
	/**
	 * Non-null exactly while a measurement holds the camera; onPause, onBackPressedFragment and
	 * startCardio test it to tell whether one is running.
	 */
	Camera mCamera;
	CameraPreview mPreview;
	private FrameLayout mCameraLayout;
	/**
	 * Held from startCardio until stopCardio, keeping the screen bright for the whole measurement.
	 */
	private PowerManager.WakeLock mWakeLock = null;
	/**
	 * Created on the first beat and cancelled in stopCardio; null means no steps are running.
	 */
	private Timer mTimer;
	/**
	 * Mirrors the preview's last reported running state; startCardio passes its negation to
	 * setRunning.
	 */
	private boolean isRunning = false;
	/**
	 * When true, showResultPage also opens the result activity.
	 */
	boolean mbShowResult = false;
	ScoreResultListener mCb = null;

	View mCCGuide;
	View mCCWork;
	View mViewMask;
	View mGoSetting;
	View mPressEffectView;
	TextView mHeartRateLog;
	TextView mKLog;
	TextView mJLog;
	TextView mGuideInfo;
	TextView mBpmTextPressureH;
	TextView mBpmTextPressureL;
	ArcView mArcViewBH;
	ArcView mArcViewBL;
	/**
	 * Set once the result is reported; it blocks a second report and turns later heart-rate
	 * callbacks into no-ops until the next startCardio clears it.
	 */
	boolean mbHadResult = false;
	int mDataRemain = 0;
	Handler mHandler = new MeasureHandler(this);

	/** The latest heart rate in beats per minute, 0 until the first beats are found. */
	int mCurHr = 0;
	/**
	 * Running sum and count of per-frame K values, which getK divides.
	 */
	private float mKSum = 0;
	private int mKNum = 0;
	/** The latest pulse wave. */
	float[] mCurve = new float[0];

	public void setCb(ScoreResultListener cb) {
		mCb = cb;
	}

	public void setShowResult(boolean show) {
		mbShowResult = show;
	}

	protected int getLayoutId() {
		return LayoutResources.fragment_blood_pressure;
	}

	/**
	 * Subclasses return their own step task; the timer schedules whatever this returns.
	 */
	protected TimerTask newTimerTask() {
		return new BodyWaveTimerTask(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(getLayoutId(), null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
		view.invalidate();
	}

	@Override
	protected void initView(View root) {
		super.initView(root);
		mCCGuide = findViewById(ViewIds.cc_guide);
		mCCWork = findViewById(ViewIds.cc_work);
		mViewMask = findViewById(ViewIds.phoneMeasureMask);
		mGoSetting = findViewById(ViewIds.cc_go_to_setting);
		mPressEffectView = findViewById(ViewIds.press_effect);
		mHeartRateLog = (TextView) findViewById(ViewIds.heart_rate_current_log);
		mKLog = (TextView) findViewById(ViewIds.k_log);
		mJLog = (TextView) findViewById(ViewIds.j_log);
		mGuideInfo = (TextView) findViewById(ViewIds.guide_info);
		mBpmTextPressureH = (TextView) findViewById(ViewIds.bmp_info_high_blood_pressure);
		mBpmTextPressureL = (TextView) findViewById(ViewIds.bmp_info_low_blood_pressure);
		mArcViewBH = (ArcView) findViewById(ViewIds.arcview_blood_high);
		mArcViewBL = (ArcView) findViewById(ViewIds.arcview_blood_low);
		mCameraLayout = (FrameLayout) findViewById(ViewIds.camera_layout_area);

		findViewById(ViewIds.cc_time_dao).setOnClickListener(new BloodPressureGuideClickListener(this));
		mViewMask.setOnTouchListener(new PressTouchListener(this));
		mGoSetting.setVisibility(View.GONE);
		mGoSetting.setOnClickListener(new OpenSettingsClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every return to the screen goes back to the guide, with the mask hidden and the work
		// area invisible.
		mViewMask.setVisibility(View.GONE);
		mCCWork.setVisibility(View.INVISIBLE);
		mCCGuide.setVisibility(View.VISIBLE);

		AdView adView = (AdView) findViewById(ViewIds.adView);
		// A fresh ad is requested on each resume, and subclasses supply their own listener by
		// overriding newAdListener.
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(newAdListener(adView));
	}

	protected com.google.android.gms.ads.AdListener newAdListener(AdView adView) {
		return new AdLoadedListener(this, adView);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Leaving the screen mid-measurement releases the camera, torch, wake lock and timer.
		if (mCamera != null) {
			stopCardio();
		}
	}

	/**
	 * Back while measuring stops the measurement; otherwise the activity handles it.
	 */
	public boolean onBackPressedFragment() {
		if (mCamera != null) {
			stopCardio();
			return true;
		}
		return false;
	}

	/**
	 * Centres the press mark on the finger, in the mask's coordinates.
	 */
	final void movePressEffectToPos(int x, int y) {
		mPressEffectView.setX(x - mPressEffectView.getWidth() / 2);
		mPressEffectView.setY(y - mPressEffectView.getHeight() / 2);
	}

	boolean startCardio() {
		if (mCamera != null) {
			return true;
		}
		// ON_AFTER_RELEASE keeps the screen lit a little longer after the lock is released.
		mWakeLock = ((PowerManager) getActivity().getSystemService(Context.POWER_SERVICE))
				.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "Locked");
		mWakeLock.acquire();

		// Clears the previous run, so K, heart rate and the result guard start fresh; with
		// degreeFrom at its default of -90, both arcs fall to zero sweep.
		mbHadResult = false;
		mDataRemain = 0;
		mCurHr = 0;
		mKSum = 0;
		mKNum = 0;
		mArcViewBH.setDegreeTo(-90);
		mArcViewBL.setDegreeTo(-90);

		mPreview = new CameraPreview(getActivity(), this, true, null);
		mPreview.setEnableTorch(true);
		mPreview.setRunning(!isRunning);
		mPreview.setMixMode(false);
		mCameraLayout.addView(mPreview);
		try {
			// Any exception from Camera.open makes the start fail with false.
			mCamera = Camera.open(0);
		} catch (Exception e) {
			return false;
		}
		// The run counts as started only when the preview accepts the camera.
		if (mCamera != null && mPreview.setCamera(mCamera)) {
			mPreview.startPreviewCamera();
			mGuideInfo.setText(getResources().getText(StringResources.getting_data));
			return true;
		}
		return false;
	}

	final void stopCardio() {
		// The timer is cancelled first, so no step runs against a released camera.
		stopTimer();
		if (mWakeLock != null) {
			mWakeLock.release();
			mWakeLock = null;
		}
		mCameraLayout.removeView(mPreview);
		if (mCamera != null) {
			try {
				// The preview callback is removed before stopPreview so frames stop reaching the
				// preview; release errors are ignored and mCamera is cleared anyway, so the next
				// startCardio opens the camera anew.
				mCamera.setPreviewCallbackWithBuffer(null);
				mCamera.stopPreview();
				mPreview.setCamera(null);
				mCamera.release();
			} catch (Exception e) {
			}
			mCamera = null;
		}
	}

	private void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}

	/** The mean form factor K of the waves measured, 0.35 before any. */
	final float getK() {
		// Example: frames with K 0.4 and 0.5 give a mean of 0.45.
		return mKNum == 0 ? 0.35f : mKSum / mKNum;
	}

	final int getHighPressure() {
		// Example: hr 80 and K 0.45 give 110 + 5 + 10 = 125; with K at its 0.35 default and hr
		// still 0, the result is 75.
		return Math.round(110 + 0.5f * (mCurHr - 70) + 100 * (getK() - 0.35f));
	}

	final int getLowPressure() {
		// Example: hr 80 and K 0.45 give 72 + 3 + 6 = 81.
		return Math.round(72 + 0.3f * (mCurHr - 70) + 60 * (getK() - 0.35f));
	}

	/**
	 * Ends the measurement after the 30th step: stops the camera and with it the steps, reports high/low
	 * and opens the result screen.
	 */
	void showResultPage() {
		// The guard limits the report to once per run, even if the step task calls again.
		if (mbHadResult) {
			return;
		}
		mbHadResult = true;
		// The camera is released first, so no later beat changes mCurHr between the values shown,
		// synced and sent.
		stopCardio();
		int high = getHighPressure();
		int low = getLowPressure();
		mBpmTextPressureH.setText("" + high);
		mBpmTextPressureL.setText("" + low);
		mGuideInfo.setText(getResources().getText(StringResources.had_got_blood_press_release_screen));
		if (mCb != null) {
			// Three points are added per finished measurement, and syncResult gets the pair plus a
			// text form such as 125/81.
			mCb.addScore(3);
			mCb.syncResult(high, low, high + "/" + low);
		}
		if (mbShowResult) {
			// The result screen is started by its action name, with both values as int extras.
			Intent intent = new Intent("com.norvelor.measure.bloodpressure.BloodPressureResultActivity");
			intent.putExtra("high", high);
			intent.putExtra("low", low);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

	/**
	 * The live estimate, shown from the first beats on; the steps start with them.
	 */
	protected void updateValues() {
		mBpmTextPressureH.setText("" + getHighPressure());
		mBpmTextPressureL.setText("" + getLowPressure());
		mHeartRateLog.setText("HR " + mCurHr);
		mKLog.setText("K " + getK());
	}

	@Override
	public void callbackUpdateHeartrate(int bpm) {
		if (mbHadResult || mCamera == null) {
			return;
		}
		// Tenths of a beat per minute become whole beats by integer division, so 724 gives 72.
		mCurHr = bpm / 10;
		updateValues();
		// Only the first beat of a run creates the timer, whose first step comes one second later
		// and then every second after that.
		if (mTimer == null) {
			mTimer = new Timer();
			mTimer.schedule(newTimerTask(), 1000, 1000);
		}
	}

	@Override
	public void callbackUpdateRealTimeCurve(float[] data, int len) {
		// Waves shorter than 30 samples are ignored.
		if (len < 30) {
			return;
		}
		// The array itself is kept for the result.
		mCurve = data;
		float min = data[0], max = data[0], sum = 0;
		for (int i = 0; i < len; i++) {
			min = Math.min(min, data[i]);
			max = Math.max(max, data[i]);
			sum += data[i];
		}
		// A flat wave is skipped, which avoids a division by zero. K always lies in 0..1 because
		// the mean lies between min and max; for example min 0, max 10 and mean 4 give K 0.4.
		if (max > min) {
			mKSum += (sum / len - min) / (max - min);
			mKNum++;
			mJLog.setText("J " + (max - min));
		}
	}

	@Override
	public void callbackUpdateFFTCurve(float[] data, int len) {
	}

	@Override
	public void callbackUpdateFinalHeartrate(int hr) {
	}

	@Override
	public void callbackRunningStatusChanged(boolean running, boolean inMix) {
		isRunning = running;
	}
}
