/*
 * Hosts VisionValueFragment and sends every touch event to registered TouchCallbacks before normal
 * dispatch, so the fragment's own listener sees touches that land on any view. It reads the
 * "finishFlg" extra, which defaults to true, and when the flag is set the fragment is told not to
 * open its own result screen.
 */
package com.norvelor.Measure.vision;

import android.os.Bundle;
import android.view.MotionEvent;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.HealthCheck.R;

import java.util.ArrayList;

@ContentView(id = R.layout.activity_vision_value_direct)
public class VisionValueActivity extends CCSupportNetworkActivity {
	private VisionValueFragment fragment;

	/**
	 * true unless the starter passes "finishFlg" as false; when true, result display is left to
	 * the callback set on the fragment.
	 */
	boolean mbFinishSelf = true;

	/**
	 * Registered touch listeners
	 */
	private ArrayList<TouchCallback> onTouchListeners = new ArrayList<TouchCallback>(10);

	public void registerMyOnTouchListener(TouchCallback listener) {
		onTouchListeners.add(listener);
	}

	public void unregisterMyOnTouchListener(TouchCallback listener) {
		onTouchListeners.remove(listener);
	}

	/**
	 * Forwards every touch event to the registered listeners
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// Listeners run in the order they were registered, their results are ignored, and the
		// normal dispatch always follows.
		for (TouchCallback listener : onTouchListeners) {
			listener.onTouch(ev);
		}

		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(this.getResources().getString(R.string.cc_measure_vision_tab_2));

		this.getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_cardio_base_shuoming), new OpenVisionBasedListener(this));

		mbFinishSelf = getIntent().getBooleanExtra("finishFlg", true);

		// The fragment comes from the layout, so it must exist by the time onContinueCreate runs.
		fragment = (VisionValueFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
		fragment.setCb(new ResultFinishListener(this));
		
		if (mbFinishSelf) {
			fragment.setMbShowResult(false);
		}
	}

}
