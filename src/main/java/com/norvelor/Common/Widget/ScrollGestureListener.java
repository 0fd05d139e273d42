/*
 * Answers a GestureDetector's scroll callback with true only when the vertical step outweighs the
 * horizontal one; equal steps count as horizontal.
 */
package com.norvelor.Common.Widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Takes a drag as a scroll only when it is more vertical than horizontal, so YScrollView leaves
 * sideways drags to its children.
 */
class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return Math.abs(distanceY) > Math.abs(distanceX);
	}
}
