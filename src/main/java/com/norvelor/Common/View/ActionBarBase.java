/*
 * Looks up the bar's buttons and title in the captured view once, at construction; after that it
 * only shows, hides or rewires them. Any field may be null when the layout lacks that id, so the
 * setters check first. setTitle, however, needs the title view, which isViewInited reports. The
 * back button starts wired to the activity's back through BackBtnClickListener, and
 * setBackBtnListener can replace that.
 */
package com.norvelor.Common.View;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

/**
 * The app's action bar: a back button, the title (or a custom view in its place), a text button
 * and two image buttons on the right, and a history button. Built from a captured bar view, by
 * default the support action bar's custom view (view_action_bar, set when the bar has none).
 */
public class ActionBarBase {
	protected Activity mActivity;
	protected View mContentView;
	protected ImageButton mBackBtn;
	protected TextView mTitleView;
	protected ViewGroup mTitleContent;
	protected Button mNaviBtn;
	protected ImageButton mNaviImgBtn;
	protected ImageButton mNaviImgBtn2;
	protected ImageButton mHistoryBtn;

	public ActionBarBase(Activity activity) {
		// This form may set the support bar's custom view and display options as a side effect
		// before capturing it.
		this(activity, getSupportBarView(activity));
	}

	/**
	 * capture is the bar's view (or a view holding it); null leaves the bar uninitialised.
	 */
	public ActionBarBase(Activity activity, View capture) {
		mActivity = activity;
		mContentView = capture;
		// With no bar, every field stays null and all the null-checking setters do nothing.
		if (capture == null) {
			return;
		}
		mBackBtn = (ImageButton) capture.findViewById(R.id.action_bar_button_back);
		mTitleView = (TextView) capture.findViewById(R.id.action_bar_textview_title);
		mTitleContent = (ViewGroup) capture.findViewById(R.id.action_bar_content);
		mNaviBtn = (Button) capture.findViewById(R.id.action_bar_button_navi);
		mNaviImgBtn = (ImageButton) capture.findViewById(R.id.action_bar_button_img_navi);
		mNaviImgBtn2 = (ImageButton) capture.findViewById(R.id.action_bar_button_img_navi2);
		mHistoryBtn = (ImageButton) capture.findViewById(R.id.action_bar_button_graph);
		// Wired here so that back works before any caller sets its own listener.
		setBackBtnListener(new BackBtnClickListener(this));
	}

	/**
	 * The support action bar's custom view, set to view_action_bar across the whole bar when it
	 * has none yet; null when the activity has no support action bar.
	 */
	private static View getSupportBarView(Activity activity) {
		ActionBar actionBar = activity instanceof AppCompatActivity
				? ((AppCompatActivity) activity).getSupportActionBar() : null;
		if (actionBar == null) {
			return null;
		}
		// An existing custom view is reused rather than inflated again, so later instances find
		// the same bar views.
		if (actionBar.getCustomView() == null) {
			actionBar.setCustomView(activity.getLayoutInflater().inflate(R.layout.view_action_bar, null),
					new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		// Leaves only the custom view shown, turning off the bar's own title, home and logo.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		View bar = actionBar.getCustomView();
		if (bar.getParent() instanceof Toolbar) {
			// the bar's own views reach its edges
			((Toolbar) bar.getParent()).setContentInsetsAbsolute(0, 0);
		}
		return bar;
	}

	public boolean isViewInited() {
		// Both the bar view and its title must be found. A capture without the title id counts as
		// uninitialised.
		return mContentView != null && mTitleView != null;
	}

	/**
	 * Puts view in the title's place.
	 */
	public void setCustomView(View view) {
		if (mTitleContent != null) {
			// Whatever the title area held is removed, so repeated calls leave one view there.
			mTitleContent.removeAllViews();
			mTitleContent.addView(view);
		}
	}

	public void setTitle(CharSequence title) {
		// Throws when the title view was not found. Check isViewInited first.
		mTitleView.setText(title);
	}

	public void showBackBtn(boolean show) {
		show(mBackBtn, show);
	}

	/**
	 * Replaces what the back button does; by default it is the activity's back.
	 */
	public void setBackBtnListener(View.OnClickListener listener) {
		if (mBackBtn != null) {
			mBackBtn.setOnClickListener(listener);
		}
	}

	/**
	 * Shows the text button on the right with this text.
	 */
	public void setNaviBtn(String text, View.OnClickListener listener) {
		if (mNaviBtn != null) {
			mNaviBtn.setText(text);
			mNaviBtn.setOnClickListener(listener);
			// Setting the button also makes it visible, so a hidden one reappears.
			mNaviBtn.setVisibility(View.VISIBLE);
		}
	}

	public void setNaviImgBtn(int imageRes, View.OnClickListener listener) {
		setImageButton(mNaviImgBtn, imageRes, listener);
	}

	public void setNaviImgBtn2(int imageRes, View.OnClickListener listener) {
		setImageButton(mNaviImgBtn2, imageRes, listener);
	}

	public void showNaviImgBtn(boolean show) {
		show(mNaviImgBtn, show);
	}

	public void showNaviImgBtn2(boolean show) {
		show(mNaviImgBtn2, show);
	}

	public void setNaviImgBtnEnable(boolean enable) {
		if (mNaviImgBtn != null) {
			mNaviImgBtn.setEnabled(enable);
		}
	}

	public void setNaviImgBtn2Enable(boolean enable) {
		if (mNaviImgBtn2 != null) {
			mNaviImgBtn2.setEnabled(enable);
		}
	}

	public void showHistoryBtn(boolean show) {
		show(mHistoryBtn, show);
	}

	public void setHistoryBtnRes(int imageRes) {
		if (mHistoryBtn != null) {
			mHistoryBtn.setImageResource(imageRes);
		}
	}

	public void setHistoryBtnClicker(View.OnClickListener listener) {
		if (mHistoryBtn != null) {
			mHistoryBtn.setOnClickListener(listener);
		}
	}

	private void setImageButton(ImageButton button, int imageRes, View.OnClickListener listener) {
		if (button != null) {
			button.setImageResource(imageRes);
			button.setOnClickListener(listener);
			// As with the text button, setting it also shows it.
			button.setVisibility(View.VISIBLE);
		}
	}

	private void show(View view, boolean show) {
		if (view != null) {
			// Hidden views are GONE and take no space in the bar.
			view.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}
}
