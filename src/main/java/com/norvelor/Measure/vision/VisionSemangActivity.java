/*
 * Sets the title and an explanation button in the action bar. It then finds the fragment the
 * layout declares and hands it a VisionSemangSyncResultListener bound to this activity, which
 * receives the fragment's result.
 */
package com.norvelor.Measure.vision;

import android.os.Bundle;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.HealthCheck.R;

/**
 * Hosts VisionSemangFragment and closes when its result is in, instead of opening the result
 * screen.
 */
@ContentView(id = R.layout.activity_vision_semang_direct)
public class VisionSemangActivity extends CCSupportNetworkActivity {

	private VisionSemangFragment fragment;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		this.setTitle(this.getResources().getString(R.string.cc_measure_vision_tab_3));
		this.getCCSupportActionBar().setNaviBtn(this.getResources().getString(R.string.cc_cardio_base_shuoming), new VisionSemangToBasedClickListener(this));

		// The layout must declare the fragment under R.id.fragment. If it is absent, the cast
		// yields null and setCb throws a NullPointerException.
		fragment = (VisionSemangFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragment);
		fragment.setCb(new VisionSemangSyncResultListener(this));
	}
}
