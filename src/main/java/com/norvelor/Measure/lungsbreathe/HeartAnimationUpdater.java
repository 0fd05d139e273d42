/*
 * Moves the result screen's heart marker: on each animation frame it takes the animator's current
 * integer and applies it as the left margin of mHeartView's LinearLayout parameters, then sets
 * them back so the layout refreshes.
 */
package com.norvelor.Measure.lungsbreathe;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

class HeartAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
	final LungsBreatheResultActivity activity;
	
	HeartAnimationUpdater(LungsBreatheResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		Integer value = (Integer) animation.getAnimatedValue();
		LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) activity.mHeartView.getLayoutParams();
		llp.leftMargin = value;
		activity.mHeartView.setLayoutParams(llp);
	}
}
