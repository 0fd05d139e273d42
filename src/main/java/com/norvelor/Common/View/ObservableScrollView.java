/*
 * Passes every change of scroll position, with the new and old offsets, to at most one listener.
 * Each setScrollViewListener call replaces that listener, and null stops the reports.
 */
package com.norvelor.Common.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll to an ObservableScrollListener.
 */
public class ObservableScrollView extends ScrollView {
	private ObservableScrollListener mScrollListener;

	public ObservableScrollView(Context context) {
		super(context);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollViewListener(ObservableScrollListener listener) {
		mScrollListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The ScrollView's own handling runs first. A null listener simply skips the report.
		super.onScrollChanged(l, t, oldl, oldt);
		if (mScrollListener != null) {
			mScrollListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}
}
