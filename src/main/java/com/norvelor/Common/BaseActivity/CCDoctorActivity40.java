/*
 * Base activity that asks for a window with no title before the base sets its content, so the
 * screen has no action bar.
 */
package com.norvelor.Common.BaseActivity;

import android.os.Bundle;
import android.view.Window;

/**
 * Base of the full-screen training screens: a screen without an action bar (with @FullScreen
 * also without the status bar), so getCCSupportActionBar() gives null.
 */
public class CCDoctorActivity40 extends CCSupportActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// must come before the content view is set, which the base does in onCreate
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}
}
