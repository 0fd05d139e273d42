/*
 * Click handler that opens WaveListActivity via NV.o from the fragment's host activity. It passes
 * no extras, unlike the other NV.o handlers here, which all send key-value pairs.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.WaveListActivity;
import com.norvelor.G7Annotation.Navigator.NV;

/**
 * 已保存的波形数据列表
 * 
 */
class WaveListListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	WaveListListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		NV.o(fragment.getActivity(), WaveListActivity.class);
	}
	
}
