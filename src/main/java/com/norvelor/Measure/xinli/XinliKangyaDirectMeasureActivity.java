/*
 * Hosts the heart-rate measuring fragment from the layout, gives it a result callback, and uses an
 * intent flag to decide whether the fragment shows its own result.
 */
package com.norvelor.Measure.xinli;

import android.os.Bundle;

import com.fennonex.cardioface.WidgetHeartrateFaceFragment;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.HealthCheck.R;

@ContentView(id = R.layout.activity_hand_input_xinlikangya)
public class XinliKangyaDirectMeasureActivity extends CCSupportNetworkActivity
{
	/**
	 * Filled from the intent extra "finishFlg" by the annotation, and stays true when the extra is
	 * absent.
	 */
	@IntentArgs(key = "finishFlg")
	boolean finishFlg = true;

	private WidgetHeartrateFaceFragment fragment;

	@Override
	protected void onContinueCreate(Bundle arg0)
	{
		super.onContinueCreate(arg0);
		setTitle(getResources().getString(R.string.cc_measure_xinli_kangya_title));

		// The fragment must be in the layout under this id, or the calls below fail.
		fragment = (WidgetHeartrateFaceFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
		fragment.setCb(new KangyaMeasureCallback(this));

		// A true flag turns off the fragment's own result display, and false turns it on.
		if (finishFlg)
		{
			fragment.setMbShowResult(false);
		}
		else
		{
			fragment.setMbShowResult(true);
		}
	}

}
