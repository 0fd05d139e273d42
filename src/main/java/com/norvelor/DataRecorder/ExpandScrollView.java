/*
 * Compares each move with the y of the last down event and tells the listener to expand on a pull
 * down while scrolled to the top, or to unexpand on a push up from anywhere. The callback fires on
 * every move beyond the slop, so one drag can call it many times. The ScrollView goes on handling
 * every touch as usual.
 */
package com.norvelor.DataRecorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * Scroll view that tells its ExpandListener when the user pulls down at the top (OnExpand) or
 * pushes the list up (OnUnexpand).
 */
public class ExpandScrollView extends ScrollView {

	private ExpandListener mExpandListener;

	private float mDownY;

	private final int mTouchSlop;

	public ExpandScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setExpandListener(ExpandListener listener) {
		mExpandListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// The down event is recorded here because a child may consume it, in which case
			// onTouchEvent never sees it.
			mDownY = ev.getY();
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_MOVE && mExpandListener != null) {
			float dy = ev.getY() - mDownY;
			if (dy > mTouchSlop && getScrollY() == 0) {
				mExpandListener.OnExpand();
			} else if (dy < -mTouchSlop) {
				mExpandListener.OnUnexpand();
			}
		}
		return super.onTouchEvent(ev);
	}
}
