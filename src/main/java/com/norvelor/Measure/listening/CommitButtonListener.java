/*
 * Saves the listening test when the commit button is pressed, reports it through mCb if one is
 * set, and opens the result screen when mbShowResult is on.
 */
package com.norvelor.Measure.listening;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;

class CommitButtonListener implements View.OnClickListener
{
	final ListenMeasureFragment fragment;
	CommitButtonListener(ListenMeasureFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		// MarkResultClickListener sets mbValid for whatever mState is current, so this entry is
		// true only after a mark was made while mState was 1. Without it a long toast asks for a
		// selection and nothing is saved.
		if (!fragment.mbValid[1])
		{
			Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.cc_measure_listen_no_select), Toast.LENGTH_LONG).show();
			return;
		}
		fragment.storeData();
		if (fragment.mCb != null)
		{
			fragment.mCb.addScore(3);
			fragment.mCb.syncResult(0, 0, fragment.getWriteData());
		}
		if (fragment.mbShowResult)
		{
			Bundle bundle = new Bundle();
			// The extras carry the begin and end marks of the currently selected state.
			bundle.putInt("valueStart", fragment.mResultBegin[fragment.mState]);
			bundle.putInt("valueEnd", fragment.mResultEnd[fragment.mState]);
			Intent intent = new Intent(fragment.getActivity(), ListenMeasureResultActivity.class);
			intent.putExtras(bundle);
			// If a result activity is already in the task, CLEAR_TOP clears the activities above
			// it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			fragment.startActivity(intent);
		}
	}
}
