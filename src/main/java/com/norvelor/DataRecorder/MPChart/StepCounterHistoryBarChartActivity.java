/*
 * Shows the step count of each stored pedometer day both as a bar chart and as a list. onCreate
 * sets up the chart's look once: the axes, the legend, a dashed limit line at 5000 on the left
 * axis, and the action-bar history button. onStart then calls refreshData every time the screen
 * becomes visible. refreshData has setAllData rebuild the shared list and the chart data from
 * PedometerFileManager, then animates the chart and puts a new FaceAdapter over that list. The
 * manager and the typeface must therefore exist before onStart runs.
 */
package com.norvelor.DataRecorder.MPChart;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ListView;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.DataRecorder.NumberPadUtils;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.DailySteps;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerFileManager;
import com.norvelor.HealthCheck.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;

@ContentView(id = R.layout.activity_barchart)
public class StepCounterHistoryBarChartActivity extends CCSupportNetworkActivity implements
OnChartValueSelectedListener {

	@ViewBinding(id = R.id.chart1)
	protected BarChart mChart;

	@ViewBinding(id = R.id.listView)
	private ListView mListView;
	
	private PedometerFileManager mManager;

	private Typeface mTf;

	/**
	 * Holds one DataRecord per stored day. setAllData clears and refills it, and the FaceAdapter
	 * created in refreshData reads it.
	 */
	ArrayList<DataRecord> list = new ArrayList<DataRecord>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The manager must be set here because refreshData, called from onStart, reads every day's
		// data through it.
		mManager = PedometerFileManager.getPedometerFileManager(this);

		setTitle(getString(R.string.cc_data_stepcounter) + " - " + getString(R.string.cc_bodywave_history));

		mChart.setOnChartValueSelectedListener(this);

		mChart.setDrawBarShadow(false);
		mChart.setDrawValueAboveBar(true);
		mChart.setDescription("");

		// 设置最大显示的颜色柱条，如果超过这个数，则没有值显示     
		mChart.setMaxVisibleValueCount(60);

		mChart.setPinchZoom(false);

		// 不绘制网格背景
		mChart.setDrawGridBackground(false);

		// The axes use this typeface here, and setAllData later uses it for the bar value text.
		mTf = Typeface.createFromAsset(getAssets(), "fonts/digital.ttf");

		XAxis xAxis = mChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTypeface(mTf);
		xAxis.setDrawGridLines(false);
		xAxis.setSpaceBetweenLabels(2);

		// A single formatter instance is shared by the left and right Y axes.
		DecimalValueFormatter custom = new DecimalValueFormatter();

		YAxis leftAxis = mChart.getAxisLeft();
		leftAxis.setTypeface(mTf);
		leftAxis.setLabelCount(8, false);
		leftAxis.setValueFormatter(custom);
		leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		//影响左侧数据距离顶部停留的位置，取值越大距离顶部越远
		leftAxis.setSpaceTop(15f);

		YAxis rightAxis = mChart.getAxisRight();
		rightAxis.setDrawGridLines(false);
		rightAxis.setTypeface(mTf);
		rightAxis.setLabelCount(8, false);
		rightAxis.setValueFormatter(custom);
		rightAxis.setSpaceTop(15f);

		Legend l = mChart.getLegend();
		l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
		l.setForm(Legend.LegendForm.SQUARE);
		l.setFormSize(9f);
		l.setTextSize(11f);
		l.setXEntrySpace(4f);

		// This adds the limit line to the left axis only.
		setLimiteLine();
		getCCSupportActionBar().setHistoryBtnRes(R.drawable.datarecorder_line);
		getCCSupportActionBar().setHistoryBtnClicker(new StepCounterOpenClickListener(StepCounterHistoryBarChartActivity.this));
		getCCSupportActionBar().showHistoryBtn(true);
	}

	private void setLimiteLine() {
		int bkgStroke = this.getResources().getDimensionPixelSize(R.dimen.bkg_stroke);
		YAxis ll1 = mChart.getAxisLeft();

		LimitLine llxAxis = new LimitLine(5000f, "");
		llxAxis.setLineWidth((float) bkgStroke);
		llxAxis.enableDashedLine(bkgStroke * 2, bkgStroke * 2, 0f);
		llxAxis.setLabel(getResources().getString(R.string.cc_cordon));
		ll1.addLimitLine(llxAxis);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Running this in onStart rather than onCreate means that returning to the screen reloads
		// the files and replays the animation.
		refreshData();
	}
	
	private void refreshData(){
		setAllData();

		mChart.animateXY(2000, 2000);

		// A new adapter is built on each refresh, but it wraps the same list instance that
		// setAllData just refilled.
		FaceAdapter adapter = new FaceAdapter(this, list);
		mListView.setAdapter(adapter);
		mListView.setDivider(null);
	}

	private void setAllData(){
		// Clearing first stops repeated onStart calls from appending the same days again.
		list.clear();
		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		// With no files, setData is never called, so the chart keeps any data it had before while
		// the list stays empty.
		if(mManager.getFileCount() > 0){
			String[] dates = mManager.getFileNames();
			for (int i = 0; i < dates.length; i++) {
				// The steps are fetched by the same index i as dates[i]. A null result still
				// yields a zero bar and a "0" row, so the chart and the list keep one entry per
				// date.
				DailySteps step = mManager.getDailySteps(i);
				if(step == null){
					yVals1.add(new BarEntry(0, i));

					xVals.add(dates[i]);

					DataRecord data = new DataRecord();
					data.setDay(dates[i]);
					data.setValue("0");
					list.add(data);
				}
				else{
					// The x index i ties this bar to label xVals[i]. For example, the third file
					// gives a bar at index 2 labelled with dates[2].
					yVals1.add(new BarEntry(step.getStep(), i));

					xVals.add(dates[i]);

					DataRecord data = new DataRecord();
					data.setDay(dates[i]);
					data.setValue(step.getStep() + "");
					list.add(data);
				}
			}

			BarDataSet dataSet = new BarDataSet(yVals1, "");

			// 35% of each bar's slot is left as a gap between bars.
			dataSet.setBarSpacePercent(35f);

			ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
			dataSets.add(dataSet);

			BarData data = new BarData(xVals, dataSets);
			data.setValueTextSize(10f);
			data.setValueTypeface(mTf);

			mChart.setData(data);
		}
	}
	
	/**
	 * Calendar.MONTH counts from 0, so 1 is added before the month goes to NumberPadUtils. The
	 * parts are joined year, month, day with hyphens.
	 */
	public String getCalendarDate(Calendar time){
		return time.get(Calendar.YEAR) + "-" +
				NumberPadUtils.LeftPad_Tow_Zero(time.get(Calendar.MONTH)+1) + "-" +  
				NumberPadUtils.LeftPad_Tow_Zero(time.get(Calendar.DAY_OF_MONTH));
	}

	/*
	 * Callbacks when a Chart is single tapped. Parameters: entry -> The selected
	 * Entry. dataSetIndex -> The index in the datasets array of the data object
	 * the Entry is in. highlight -> the selection Highlight object containing
	 * information about the highlighted position such as dataSetIndex...etc.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
		// A null entry returns early, before the cast to BarEntry could be reached.
		if (e == null)
			return;

		mChart.getBarBounds((BarEntry) e);
		mChart.getPosition(e, YAxis.AxisDependency.LEFT);
	}

	@Override
	public void onNothingSelected() {

	}

}
