/*
 * Opens target on a click with no extras, through ClickNavigator's plain path.
 */
package com.norvelor.Common.Utility;

import android.app.Activity;

/**
 * Click wiring shortcuts for views of an activity.
 */
public class ViewClickUtils {
	public static void setClickToActivity(Activity activity, int viewId, Class<?> target) {
		ClickNavigator.c(activity, viewId, target);
	}
}
