/*
 * Action bar controller whose navigation button, once showBackBtn runs, sends clicks to the
 * activity's back-press handling. The support-activity constructor captures the support action
 * bar's custom view.
 */
package com.norvelor.Common.View;

import android.app.Activity;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

public class ActionBarController extends ActionBarBase {
	public ActionBarController(Activity activity, View capture) {
		super(activity, capture);
	}
	
	public ActionBarController(ActionBarActivity activity) {
		this(activity, activity.getSupportActionBar().getCustomView());
	}
	
	@Override
	public void showBackBtn(boolean show) {
		// INVISIBLE keeps the button's layout space when hidden, and the click listener is
		// attached either way.
		this.mNaviImgBtn.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
		this.mNaviImgBtn.setOnClickListener(new ActionBarBackClickListener(this));
	}
}
