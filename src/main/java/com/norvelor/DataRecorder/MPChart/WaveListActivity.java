/*
 * Lists the stored PPG wave history. onCreate sets the title and then attaches a WaveDataAdapter,
 * built with the key "wave", to the bound ListView. The list is used only after super.onCreate has
 * returned.
 */
package com.norvelor.DataRecorder.MPChart;

import android.os.Bundle;
import android.widget.ListView;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;

@ContentView(id = R.layout.activity_wave_list_history)
public class WaveListActivity extends CCSupportNetworkActivity {
	
	@ViewBinding(id = R.id.listView)
	private ListView mListView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitle(getString(R.string.cc_data_ppg) + " - " + getString(R.string.cc_bodywave_history));
		
		WaveDataAdapter adapter = new WaveDataAdapter(this, "wave");
		mListView.setAdapter(adapter);
		mListView.setDivider(null);
	}
}
