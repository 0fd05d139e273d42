/*
 * Positions the begin and end markers, and the band between them, on a linear 20 to 20000 Hz scale
 * across the parent's width, using the marks of the current state.
 */
package com.norvelor.Measure.listening;

import android.view.View;
import android.widget.FrameLayout;

class ResultLayoutRunnable implements Runnable
{
	final ListenMeasureFragment fragment;
	ResultLayoutRunnable(ListenMeasureFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void run()
	{
		// Before layout has run, all these widths are 0, which puts every margin at 0.
		int width = ((View)fragment.mRstBeginImg.getParent()).getWidth() - fragment.mRstEndImg.getWidth();
		
		FrameLayout.LayoutParams frp = (FrameLayout.LayoutParams)fragment.mRstBeginImg.getLayoutParams();
		// For example, a width of 1000 and a begin of 10010 Hz give 1000*9990/19980 = 500 px. An
		// unmarked entry of 0 gives -1.
		frp.leftMargin = width * (fragment.mResultBegin[fragment.mState] - 20)/(20000-20);
		
		FrameLayout.LayoutParams frpEnd = (FrameLayout.LayoutParams)fragment.mRstEndImg.getLayoutParams();
		frpEnd.leftMargin = width * (fragment.mResultEnd[fragment.mState] - 20)/(20000-20);
		
		FrameLayout.LayoutParams frpBkg = (FrameLayout.LayoutParams)fragment.mRstBkg.getLayoutParams();
		// The band starts half a marker width past the begin margin and spans the distance between
		// the two margins.
		frpBkg.leftMargin = frp.leftMargin + fragment.mRstEndImg.getWidth()/2;
		frpBkg.width = frpEnd.leftMargin - frp.leftMargin;
		fragment.mRstBkg.setLayoutParams(frpBkg);
		fragment.mRstBeginImg.setLayoutParams(frp);
		fragment.mRstEndImg.setLayoutParams(frpEnd);
	}
}
