/*
 * Lets the user enter blood oxygen by hand. onViewCreated runs initView, which finds the gallery,
 * wires the save button to HandSaveClickListener and fills the gallery in initAdapter. initView
 * has to follow view creation, because its lookups search the created view.
 */
package com.norvelor.Measure.oxygen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

import com.norvelor.Common.BaseFragment.CCCheckFragment;
import com.norvelor.HealthCheck.R;

/**
 * The HAND tab: the user picks a blood oxygen percentage on a number gallery and saves it.
 */
public class OxygenMeasureHandFragment extends CCCheckFragment {
	/**
	 * The gallery covers whole values from MIN_HEIGHT to MAX_HEIGHT, and adapter position 0 holds
	 * MIN_HEIGHT.
	 */
	public static int MIN_HEIGHT = 70;
	public static int MAX_HEIGHT = 100;
	public static int DEFAULT_VALUE = 98;

	protected Gallery mGallery;

	protected void initAdapter() {
		AgeGalleryAdapter adapter = new AgeGalleryAdapter(getActivity(), MIN_HEIGHT, MAX_HEIGHT);
		mGallery.setOnItemSelectedListener(new GallerySelectionListener(this, adapter));
		mGallery.setAdapter(adapter);
		// Position equals value minus MIN_HEIGHT, so the default 98 selects position 28 and the
		// range 70-100 spans positions 0-30.
		mGallery.setSelection(DEFAULT_VALUE - MIN_HEIGHT);
	}

	@Override
	protected void initView(View v) {
		mGallery = (Gallery) findViewById(R.id.gallary_oxygen);
		findViewById(R.id.buttonEnter).setOnClickListener(new HandSaveClickListener(this));
		initAdapter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragment_oxygen_hand, null);
	}

	@Override
	public void onViewCreated(View v, Bundle saveBundle) {
		super.onViewCreated(v, saveBundle);
		initView(v);
		v.invalidate();
	}
}
