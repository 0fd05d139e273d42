/*
 * Shows the index list's scroller whenever a fling gesture is detected.
 */
package com.norvelor.Common.Widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingListener extends GestureDetector.SimpleOnGestureListener {
    final IndexableListView owner;
    FlingListener(IndexableListView listView){
        owner = listView;
    }
    
    @Override
    public boolean onFling (MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        owner.mScroller.show();
        // The base listener returns false, so the fling is not consumed.
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
