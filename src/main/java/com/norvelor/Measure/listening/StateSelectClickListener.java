/*
 * Maps the left, both and right text or image views to mState values 0, 1 and 2, then refreshes
 * the fragment.
 */
package com.norvelor.Measure.listening;

import android.view.View;

class StateSelectClickListener implements View.OnClickListener
{
	final ListenMeasureFragment fragment;
	StateSelectClickListener(ListenMeasureFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		if (v == fragment.mLeftTxt || v == fragment.mLeftImg)
		{
			fragment.mState = 0;
		}
		else if ( v == fragment.mBothImg || v == fragment.mBothTxt)
		{
			fragment.mState = 1;
		}
		else if (v == fragment.mRightImg || v == fragment.mRightTxt)
		{
			fragment.mState = 2;
		}
		// Any other view leaves mState unchanged but still triggers updateStepChange.
		fragment.updateStepChange();
	}
}
