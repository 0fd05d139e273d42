/*
 * Runnable that advances a RotatableImagesPager one page and wraps to the first: with 3 images,
 * page 2 becomes page 0.
 */
package com.norvelor.Common.View;

class PagerAutoScrollTask implements Runnable {
	final RotatableImagesPager pager;
	
	PagerAutoScrollTask(RotatableImagesPager pager) {
		this.pager = pager;
	}
	
    public void run() {
    	int curView = this.pager.mCurrentSelectedPage + 1;
    	if (curView >= this.pager.mImageItems.size()) curView = 0;
    	this.pager.setCurView(curView);
    }
}
