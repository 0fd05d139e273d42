/*
 * Logs each use as a "Usage" event whose "item" parameter names the feature.
 */
package com.norvelor.Common.Utility;

import android.content.Context;

/**
 * Records which features the user opens, through the app's event log.
 */
public class UsageUtils {
	public static void uploadUsageInfo(Context context, String usage) {
		FlurryLogger.logFlurry("Usage", "item", usage);
	}
}
