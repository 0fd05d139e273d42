/*
 * A ScrollView with no fading edge that intercepts a touch only when the superclass would and the
 * ScrollGestureListener-backed detector also reports the event handled.
 */
package com.norvelor.Common.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class YScrollView extends ScrollView {
	private GestureDetector mGestureDetector;
	private View.OnTouchListener mGestureListener;
	
	public YScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(context, new ScrollGestureListener());
		setFadingEdgeLength(0);
	}
	 @Override   
	    public boolean onInterceptTouchEvent(MotionEvent ev){
		    // Because && short-circuits, the detector only sees events the superclass wants to
		    // intercept.
		    return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);   
	    }   

	
}
