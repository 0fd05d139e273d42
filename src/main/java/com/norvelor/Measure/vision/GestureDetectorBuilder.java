/*
 * Wraps a GestureDetector around a FlingGestureListener that is given this builder. The listener
 * reports each result through doResult, which forwards it to the callback. Buile makes a new
 * detector on every call.
 */
package com.norvelor.Measure.vision;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.GestureDetector;

/**
 * Builds a GestureDetector that reports flings as direction codes (0 up, 1 left, 2 down, 3 right)
 * to a GestureCallback.
 */
class GestureDetectorBuilder {

	/**
	 * Package-visible so the listener created with this builder can read the display metrics,
	 * which are captured once at construction.
	 */
	final DisplayMetrics screen;
	private final Context context;
	private final GestureCallback callback;

	GestureDetectorBuilder(Context context, GestureCallback callback) {
		this.context = context;
		this.callback = callback;
		this.screen = context.getResources().getDisplayMetrics();
	}

	GestureDetector Buile() {
		return new GestureDetector(context, new FlingGestureListener(this));
	}

	void doResult(int result) {
		callback.onGestureResult(result);
	}
}
