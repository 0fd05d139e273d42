/*
 * Turns presses on the blood-pressure screen into a measurement session. A press moves the press
 * effect under the finger and calls startCardio. Moves keep the effect under the finger. Lifting,
 * cancelling or leaving stops measuring unless a result already exists. If startCardio fails, the
 * screen switches to a camera prompt with a settings button, which OpenSettingsClickListener
 * reverses.
 */
package com.fennonex.cardioface;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

  class PressTouchListener implements View.OnTouchListener {
	  final BloodPressureFragment fragment;

	  PressTouchListener(BloodPressureFragment fragment){
		  this.fragment = fragment;
	  }
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				int x = (int) event.getX();
				int y = (int) event.getY();
				// The corner square is one twentieth of the mask width on each side: a 1080 px
				// wide mask gives 54 px. The test uses v's touch coordinates against the mask's
				// width.
				int area = fragment.mViewMask.getWidth()/20;
				// a touch in the top-left corner reveals the debug logs
				if(x<area&&y<area){
					fragment.mHeartRateLog.setVisibility(View.VISIBLE);
					fragment.mKLog.setVisibility(View.VISIBLE);
					fragment.mJLog.setVisibility(View.VISIBLE);
				}
				fragment.movePressEffectToPos((int)event.getX(), (int)event.getY());
				// On failure, stopCardio is still called before the mask and press effect are
				// hidden and the settings button is shown.
				if (!fragment.startCardio()) {
					fragment.stopCardio();
					fragment.mGuideInfo.setText(fragment.getResources().getText(StringResources.alow_open_camera));
					Toast.makeText(fragment.getActivity(), fragment.getResources().getText(StringResources.alow_open_camera), Toast.LENGTH_LONG).show();
					fragment.mViewMask.setVisibility(View.GONE);
					((View) fragment.mPressEffectView.getParent()).setVisibility(View.GONE);
					fragment.mGoSetting.setVisibility(View.VISIBLE);
				    
				}
				break;
			case MotionEvent.ACTION_MOVE:
				fragment.movePressEffectToPos((int)event.getX(), (int)event.getY());
				break;
			// ACTION_UP has no break, so up, cancel and outside share the handling below.
			case MotionEvent.ACTION_UP:
			
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
				// Once a result exists, lifting the finger leaves the shown values and guide text
				// as they are.
				if(!fragment.mbHadResult){
				fragment.stopCardio();
				fragment.mGuideInfo.setText(fragment.getResources().getText(StringResources.no_get_stable_data));
				String tempH = fragment.mBpmTextPressureH.getText().toString();
				String tempL = fragment.mBpmTextPressureL.getText().toString();
				// Removing any ≈ before adding one keeps a single mark if this runs twice: "≈120"
				// stays "≈120" instead of becoming "≈≈120".
				tempH = tempH.replace("≈", "");
				tempL = tempL.replace("≈", "");
				fragment.mBpmTextPressureH.setText("≈"+tempH);
				fragment.mBpmTextPressureL.setText("≈"+tempL);
				}
				break;
			}
		} catch (Exception ex) {
		}
		// Returning true claims the gesture, so the later MOVE and UP events keep coming to this
		// listener.
		return true;
	}
}
