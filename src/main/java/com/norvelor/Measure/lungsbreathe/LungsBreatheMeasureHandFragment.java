/*
 * Manual entry fragment with four single-digit NumberPickers, each limited to 0–9 and preset to 2,
 * 0, 0, 0, whose Enter button is handled by an EnterClickListener constructed with this fragment.
 */
package com.norvelor.Measure.lungsbreathe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.norvelor.Common.BaseFragment.CCCheckFragment;
import com.norvelor.HealthCheck.R;

public class LungsBreatheMeasureHandFragment extends CCCheckFragment{

	public LungsBreatheMeasureHandFragment(){
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_lungs_breathe_hand, null);
		
		return view;
	}
	
	NumberPicker mEditor1;
	NumberPicker mEditor2;
	NumberPicker mEditor3;
	NumberPicker mEditor4;
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
		view.invalidate(); 
	}
	
	@Override
	protected void initView(View v) {
		mEditor1 = (NumberPicker)findViewById(R.id.edit_info_1);
		mEditor2 = (NumberPicker)findViewById(R.id.edit_info_2);
		mEditor3 = (NumberPicker)findViewById(R.id.edit_info_3);
		mEditor4 = (NumberPicker)findViewById(R.id.edit_info_4);
		// The range is set before the values so that each setValue is kept within 0–9 rather than
		// the picker's default range.
		mEditor1.setMaxValue(9);
		mEditor1.setMinValue(0);
		mEditor2.setMaxValue(9);
		mEditor2.setMinValue(0);
		mEditor3.setMaxValue(9);
		mEditor3.setMinValue(0);
		mEditor4.setMaxValue(9);
		mEditor4.setMinValue(0);
		
		mEditor1.setValue(2);
		mEditor2.setValue(0);
		mEditor3.setValue(0);
		mEditor4.setValue(0);
		
		// The pickers are package-private fields, so EnterClickListener in the same package can
		// reach them through this fragment.
		findViewById(R.id.buttonEnter).setOnClickListener(new EnterClickListener(this));
	}

}
