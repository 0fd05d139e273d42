/*
 * Runs a body-wave measurement by finger contact on the mask. Pressing starts the camera reading
 * and moves the press effect under the finger, and dragging keeps the effect there. Lifting or
 * cancelling stops the reading unless mbHadResult shows that a result already came in. If
 * startCardio fails, the screen switches to a prompt for the settings page.
 */
package com.fennonex.cardioface;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Toast;

class BodyWaveTouchListener implements OnTouchListener {
	final BodyWaveFragment fragment;

	BodyWaveTouchListener(BodyWaveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent kk) {
		switch (kk.getAction()) {
		case MotionEvent.ACTION_DOWN:
			int x = (int) kk.getX();
			int y = (int) kk.getY();
			// The hot zone is a top-left square whose side is one twentieth of the mask width; for
			// example, 40 px on an 800 px mask. A press inside it reveals the three log views.
			int maxHeight = fragment.mViewMask.getWidth()/20;
			boolean corner = x<maxHeight&&y<maxHeight ;
			if (corner ) {
				fragment.mHeartRateLog.setVisibility(View.VISIBLE);
				fragment.mKLog.setVisibility(View.VISIBLE);
				fragment.mJLog.setVisibility(View.VISIBLE);
			}
			fragment.movePressEffectToPos((int) kk.getX(), (int) kk.getY());
			// A false return from startCardio is treated as having no camera access: stopCardio
			// still runs, the guide text and a toast ask for access, the mask and press effect are
			// hidden, and the settings button appears.
			if (!fragment.startCardio()) {
				fragment.stopCardio();
				fragment.mGuideInfo.setText(fragment.getResources().getText(StringResources.alow_open_camera));
				Toast.makeText(fragment.getActivity(), fragment.getResources().getText(StringResources.alow_open_camera), Toast.LENGTH_LONG).show();
				fragment.mViewMask.setVisibility(View.GONE);
				((View) (fragment.mPressEffectView.getParent())).setVisibility(View.GONE);
				fragment.mGoSetting.setVisibility(View.VISIBLE);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
		case MotionEvent.ACTION_UP:
			if (!fragment.mbHadResult) { //没有检测成功，就不用打开结果页面;
				fragment.stopCardio();

				//提示完成信息;
				fragment.mGuideInfo.setText(fragment.getResources().getText(StringResources.no_get_stable_data));
				String mmhgH = fragment.mBpmTextPressureH.getText().toString();
				String mmhgL = fragment.mBpmTextPressureL.getText().toString();
				String hr = fragment.mBpmTextHr.getText().toString();
				String bo = fragment.mBpmTextOxygen.getText().toString();

				// Stripping any existing ≈ before adding one keeps repeated lifts from stacking
				// it, so "≈72" stays "≈72" rather than becoming "≈≈72".
				mmhgH = mmhgH.replace("≈", "");
				mmhgL = mmhgL.replace("≈", "");
				hr = hr.replace("≈", "");
				bo = bo.replace("≈", "");
				
				//重新加上≈
				fragment.mBpmTextPressureH.setText("≈"+mmhgH);
				fragment.mBpmTextPressureL.setText("≈"+mmhgL);
				fragment.mBpmTextHr.setText("≈"+hr);
				fragment.mBpmTextOxygen.setText("≈"+bo);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			fragment.movePressEffectToPos((int) kk.getX(), (int) kk.getY());
			break;
		default:
			break;
		}
		// Returning true for every action keeps the mask receiving MOVE and UP events after the
		// DOWN.
		return true;
	}
}
