package com.norvelor.PersonCenter.Account;

import android.view.View;

/**
 * When a field gains focus, mScrollView scrolls so the field's top edge is at the top of the view.
 * getTop is measured from the field's parent, so the offset only matches when that parent is the
 * scrolled content. Losing focus does nothing.
 */
class ScrollOnFocusListener implements View.OnFocusChangeListener
{
	final CChongLoginActivity40 activity;
	
	ScrollOnFocusListener(CChongLoginActivity40 activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if (hasFocus)
		{
			int top = v.getTop();
			this.activity.mScrollView.smoothScrollTo(0, top);
		}
	}
}
