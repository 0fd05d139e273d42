/*
 * Click handler that reads the PagerImageItem stored as the clicked view's tag and passes it to
 * the pager's image-click callback when one is set.
 */
package com.norvelor.Common.View;

import android.view.View;

class PagerImageClickListener implements View.OnClickListener {
	final RotatableImagesPager pager;
	
	PagerImageClickListener(RotatableImagesPager pager) {
		this.pager = pager;
	}
	
	@Override
	public void onClick(View v) {
		PagerImageItem item = (PagerImageItem) v.getTag();
		if (this.pager.mOnPagerImageClick != null) {
			this.pager.mOnPagerImageClick.onPageImageClick(item);
		}
	}
}
