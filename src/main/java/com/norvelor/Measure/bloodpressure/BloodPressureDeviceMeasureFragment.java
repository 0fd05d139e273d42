/*
 * Static instruction page for the device tab of the blood pressure screen; it only inflates its
 * layout and has no logic of its own.
 */
package com.norvelor.Measure.bloodpressure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvelor.Common.BaseFragment.CCCheckFragment;
import com.norvelor.HealthCheck.R;

/**
 * The DEVICE tab: how to read a blood pressure monitor and enter its values on the HAND tab.
 */
public class BloodPressureDeviceMeasureFragment extends CCCheckFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflating with a null parent means the root element's layout attributes from the XML are
		// not applied.
		return inflater.inflate(R.layout.fragment_blood_pressure_devices, null);
	}
}
