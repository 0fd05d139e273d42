/*
 * Records a start and an end position, both initially 0, plus a list of recycled views.
 */
package com.norvelor.Common.Widget;

import android.view.View;

import java.util.LinkedList;

class ViewSlot {
	public int startPosition = 0;
    public int endPosition = 0;
    
    public LinkedList<View> recycledViews = new LinkedList<View>();
}
