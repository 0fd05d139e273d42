/*
 * Shows the history of two-number readings for the bloodPressure or listen type as a bar chart
 * with two series, plus a record list. Openers pass a type key, a display name and the two series
 * names. onCreate wires the action-bar buttons, axes and legend, and adds limit lines for blood
 * pressure. Each onStart runs refreshData, which rebuilds the chart from CheckupDataManager
 * records and attaches a fresh DataListAdapter. setAllData splits every stored value into a left
 * and a right number, which become two bars sharing one date label. addEditData, gotoGraph and
 * getAddMeasureIntent all branch on the same two keys.
 */
package com.norvelor.DataRecorder.MPChart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ListView;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.DataRecorder.NumberPadUtils;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.Measure.bloodpressure.BloodPressureDirectMeasureActivity;
import com.norvelor.Measure.listening.ListenDirectMeasureActivity;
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
public class HistoryTwoBarChartActivity extends CCSupportNetworkActivity 
							implements OnChartValueSelectedListener{

    @ViewBinding( id = R.id.chart1)
	protected BarChart mChart;
	private Typeface mTf;
	
	/**
	 * Legend label for the bars built from the first number of each record.
	 */
	@IntentArgs( key = "unit_left")
	private String mLeftTypeName = "";

	/**
	 * Legend label for the bars built from the second number of each record.
	 */
	@IntentArgs( key = "unit_right")
	private String mRightTypeName = "";

    @ViewBinding( id=R.id.listView )
    private ListView mListView;
	
    @IntentArgs( key = "type")
    String mType = "";
    
    @IntentArgs( key = "type_name")
    private String mTypeName = "";
    
    public static void openHistoryBarActivity_BloodPressure(Context context){
    	NV.o(context, HistoryTwoBarChartActivity.class, 
    			"type", "bloodPressure", 
    			"type_name", context.getString(R.string.cc_data_bloodpress),
    			"unit_left", context.getString(R.string.cc_data_bloodpress_high),
    			"unit_right", context.getString(R.string.cc_data_bloodpress_low));
    }
    
    public static void openHistoryBarActivity_Listen(Context context){
    	NV.o(context, HistoryTwoBarChartActivity.class, 
    			"type", "listen", 
    			"type_name", context.getResources().getString(R.string.cc_data_listen),
    			"unit_left", context.getResources().getString(R.string.cc_low),
    			"unit_right", context.getResources().getString(R.string.cc_high));
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(mTypeName + " - " + getString(R.string.cc_bodywave_history));
		
		getCCSupportActionBar().setNaviImgBtn(R.drawable.datarecorder_add_check, new AddMeasureClickListener(this));
		getCCSupportActionBar().setNaviImgBtnEnable(true);
		getCCSupportActionBar().showNaviImgBtn(true);
		
		getCCSupportActionBar().setNaviImgBtn2(R.drawable.datarecorder_add_data, new AddEditDataClickListener(this));
		getCCSupportActionBar().setNaviImgBtn2Enable(true);
		getCCSupportActionBar().showNaviImgBtn2(true);
		
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawBarShadow(false);
        // Values are drawn above their bars; the 15 percent top space set on both axes below
        // leaves room for them.
        mChart.setDrawValueAboveBar(true);
        mChart.setDescription("");
        
        if(isSupportGraph()){
            getCCSupportActionBar().setHistoryBtnRes(R.drawable.datarecorder_line);
            getCCSupportActionBar().setHistoryBtnClicker(new GotoGraphClickListener(this));
            getCCSupportActionBar().showHistoryBtn(true);
        }
        
        // scaling can now only be done on x- and y-axis separately
        mChart.setMaxVisibleValueCount(60);
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);

        mTf = Typeface.createFromAsset(getAssets(), "fonts/digital.ttf");

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTf);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(2);

        // One formatter instance serves both axes, so left and right labels are formatted the same
        // way.
        DecimalValueFormatter leftval = new DecimalValueFormatter();
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(mTf);
        // Asks for eight labels without forcing that exact count, so the chart may round to a
        // nicer step.
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(leftval);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(mTf);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(leftval);
        rightAxis.setSpaceTop(15f);

        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

        // Limit lines are added only once, here in onCreate. refreshData never adds them, so
        // repeated onStart calls do not stack duplicate lines.
        setLimiteLine(mType);
    }
	
	@Override
	protected void onStart() {
		super.onStart();
        
		refreshData();
	}

    private String getBloodPressTitle() {
        // Builds the dialog title as the localized name followed by the unit from
        // DataRecord.getUnit in parentheses.
        return this.getString(R.string.cc_data_bloodpress) + "(" + DataRecord.getUnit(this, "bloodPressure") + ")";
    }
    
    private String getListenTitle() {
        return this.getString(R.string.cc_data_listen) + "(" + DataRecord.getUnit(this, "listen") + ")";
    }
	
    private void addBloodPressureData() {
    	HistoryBloodPressureRangeDialog dialog 
    		= new HistoryBloodPressureRangeDialog(this, this, 30f, 250f, 75, 115, getBloodPressTitle());
    	dialog.show();
        return;
    }
	
    private void addListenData() {
    	HistoryListenRangeDialog dialog 
    		= new HistoryListenRangeDialog(this, this, 20f, 20000f, 20, 20000, getListenTitle());
    	dialog.show();
        return;
    }
    
	/**
	 * Does nothing for any type other than the two known keys.
	 */
	final void addEditData(){
		if(mType.equals("bloodPressure")){
			addBloodPressureData();
		}else if(mType.equals("listen")){
			addListenData();
		}
	}
	
	final void gotoGraph(){
		if(mType.equals("bloodPressure")){
			HistoryGrapActivity.openHistoryGrapActivity_BloodPressure(this);
			finish();
		}else if(mType.equals("listen")){
			HistoryGrapActivity.openHistoryGrapActivity_Listen(this);
			finish();
		}
	}
	
	/**
	 * Returns null when mType is neither key, so callers must check for null before starting it.
	 */
	final Intent getAddMeasureIntent(){
		Intent intent = null;
		if(mType.equals("bloodPressure")){
			intent = NV.buildIntent(this, BloodPressureDirectMeasureActivity.class);
		}else if(mType.equals("listen")){
			intent = NV.buildIntent(this, ListenDirectMeasureActivity.class);
		}
		return intent;
	}
	
	private boolean isSupportGraph(){
		return (mType.equals("bloodPressure") 
				|| mType.equals("listen"));
	}
	
	final void refreshData(){
		setAllData(mType);
		// Animating both axes over 2000 ms also redraws the chart, which is why setAllData ends
		// without invalidate.
		mChart.animateXY(2000, 2000);
		
		DataListAdapter adapter 
			= new DataListAdapter(this, mType, new ChartSyncCallback(this));
		mListView.setAdapter(adapter);
		mListView.setDivider(null);
	}
	
	final void setAllData(String key){
		CheckupDataManager tm = CheckupDataManager.getInstance(this);
		ArrayList<DataRecord> items = tm.getTijianItemAll(key);
		
		ArrayList<String> xVals = new ArrayList<String>(); 
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();

        for (int i = 0; i < items.size(); i++) {
			String value = items.get(i).getValue_multilang(this);
			
			// Trace: "120 / 80" becomes "120/80" and splits into 120 and 80. "20~8000" becomes
			// "20/8000" and splits into 20 and 8000.
			value = value.replace(" ", "");
			value = value.replace("~", "/");
			String vals[] = value.split("/");
			// Records without exactly two parts are skipped. Each bar takes the position of the
			// next date label, so bars and dates stay aligned.
			if(vals.length != 2){
				continue;
			}
			
			// Parts that are not numbers, such as "abc/80", make parseFloat throw
			// NumberFormatException. Such records are skipped as well.
			float val1, val2;
			try {
				val1 = Float.parseFloat(vals[0]);
				val2 = Float.parseFloat(vals[1]);
			} catch (NumberFormatException ex) {
				continue;
			}
			// The x index comes from xVals.size, not from i. If record 1 is skipped, record 2
			// takes x 1, which keeps the positions dense and matched to their labels.
			int x = xVals.size();
            // In this BarEntry constructor the value comes first and the x index second, the
            // reverse of the BubbleEntry order.
            yVals1.add(new BarEntry(val1, x));
            yVals2.add(new BarEntry(val2, x));
            xVals.add(items.get(i).getDay());          
        }
        
        BarDataSet set1 = new BarDataSet(yVals1, mLeftTypeName);
        // Leaves 35 percent of each bar slot empty as spacing.
        set1.setBarSpacePercent(35f);
        set1.setColor(getResources().getColor(R.color.wear_blue_button_normal_bkg));
        BarDataSet set2 = new BarDataSet(yVals2, mRightTypeName);
        set2.setBarSpacePercent(35f);
        set2.setColor(getResources().getColor(R.color.add_reg_grogress_green));

        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);
        dataSets.add(set2);
        
		// Both sets share one xVals list, so for each date the two bars are grouped together.
		BarData data = new BarData(xVals, dataSets);
		
	    data.setValueTextSize(10f);
        data.setValueTypeface(mTf);
		mChart.setData(data);
	}

	private void setLimiteLine(String key){
		Resources res = this.getResources();
		// The stroke dimension in pixels is used both as the line width and as the dash unit; a 2
		// px stroke gives 6 px dashes and 6 px gaps.
		float paintDp = res.getDimensionPixelSize(R.dimen.bkg_stroke);
		
		if(key.equals("bloodPressure")){
			YAxis leftAxis = mChart.getAxisLeft();
			// Lines at 140 and 90 go only on the left axis, and only for blood pressure.
			LimitLine bloodPressHigh = new LimitLine(140, "");
			bloodPressHigh.setLineWidth(paintDp);
			bloodPressHigh.enableDashedLine(paintDp*3, paintDp*3, 0);
			bloodPressHigh.setLabel(res.getString(R.string.cc_high) + "-" + res.getString(R.string.cc_cordon));
			LimitLine bloodPressLow = new LimitLine(90, "");
			bloodPressLow.setLineWidth(paintDp);
			bloodPressLow.enableDashedLine(paintDp*3, paintDp*3, 0);
			bloodPressLow.setLabel(res.getString(R.string.cc_low) + "-" + res.getString(R.string.cc_cordon));
			leftAxis.addLimitLine(bloodPressHigh);
			leftAxis.addLimitLine(bloodPressLow);
		}
	}
	
	/**
	 * Produces a year-month-day string joined by hyphens. Calendar.MONTH counts from zero, so 1 is
	 * added; month index 0 becomes 1 before padding.
	 */
	public String getCalendarDate(Calendar calendar) {
        return ( calendar.get(Calendar.YEAR) + "-" 
            + ( NumberPadUtils.LeftPad_Tow_Zero( calendar.get(Calendar.MONTH)+1 ) ) + "-"
            + ( NumberPadUtils.LeftPad_Tow_Zero( calendar.get(Calendar.DAY_OF_MONTH))));
    }
	
	@Override
	@SuppressLint("NewApi")
	public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
		if (e == null)
			return;

		mChart.getBarBounds((BarEntry)e);
		mChart.getPosition(e, YAxis.AxisDependency.LEFT);
	}

	@Override
	public void onNothingSelected() {
		
	}
    
}
