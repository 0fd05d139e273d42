/*
 * Sets a click listener on a view found by id. At each click, the listener passes the activity,
 * target and extras on to NV.o, or to NV.or together with the request code. The request code
 * stored in the listener chooses between the two. c stores -1, and cr stores the caller's code.
 */
package com.norvelor.Common.Utility;

import android.app.Activity;
import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;

/**
 * Makes a view of the activity open another screen when clicked, with the given extras as key,
 * value pairs.
 */
public class ClickNavigator {
	public static void c(Activity activity, int viewId, Class<?> target, Object... extras) {
		// A negative code is what onClick takes as the plain path.
		activity.findViewById(viewId).setOnClickListener(new NavigateListener(activity, -1, target, extras));
	}

	/**
	 * As c, but the screen is started for a result with requestCode.
	 */
	public static void cr(Activity activity, int viewId, int requestCode, Class<?> target, Object... extras) {
		// A negative requestCode passed here would also be taken by onClick as the plain path.
		activity.findViewById(viewId).setOnClickListener(new NavigateListener(activity, requestCode, target, extras));
	}

	static class NavigateListener implements View.OnClickListener {
		final Activity activity;
		final int requestCode;
		final Class<?> target;
		/**
		 * The extras array is kept as given and passed on again at every click.
		 */
		final Object[] extras;

		NavigateListener(Activity activity, int requestCode, Class<?> target, Object[] extras) {
			this.activity = activity;
			this.requestCode = requestCode;
			this.target = target;
			this.extras = extras;
		}

		@Override
		public void onClick(View v) {
			if (requestCode < 0) {
				NV.o(activity, target, extras);
			} else {
				NV.or(activity, requestCode, target, extras);
			}
		}
	}
}
