package com.norvelor.Common.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView with an optional section index bar (FastScroller) on its right edge, for adapters that
 * are SectionIndexers. The bar fades in when the list is flung and out again after a while.
 */
public class IndexableListView extends ListView {
	FastScroller mScroller = null;
	private GestureDetector mGestureDetector = null;

	public IndexableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setIndexableEnabled(boolean enabled) {
		if (enabled && mScroller == null) {
			mScroller = new FastScroller(this);
			mScroller.setAdapter(getAdapter());
		} else if (!enabled && mScroller != null) {
			mScroller.setState(0);
			mScroller = null;
		}
		invalidate();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		if (mScroller != null) {
			mScroller.setAdapter(adapter);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (mScroller != null) {
			mScroller.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mScroller != null) {
			if (mScroller.onTouchEvent(ev)) {
				return true;
			}
			if (mGestureDetector == null) {
				mGestureDetector = new GestureDetector(getContext(), new FlingListener(this));
			}
			mGestureDetector.onTouchEvent(ev);
		}
		return super.onTouchEvent(ev);
	}
}
