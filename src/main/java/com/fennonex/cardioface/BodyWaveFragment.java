/*
 * Extends the blood-pressure measurement with heart-rate, oxygen and K readouts and a record of
 * every heart rate in the run. The parent's camera, timer and K logic stay as they are; only the
 * layout, step task, ad listener, touch and click listeners and handler change, through the
 * overridable hooks. Each beat's updateValues appends to mHrList. showResultPage reports the
 * pressure pair with heart rate, oxygen and the last pulse wave, and hands the heart-rate series
 * to the second listener.
 */
package com.fennonex.cardioface;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.ArcView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.TimerTask;

/**
 * 体波: the blood-pressure measurement that also gives the heart rate, oxygen, K, the pulse wave and
 * the heart-rate series (for the emotion).
 */
public class BodyWaveFragment extends BloodPressureFragment {
	TextView mBpmTextHr;
	TextView mBpmTextOxygen;
	TextView mBpmTextK;
	ArcView mArcViewHr;
	ArcView mArcViewOxygen;
	ArcView mArcViewK;
	private ResultSyncListener mEmoCb = null;
	/** Every heart rate measured, in beats per minute. */
	private ArrayList<Integer> mHrList = new ArrayList<Integer>();

	public BodyWaveFragment() {
		// This runs after the parent's field initialiser, so this handler replaces the
		// MeasureHandler.
		mHandler = new BodyWaveHandler(this);
	}

	public void setEmoCb(ResultSyncListener cb) {
		mEmoCb = cb;
	}

	@Override
	protected int getLayoutId() {
		return LayoutResources.fragment_body_wave;
	}

	@Override
	protected TimerTask newTimerTask() {
		return new BodyWaveProgressTimerTask(this);
	}

	@Override
	protected AdListener newAdListener(AdView adView) {
		return new BodyWaveAdListener(this, adView);
	}

	@Override
	protected void initView(View root) {
		super.initView(root);
		mBpmTextHr = (TextView) findViewById(ViewIds.bmp_info_hr);
		mBpmTextOxygen = (TextView) findViewById(ViewIds.bmp_info_oxygen);
		mBpmTextK = (TextView) findViewById(ViewIds.bmp_info_k);
		mArcViewHr = (ArcView) findViewById(ViewIds.arcview_hr);
		mArcViewOxygen = (ArcView) findViewById(ViewIds.arcview_oxygen);
		mArcViewK = (ArcView) findViewById(ViewIds.arcview_k);

		findViewById(ViewIds.cc_time_dao).setOnClickListener(new BodyWaveCameraClickListener(this));
		mViewMask.setOnTouchListener(new BodyWaveTouchListener(this));
		mGoSetting.setOnClickListener(new BodyWaveSettingsClickListener(this));
	}

	/**
	 * Oxygen from the heart rate, as the oxygen measurement gives it.
	 */
	final int getOxygen() {
		return OxygenFragment.getOxygenByHR(mCurHr);
	}

	@Override
	boolean startCardio() {
		if (mCamera == null) {
			// The series is cleared only when a new run starts, not when startCardio is called
			// during one.
			mHrList.clear();
		}
		return super.startCardio();
	}

	@Override
	protected void updateValues() {
		super.updateValues();
		// Adds one entry per heart-rate callback, so the series holds one value per beat report.
		mHrList.add(mCurHr);
		mBpmTextHr.setText("" + mCurHr);
		mBpmTextOxygen.setText("" + getOxygen());
		mBpmTextK.setText(String.format("%.2f", getK()));
	}

	@Override
	void showResultPage() {
		// This is the same once-only guard as in the parent; the report is repeated here because
		// the callbacks and extras differ.
		if (mbHadResult) {
			return;
		}
		mbHadResult = true;
		stopCardio();
		int high = getHighPressure();
		int low = getLowPressure();
		int oxygen = getOxygen();
		mBpmTextPressureH.setText("" + high);
		mBpmTextPressureL.setText("" + low);
		mGuideInfo.setText(getResources().getText(StringResources.had_got_blood_press_release_screen));

		// the last seconds of the pulse wave, two decimals a sample
		ArrayList<String> wave = new ArrayList<String>();
		for (float v : mCurve) {
			// Example: 0.12345 becomes Math.round(12.345) = 12, then 0.12.
			wave.add("" + Math.round(v * 100) / 100f);
		}
		if (mCb != null) {
			mCb.addScore(3);
			mCb.syncResult(high, low, mCurHr, oxygen, wave.toString());
		}
		if (mEmoCb != null) {
			// The series goes out as a list string, such as [72, 75, 74].
			mEmoCb.syncResult(mHrList.toString());
		}
		if (mbShowResult) {
			Intent intent = new Intent("com.norvelor.measure.BodyWaveResultActivity");
			intent.putExtra("high", high);
			intent.putExtra("low", low);
			intent.putExtra("hr", mCurHr);
			intent.putExtra("oxygen", oxygen);
			intent.putStringArrayListExtra("wave", wave);
			// The same series is also sent as an integer list extra.
			intent.putIntegerArrayListExtra("emokit", mHrList);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}
}
