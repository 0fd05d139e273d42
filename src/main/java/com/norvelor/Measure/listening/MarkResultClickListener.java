package com.norvelor.Measure.listening;

import android.view.View;

class MarkResultClickListener implements View.OnClickListener
{
	final ListenMeasureFragment fragment;
	MarkResultClickListener(ListenMeasureFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		// A zero entry or a state not yet valid means no mark yet, so the first mark replaces the
		// placeholder at both ends.
		if (fragment.mResultBegin[fragment.mState] == 0 || !fragment.mbValid[fragment.mState])
		{
			fragment.mResultBegin[fragment.mState] = fragment.frequency;
		}
		if (fragment.mResultEnd[fragment.mState] == 0 || !fragment.mbValid[fragment.mState])
		{
			fragment.mResultEnd[fragment.mState] =  fragment.frequency;
		}
		// Later marks only widen the range, so begin stays the lowest and end the highest marked
		// frequency.
		if (fragment.mResultBegin[fragment.mState] > fragment.frequency)
		{
			fragment.mResultBegin[fragment.mState] = fragment.frequency;
		}
		if (fragment.mResultEnd[fragment.mState] < fragment.frequency)
		{
			fragment.mResultEnd[fragment.mState] = fragment.frequency;
		}
		fragment.mbValid[fragment.mState] = true;
		fragment.updateResultView();
	}
}
