/*
 * Loads one type of records for a given user and shows them twice: every record as a row in the
 * list, and every record whose displayed value parses as a number as a bar in the chart. initView
 * sets up the chart and the adapter, and initData sends the request. refreshListView takes the
 * reply, updates mRecords and the adapter, then rebuilds the whole chart from mRecords. initView
 * must have run before any reply arrives, since refreshListView uses mAdapter.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;
import android.widget.ListView;

import com.norvelor.Common.BaseFragment.CCCheckNetworkFragment;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.DataRecorder.sync.GetDataByTimeRequest;
import com.norvelor.DataRecorder.sync.GetDataByTimeResult;
import com.norvelor.G7Annotation.Adapter.G7BaseAdapter;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

/**
 * Another user's records of one type, fetched from the server: a bar for each record that holds a
 * number, and the list of all of them.
 */
@ContentView(id = R.layout.activity_barchart)
public class WebHistoryBarChatFragment extends CCCheckNetworkFragment {

	@ViewBinding(id = R.id.chart1)
	private BarChart mChart;

	@ViewBinding(id = R.id.listView)
	private ListView mListView;

	private G7BaseAdapter mAdapter;
	private String mTypeName = "";
	/**
	 * Every record shown so far. The chart is always rebuilt from all of it, so an appended page
	 * redraws the earlier bars too.
	 */
	private ArrayList<DataRecord> mRecords = new ArrayList<DataRecord>();

	@Override
	protected void initView(View view) {
		super.initView(view);
		mChart.setDescription("");
		mChart.setDrawBarShadow(false);
		mChart.setDrawGridBackground(false);
		mChart.setOnChartValueSelectedListener(new WebHistoryChartListener(this));
		mAdapter = new G7BaseAdapter(getActivity());
		// The holder class must be registered before setAdapter, because the list reads the
		// adapter's view-type count when the adapter is set.
		mAdapter.setHolderForObject(DataRecord.class, DataRecordViewHolder.class);
		mListView.setAdapter(mAdapter);
		mListView.setDivider(null);
	}

	public void initData(String type, String typeName, String username) {
		mTypeName = typeName;
		// Set before the request goes out, so the type is in place before any row for this reply
		// is drawn.
		DataRecordViewHolder.setType(type);
		getScheduler().sendOperation(new GetDataByTimeRequest(type, username,
				new RefreshOperationCallback(this, getActivity(), 0, new ErrorToastCallback(getActivity()))));
	}

	/** append adds the records to those shown; otherwise they replace them. */
	void refreshListView(boolean append, OperationResult result) {
		// A reply whose data is not a GetDataByTimeResult changes nothing on screen.
		if (!(result.getData() instanceof GetDataByTimeResult))
			return;
		ArrayList<DataRecord> list = ((GetDataByTimeResult) result.getData()).list;
		if (!append) {
			mAdapter.clearItems();
			mRecords.clear();
		}
		mRecords.addAll(list);
		// The adapter keeps the reply's list itself as a group, while mRecords holds its own
		// copies of the references.
		mAdapter.addGroup(list, "");
		mAdapter.notifyDataSetChanged();

		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
		for (DataRecord record : mRecords) {
			try {
				// The x index is the number of bars so far, so bars sit side by side with no gaps
				// for skipped records: values "72", a normal word and "75" give bars at 0 and 1.
				// Values are parsed as shown, so heights, weights and temperatures are plotted in
				// the user's units.
				yVals.add(new BarEntry(Float.parseFloat(record.getValue_multilang(getActivity())), xVals.size()));
				xVals.add(record.getDay());
			} catch (NumberFormatException e) {
				// normal/abnormal and paired values get a list row but no bar
			}
		}
		BarDataSet set = new BarDataSet(yVals, mTypeName);
		set.setColor(getResources().getColor(R.color.wear_blue_button_normal_bkg));
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set);
		mChart.setData(new BarData(xVals, dataSets));
		// Animates both axes over 2000 ms each.
		mChart.animateXY(2000, 2000);
	}
}
