/*
 * Sends the launcher's install-shortcut broadcast with a name, an icon resource and an intent that
 * opens the target as a main action.
 */
package com.norvelor.Common.Utility;

import android.content.Context;
import android.content.Intent;

/**
 * Puts a shortcut to one of the app's screens on the home screen.
 */
public class ShortcutHelper {
	private static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

	public static void createShortcut(Context context, String name, int iconRes, Class<?> target) {
		Intent launch = new Intent(context, target);
		launch.setAction(Intent.ACTION_MAIN);
		Intent intent = new Intent(ACTION_INSTALL_SHORTCUT);
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
		// Asks the launcher not to add a second copy of this shortcut.
		intent.putExtra("duplicate", false);
		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(context, iconRes));
		context.sendBroadcast(intent);
	}
}
