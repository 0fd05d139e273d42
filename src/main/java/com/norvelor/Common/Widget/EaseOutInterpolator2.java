/*
 * Maps t to (t−1)³+1, a cubic ease-out: 0 gives 0, 0.5 gives 0.875 and 1 gives 1.
 */
package com.norvelor.Common.Widget;

import android.view.animation.Interpolator;

final class EaseOutInterpolator2 implements Interpolator {
	EaseOutInterpolator2() {
	}

	@Override
	public float getInterpolation(float t) {
		t -= 1.0f;
		return (t * (t * t)) + 1.0f;
	}
}
