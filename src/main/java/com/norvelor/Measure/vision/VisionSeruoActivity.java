/*
 * Hosts the check fragment declared in the layout and sets the title and a help button in the
 * action bar.
 */
package com.norvelor.Measure.vision;

import android.os.Bundle;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.HealthCheck.R;

@ContentView(id = R.layout.activity_vision_seruo_direct)
public class VisionSeruoActivity extends CCSupportNetworkActivity {
	
	private VisionSeruoFragment fragment;
	
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		this.setTitle(this.getResources().getString(R.string.cc_measure_vision_tab_4));
		this.getCCSupportActionBar().setNaviBtn(this.getResources().getString(R.string.cc_cardio_base_shuoming), new SeruoBasedClickListener (this));
		
		fragment = (VisionSeruoFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragment);
		// With a callback set, the fragment reports its result through SeruoResultCallback instead
		// of opening VisionSeruoResultActivity.
		fragment.setCb(new SeruoResultCallback(this));
	}

}
