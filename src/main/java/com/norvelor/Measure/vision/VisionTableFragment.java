/*
 * Shows the EyeTable chart with a draggable guide overlay, found as topMask. The overlay's touch
 * listener is created with the field, attached in initView, and the overlay is placed and animated
 * each time the fragment starts.
 */
package com.norvelor.Measure.vision;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norvelor.Common.BaseFragment.CCCheckFragment;
import com.norvelor.HealthCheck.R;

public class VisionTableFragment extends CCCheckFragment {

	View mRootView;

	public View mGuideGroup;
	EyeTable mEyeTable;

	@Override
	protected void initView(View rootView) {
		mRootView = rootView;

		mGuideGroup = findViewById(R.id.topMask);
		mEyeTable = (EyeTable) findViewById(R.id.vision_value_table);

		mGuideGroup.setOnTouchListener(mTouchListener);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragment_vision_table_measure, null);
	}

	@Override
	public void onStart() {
		super.onStart();

		// The guide is moved to the right edge with a 10 px gap. Before Honeycomb it is also
		// pushed toward the bottom; on later versions it stays at the top.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mGuideGroup.getLayoutParams();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			params.leftMargin = mRootView.getWidth() - mGuideGroup.getWidth() - 10;
			params.topMargin = mRootView.getHeight() - mGuideGroup.getWidth() - 10;
			mGuideGroup.setLayoutParams(params);
		} else {
			params.leftMargin = mRootView.getWidth() - mGuideGroup.getWidth() - 10;
			params.topMargin = 0;
			mGuideGroup.setLayoutParams(params);
		}

		Handler handler = new Handler();
		// GuideAnimStarter receives the fragment and runs 100 ms after the margins are set.
		handler.postDelayed(new GuideAnimStarter(this), 100);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		initView(view);

		view.invalidate();
	}

	/**
	 * Built when the fragment is constructed, before initView attaches it to mGuideGroup.
	 */
	private View.OnTouchListener mTouchListener = new DragTouchListener(this);

}
