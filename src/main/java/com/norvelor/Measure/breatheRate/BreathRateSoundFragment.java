/*
 * Measures breathing through the microphone. A click on the mask view goes to
 * BreathRateStartTestListener. startTestCheck takes a full wake lock, runs a one-minute arc
 * animation and creates a BreathRecordThread with this fragment as its BlowListener. Levels
 * reported to onLevelChange are passed to BreathRateSoundHandler through mHandler.
 * stopRecordThread and releaseWakeLock tear everything down, and both also run on pause.
 * showResultPage either finishes the host or opens the result screen with the number shown in
 * mBpmText. storeCheckData saves that same text.
 */
package com.norvelor.Measure.breatheRate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennonex.cardioface.ScoreResultListener;
import com.fennonex.cardioface.camera.views.ArcView;
import com.norvelor.Common.BaseFragment.CCCheckFragment;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.Measure.lungsbreathe.BlowListener;
import com.norvelor.Measure.lungsbreathe.BreathRecordThread;

public class BreathRateSoundFragment extends CCCheckFragment implements BlowListener {
	ArcView mArcView;

	TextView mBpmText;

	BreathWaveView mWaveView;

	private TextView mGuideInfo;

	/**
	 * Non-null while a recording is active. startTestCheck and stopTestCheck use it as the running
	 * flag.
	 */
	BreathRecordThread mRecord = null;

	private TextView mShowInfo;

	private PowerManager.WakeLock mWakeLock = null;

	private View mViewMask;

	/**
	 * When false, showResultPage finishes the host activity instead of opening the result screen.
	 */
	private boolean mbShowResult = true;
	private ScoreResultListener mCb = null;

	private void releaseWakeLock() {
		if (mWakeLock != null && mWakeLock.isHeld()) {
			mWakeLock.release();
		}
		// Cleared even when the lock was not held, so a later test always builds a new one.
		mWakeLock = null;
	}

	final void showResultPage() {
		try {
			if (!mbShowResult) {
				getActivity().finish();
				return;
			}

			// The rate is read back from the displayed text. Non-numeric text throws and is caught
			// below, and a value of 0 or less opens nothing.
			int number = Integer.parseInt(mBpmText.getText().toString());

			if (number <= 0) {
				return;
			}

			// The result screen is opened by action name and gets the rate in "rate", which
			// BreathRateResultActivity reads.
			Intent intent = new Intent("com.norvelor.measure.breatheRate.BreathRateResultActivity");
			intent.putExtra("rate", number);
			// FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing result screen in the
			// task instead of stacking a second one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initView(View view) {
		super.initView(view);

		mShowInfo = (TextView) findViewById(R.id.show_text_info);
		mWaveView = (BreathWaveView) findViewById(R.id.wave);
		mViewMask = findViewById(R.id.phoneMeasureMask);

		mViewMask.setOnClickListener(new BreathRateStartTestListener(this));

		mArcView = (ArcView) findViewById(R.id.arcview_hr_mask);
		mBpmText = (TextView) findViewById(R.id.bmp_info);
		mGuideInfo = (TextView) findViewById(R.id.guide_info);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View ret = inflater.inflate(R.layout.fragment_breath_rate_sound, null);
		return ret;
	}

	@Override
	public void onLevelChange(int level) {
		// The level goes into arg1 of message 0 and is handled on the thread that owns mHandler.
		mHandler.obtainMessage(0, level, 0).sendToTarget();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Leaving the screen stops the recorder and releases the wake lock, so neither outlives
		// the visible fragment.
		stopRecordThread();
		releaseWakeLock();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStartBlow() {

	}

	@Override
	public void onStopBlow(int blowNumber) {

	}

	/**
	 * Built together with the fragment, so its messages run on the thread that created it.
	 */
	public Handler mHandler = new BreathRateSoundHandler(this);

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
		view.invalidate();
	}

	public void setCb(ScoreResultListener cb) {
		this.mCb = cb;
	}

	public void setMbShowResult(boolean bShow) {
		mbShowResult = bShow;
	}

	public void startRecordThread() {
		// stopRecordThread always leaves mRecord null, so the branch below always runs.
		// BreathRateRecordRunnable is posted for 100 ms later.
		stopRecordThread();
		if (mRecord == null) {
			mRecord = new BreathRecordThread(this);
			new Handler().postDelayed(new BreathRateRecordRunnable(this), 100);
		}
	}

	public void startTestCheck() {
		// A second tap during a running test does nothing, because mRecord is already set.
		if (mRecord == null) {
			mGuideInfo.setText(getResources().getString(R.string.cc_measure_breathrate_now_testing));
			PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
			// FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on and keeps it bright.
			// ON_AFTER_RELEASE keeps it on briefly after release.
			mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "Locked");
			mWakeLock.acquire();
			// Animates the arc from -90 to 270 over 60 000 ms, which is one minute.
			// BreathRateAnimEndListener is given the animation's end.
			mArcView.animateNew(-90, 270, (long) (60 * 1000), new BreathRateAnimEndListener(this));
			startRecordThread();
		}
	}

	public void stopRecordThread() {
		if (mRecord != null) {
			mRecord.end();
			mRecord = null;
		}
		// The wave view is cleared even when no recorder was running.
		mWaveView.clearData();
	}

	public void stopTestCheck() {
		if (mRecord != null) {
			mGuideInfo.setText(getResources().getString(R.string.cc_measure_breathrate_now_testing));
			stopRecordThread();
		}
		releaseWakeLock();
	}

	public void storeCheckData() {
		// Stores the displayed text unchanged, with the same "type:mobile;" extra as the camera
		// path.
		CheckupDataManager.writeDataWithExtra(getActivity(), "breathRate", mBpmText.getText().toString(), "type" + ":" + "mobile" + ";");
	}
}
