/*
 * Animates a widening arc during a heart-rate measurement. Each animation frame copies the
 * animator's integer value into the arc view's width. When that width equals the root view's
 * width, the fragment's current heart rate goes to finishMeasurement.
 */
package com.fennonex.cardioface;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

  class ArcWidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener{
	  final WidgetHeartrateFaceFragment fragment;

	 ArcWidthAnimatorListener(WidgetHeartrateFaceFragment fragment){
		 this.fragment = fragment;
	 }

	    @Override
	    public void onAnimationUpdate(ValueAnimator animation) {
	        // The cast needs an animator built with int values, as ofInt gives; a float animator
	        // would throw ClassCastException on the first frame.
	        Integer value = (Integer) animation.getAnimatedValue();
	        // The arc's parent must be a FrameLayout for this cast to succeed.
	        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fragment.mArcView.getLayoutParams();
	        layoutParams.width = value;
	        // Writing the width into the params object does not trigger a relayout on its own;
	        // setLayoutParams requests the layout pass.
	        fragment.mArcView.setLayoutParams(layoutParams);
	        // once the arc has grown to the full root width, report the final heart rate
	        if(value == fragment.mRootView.getWidth()){
	        	fragment.finishMeasurement(fragment.curHr);
	        }
	    }
	}
