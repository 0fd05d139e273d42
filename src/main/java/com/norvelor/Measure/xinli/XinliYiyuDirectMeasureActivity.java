/*
 * Hosts the depression questionnaire fragment from the layout and gives it a callback; the second
 * of the two setMbShowResult calls leaves the fragment's own result display off.
 */
package com.norvelor.Measure.xinli;

import android.os.Bundle;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.HealthCheck.R;

@ContentView(id = R.layout.activity_hand_input_xinliyiyu)
public class XinliYiyuDirectMeasureActivity extends CCSupportNetworkActivity
{
	private XinliYiyuzhengFragment fragment;

	@Override
	protected void onContinueCreate(Bundle arg0)
	{
		super.onContinueCreate(arg0);
		setTitle(getResources().getString(R.string.cc_measure_xinli_yiyu_title));

		// The fragment must be in the layout under this id, or the calls below fail.
		fragment = (XinliYiyuzhengFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
		fragment.setMbShowResult(true);
		fragment.setCb(new YiyuCallbackFinisher(this));
		fragment.setMbShowResult(false);

	}
	
}
