/*
 * Base activity that ties the app's action bar to the window title, asks for the PIN on resume and
 * wraps a tagged progress dialog. The action bar is built lazily and dropped again when its views
 * are missing. onResume and onPause bracket PinCodeManager's timing, so subclasses that override
 * them must call through.
 */
package com.norvelor.Common.BaseActivity;

import android.content.Intent;
import android.os.Bundle;

import com.norvelor.Common.Dialog.ProgressDialogFragment;
import com.norvelor.Common.ExActivity.RequestCodes;
import com.norvelor.Common.View.ActionBarBase;
import com.norvelor.G7Annotation.Activities.G7Activity;
import com.norvelor.HealthCheck.manager.PinCodeManager;

/**
 * Base of the app's screens: the app's own action bar (title, back button and the navigation
 * buttons), the PIN check when the app comes back to the front, and a progress dialog.
 */
public class CCSupportActivity extends G7Activity {
	/**
	 * Started by name, so this base does not depend on the screen it opens.
	 */
	private static final String CHECK_PIN_ACTIVITY = "com.norvelor.PersonCenter.CheckPinActivity";
	private static final String PROGRESS_DIALOG_TAG = "progress_dialog";

	protected ActionBarBase mActionBar;

	/**
	 * Built on first use in the support action bar. Null when the screen has no action bar (a
	 * full-screen one) or the bar's views are missing; the next call tries again.
	 */
	public ActionBarBase getCCSupportActionBar() {
		if (mActionBar == null) {
			mActionBar = new ActionBarBase(this);
		}
		// A bar whose views did not bind is discarded, so the next call builds a fresh one.
		if (!mActionBar.isViewInited()) {
			mActionBar = null;
		}
		return mActionBar;
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		ActionBarBase actionBar = getCCSupportActionBar();
		if (actionBar != null) {
			// Shows the title the activity already has, such as the manifest label, unless
			// setTitle changes it later.
			actionBar.setTitle(getTitle());
		}
	}

	/**
	 * setTitle also shows the title in the app's action bar.
	 */
	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		// Only a bar that already exists is updated; onContinueCreate builds the bar and sets the
		// first title.
		if (mActionBar != null) {
			mActionBar.setTitle(title);
		}
	}

	/**
	 * Screens that must not ask for the PIN return false (the PIN screen itself).
	 */
	protected boolean needCheckPinCode() {
		return true;
	}

	/**
	 * PinCodeManager times how long the app was away between one screen's pause and the next
	 * one's resume; when the PIN is due, the PIN screen is put in front.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with deactivate in onPause; the PIN check below runs after it.
		PinCodeManager.activate();
		if (needCheckPinCode() && PinCodeManager.needCheckPinCode(this)) {
			Intent intent = new Intent();
			intent.setClassName(this, CHECK_PIN_ACTIVITY);
			// The PIN screen reports back under REQCODE_CHECKPIN.
			startActivityForResult(intent, RequestCodes.REQCODE_CHECKPIN);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		PinCodeManager.deactivate();
	}

	public void showProgressDialog(String msg) {
		// The fixed tag lets dismissProgressDialog find this dialog again.
		showDialog(new ProgressDialogFragment().setTitle(msg), PROGRESS_DIALOG_TAG);
	}

	public void dismissProgressDialog() {
		dismissDialog(PROGRESS_DIALOG_TAG);
	}
}
