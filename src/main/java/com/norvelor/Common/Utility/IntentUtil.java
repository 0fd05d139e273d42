/*
 * Starts other apps' activities. The album and camera pickers report back to a fragment's
 * onActivityResult with the given request code. Links and the app store open through view intents.
 */
package com.norvelor.Common.Utility;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

/**
 * Intents to other apps: the photo album, the camera, a viewer for a link and the app store.
 */
public class IntentUtil {
	/**
	 * Opens the album; the chosen image's Uri comes back to onActivityResult as the data.
	 */
	public static void choosePhoto(Fragment fragment, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		fragment.startActivityForResult(intent, requestCode);
	}

	/**
	 * Opens the camera, which writes the full-size shot to output.
	 */
	public static void takePhoto(Fragment fragment, int requestCode, Uri output) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The caller must keep output, since the shot is found there once the result arrives.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		fragment.startActivityForResult(intent, requestCode);
	}

	public static void viewUri(Context context, String uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		// NEW_TASK lets a context that is not an activity start the viewer.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens this app's page in the store app, or on the store's web site when no store app is
	 * installed.
	 */
	public static void openAppInMarket(Context context) {
		String packageName = context.getPackageName();
		try {
			// Built inside the try, so that a missing store app's ActivityNotFoundException
			// reaches the web fallback.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			viewUri(context, "http://play.google.com/store/apps/details?id=" + packageName);
		}
	}
}
