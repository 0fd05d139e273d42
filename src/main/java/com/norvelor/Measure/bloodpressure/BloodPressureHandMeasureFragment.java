/*
 * Manual entry page: two Galleries list every integer in their ranges, each with a listener that
 * knows its own adapter, and the enter button saves through SaveHandMeasureClickListener. The
 * gallery position is the value minus the range minimum. initView runs from onViewCreated, once
 * the inflated view exists, so findViewById can find the galleries.
 */
package com.norvelor.Measure.bloodpressure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

import com.norvelor.Common.BaseFragment.CCCheckFragment;
import com.norvelor.HealthCheck.R;

/**
 * The HAND tab: high and low pressure picked on two number galleries and saved.
 */
public class BloodPressureHandMeasureFragment extends CCCheckFragment {
	/** The high gallery's first value (position 0). */
	public static int MIN_HEIGHT = 90;
	/**
	 * The high gallery's last value; together with MIN_HEIGHT it gives 111 positions if the
	 * adapter includes both ends.
	 */
	public static int MAX_HEIGHT = 200;
	/** The low gallery's first value (position 0). */
	public static int MIN_WEIGHT = 40;
	/**
	 * The low gallery's last value.
	 */
	public static int MAX_WEIGHT = 130;

	Gallery mHighGallery;
	Gallery mLowGallery;

	@Override
	protected void initView(View v) {
		mHighGallery = (Gallery) findViewById(R.id.gallary_high);
		mLowGallery = (Gallery) findViewById(R.id.gallary_low);

		NumberGalleryAdapter high = new NumberGalleryAdapter(getActivity(), MIN_HEIGHT, MAX_HEIGHT);
		// The listener is attached before the adapter and the first selection, so the starting
		// value reaches it as well.
		mHighGallery.setOnItemSelectedListener(new HighGallerySelectListener(this, high));
		mHighGallery.setAdapter(high);
		// The default reading of 120 is position 120 - 90 = 30.
		mHighGallery.setSelection(120 - MIN_HEIGHT);

		NumberGalleryAdapter low = new NumberGalleryAdapter(getActivity(), MIN_WEIGHT, MAX_WEIGHT);
		mLowGallery.setOnItemSelectedListener(new LowGallerySelectListener(this, low));
		mLowGallery.setAdapter(low);
		// The default reading of 80 is position 80 - 40 = 40.
		mLowGallery.setSelection(80 - MIN_WEIGHT);

		findViewById(R.id.buttonEnter).setOnClickListener(new SaveHandMeasureClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragment_blood_pressure_hand, null);
	}

	@Override
	public void onViewCreated(View v, Bundle saveBundle) {
		super.onViewCreated(v, saveBundle);
		// initView is called here because the views only exist after onCreateView has returned.
		initView(v);
		v.invalidate();
	}
}
