/*
 * Manual-entry breathing fragment built on the heart-rate hand-entry layout. onViewCreated calls
 * initView, which relabels the layout for breathing, hooks the enter button to
 * BreathRateHandConfirmListener and then calls initAdapter. initAdapter fills a horizontal Gallery
 * with numbers from MIN_HEIGHT to MAX_HEIGHT and preselects DEFAULT_MALE_HEIGHT.
 */
package com.norvelor.Measure.breatheRate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.norvelor.Common.BaseFragment.CCCheckFragment;
import com.norvelor.HealthCheck.R;

public class BreathRateMeasureHandFragment extends CCCheckFragment {
	/**
	 * These three values set the range and starting value of the breathing value picker.
	 */
	public static int MIN_HEIGHT = 1;
	public static int MAX_HEIGHT = 100;
	public static int DEFAULT_MALE_HEIGHT = 16;

	protected Gallery mGallery;

	protected void initAdapter() {
		BreathRateNumberGalleryAdapter adapter = new BreathRateNumberGalleryAdapter(getActivity(), MIN_HEIGHT, MAX_HEIGHT);
		mGallery.setOnItemSelectedListener(new BreathRateGalleryItemListener(this, adapter));
		mGallery.setAdapter(adapter);
		// Gallery positions count from zero at MIN_HEIGHT, so 16 - 1 = 15 selects the item showing
		// 16.
		mGallery.setSelection(DEFAULT_MALE_HEIGHT - MIN_HEIGHT);
	}

	@Override
	protected void initView(View v) {
		mGallery = (Gallery) findViewById(R.id.gallary_heartrate);
		findViewById(R.id.buttonEnter).setOnClickListener(new BreathRateHandConfirmListener(this));
		((TextView) findViewById(R.id.guide_info2)).setText(getResources().getString(R.string.cc_measure_breathrate_input_your_value));
		((TextView) findViewById(R.id.item_title)).setText(getResources().getString(R.string.cc_measure_breathrate_name));
		// The heart-rate layout's secondary title is hidden because breathing entry does not use
		// it.
		findViewById(R.id.item_title_ex).setVisibility(View.GONE);
		initAdapter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The layout is the heart-rate hand-entry one. initView rewrites its labels for breathing.
		View ret = inflater.inflate(R.layout.fragment_heartrate_hand, null);
		return ret;
	}

	@Override
	public void onViewCreated(View v, Bundle saveBundle) {
		super.onViewCreated(v, saveBundle);
		initView(v);
		v.invalidate();
	}
}
