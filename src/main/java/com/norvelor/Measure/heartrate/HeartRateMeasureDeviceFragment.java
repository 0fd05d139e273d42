/*
 * Shows the monitor guide and blinks its mark through a Timer that exists only between onResume
 * and onPause. GuideBlinkTimerTask ticks every 500 ms, starting 500 ms after each resume. Both the
 * task and mHandler's GuideBlinkHandler are given this fragment.
 */
package com.norvelor.Measure.heartrate;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvelor.Common.BaseFragment.CCCheckFragment;
import com.norvelor.HealthCheck.R;

import java.util.Timer;

/**
 * The DEVICE tab: shows how to read a heart-rate monitor, its guide mark blinking twice a second
 * while the tab is shown.
 */
public class HeartRateMeasureDeviceFragment extends CCCheckFragment {
	View mRootView;
	View mGuideView;
	boolean bShowGuide = true;
	Handler mHandler = new GuideBlinkHandler(this);
	private Timer mTimer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mRootView = inflater.inflate(R.layout.fragment_heart_rate_devices, null);
		mGuideView = mRootView.findViewById(R.id.device_guide);
		return mRootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A new Timer is made on every resume because a cancelled java.util.Timer cannot schedule
		// again. onPause cancels and drops it, so no tick arrives while the tab is paused.
		mTimer = new Timer();
		mTimer.schedule(new GuideBlinkTimerTask(this), 500, 500);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}
}
