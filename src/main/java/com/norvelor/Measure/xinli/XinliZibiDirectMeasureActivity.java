/*
 * Hosts the XinliZibizhengFragment declared in its layout, turning off its result screen and
 * giving it ZibiCallbackFinisher so this activity closes when results come back.
 */
package com.norvelor.Measure.xinli;

import android.os.Bundle;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.HealthCheck.R;

@ContentView(id = R.layout.activity_hand_input_xinlizibi)
public class XinliZibiDirectMeasureActivity extends CCSupportNetworkActivity
{
	private XinliZibizhengFragment fragment;
	
	@Override
	protected void onContinueCreate(Bundle savedInstanceState)
	{
		super.onContinueCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.cc_measure_xinli_zibi_title));
		
		
		// The layout must declare the fragment under R.id.fragment; otherwise this is null and
		// setCb throws.
		fragment = (XinliZibizhengFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
		
		fragment.setCb(new ZibiCallbackFinisher(this));
		
		fragment.setMbShowResult(false);
	}
}
