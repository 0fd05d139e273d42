/*
 * Lets the user drag a view inside the fragment's root view and, on release, reports the final raw
 * Y to the eye table. Movement is computed as deltas between successive raw screen coordinates
 * kept in lastX and lastY.
 */
package com.norvelor.Measure.vision;

import android.view.MotionEvent;
import android.view.View;

class DragTouchListener implements View.OnTouchListener
{
  final VisionTableFragment fragment;
  int lastX;
  int lastY;
  
  DragTouchListener(VisionTableFragment visionTableFragment)
  {
    fragment = visionTableFragment;
  }

  @Override
  
  public boolean onTouch(View view, MotionEvent event)
  {
	switch (event.getAction())
	{
	case MotionEvent.ACTION_DOWN:
		lastX = (int)event.getRawX();
		lastY = (int)event.getRawY();
	    break;
	  
	case MotionEvent.ACTION_MOVE:
	{
		int dx = (int)event.getRawX() - lastX;
		int dy = (int)event.getRawY() - lastY;
		int left = dx + view.getLeft();
		int top = dy + view.getTop();
		int right = dx + view.getRight();
		int bottom = dy + view.getBottom();
		// keep the dragged view inside the root view
		if (left < 0)
		{
		  // Example: a view 100 wide dragged to left -20 becomes left 0, right 100. The right and
		  // bottom clamps mirror this against the root's size.
		  right = 0 + view.getWidth();
		  left = 0;			    
		}
		if (right > fragment.mRootView.getWidth())
		{
			right = fragment.mRootView.getWidth();
			left = right - view.getWidth();
		}
		if (top < 0)
		{
			bottom = 0 + view.getHeight();
			top = 0;			    
		}
		if (bottom > fragment.mRootView.getHeight())
		{
			bottom = fragment.mRootView.getHeight();
			top = bottom - view.getHeight();
		}
	    view.layout(left, top, right, bottom);
	    // Resetting the reference after each move makes every delta incremental rather than
	    // measured from the touch-down point.
	    lastX = (int)event.getRawX();
		lastY = (int)event.getRawY();
	    break;
	  }
	  case MotionEvent.ACTION_UP:
	{
	      fragment.mEyeTable.onGuideReleased((int)event.getRawY());
	        break;
	 }
	  
	  }
	 return true;
	}
}
