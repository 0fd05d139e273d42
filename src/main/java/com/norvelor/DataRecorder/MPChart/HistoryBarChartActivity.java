/*
 * Every launcher puts a type key, a display name and two button flags into the intent, and the
 * annotations bind these into the fields. onCreate sets up the action bar buttons and the chart.
 * onStart rebuilds the bars and the list from CheckupDataManager each time the screen is shown.
 * The mType string selects which entry dialog, line-graph screen and measure screen are used.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ListView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.Measure.BodyWaveActivity;
import com.norvelor.Measure.breatheRate.BreathRateDirectMeasureActivity;
import com.norvelor.Measure.heartrate.HeartRateDirectMeasureActivity;
import com.norvelor.Measure.lungsbreathe.LungsBreathDirectMeasureActivity;
import com.norvelor.Measure.oxygen.OxygenDirectMeasureActivity;
import com.norvelor.Measure.vision.VisionValueActivity;
import com.norvelor.Measure.xinli.XinliKangyaDirectMeasureActivity;
import com.norvelor.PersonCenter.Account.BmiCalActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

/**
 * Shows one value type as one bar per record, with the record list below. The action bar offers
 * measuring (data_add_measure), entering a value by hand (data_add_edit) and the line graph.
 */
@ContentView(id = R.layout.activity_barchart)
public class HistoryBarChartActivity extends CCSupportNetworkActivity
							implements OnChartValueSelectedListener {

    /**
     * onCreate uses this right after super.onCreate, so it must be bound by then.
     */
    @ViewBinding( id = R.id.chart1)
	protected BarChart mChart;
	private Typeface mTf;

    @ViewBinding( id=R.id.listView )
    private ListView mListView;

    @IntentArgs( key = "type")
    String mType = "";

    @IntentArgs( key = "type_name")
    private String mTypeName = "";

    @IntentArgs( key = "data_add_measure")
    private boolean mAddMeasure = true;

    @IntentArgs( key = "data_add_edit")
    private boolean mAddEdit = true;

    /**
     * The display name is resolved from its resource id here, so the intent carries text, not an
     * id.
     */
    private static void open(Context context, String type, int typeName, boolean addMeasure, boolean addEdit){
    	NV.o(context, HistoryBarChartActivity.class,
    			"type", type,
    			"type_name", context.getString(typeName),
    			"data_add_measure", addMeasure,
    			"data_add_edit", addEdit);
    }

    public static void openHistoryBarActivity_HeartRate(Context context){
    	open(context, "heartRate", R.string.cc_data_heartrate, true, true);
    }

    public static void openHistoryBarActivity_VisionValue(Context context){
    	open(context, "visionValue", R.string.cc_data_vision_value, true, true);
    }

    public static void openHistoryBarActivity_BreathRate(Context context){
    	open(context, "breathRate", R.string.cc_data_breathrate, true, true);
    }

    public static void openHistoryBarActivity_LungsBreath(Context context){
    	open(context, "lungsBreath", R.string.cc_data_lungsbreath, true, true);
    }

    public static void openHistoryBarActivity_Oxygen(Context context){
    	open(context, "oxygen", R.string.cc_data_oxygen, true, true);
    }

    public static void openHistoryBarActivity_XinliKangya(Context context){
    	open(context, "xinliKangya", R.string.cc_data_xinli_kangya, true, true);
    }

    /**
     * Height, weight, temperature and bmi get only the hand-entry button; glucose gets neither
     * button; kkk gets only the measure button.
     */
    public static void openHistoryBarActivity_Height(Context context){
    	open(context, "stature", R.string.cc_data_height, false, true);
    }

    public static void openHistoryBarActivity_Weight(Context context){
    	open(context, "weight", R.string.cc_data_weight, false, true);
    }

    public static void openHistoryBarActivity_Temperature(Context context){
    	open(context, "temperature", R.string.cc_data_temperature, false, true);
    }

    public static void openHistoryBarActivity_Bmi(Context context){
    	open(context, "bmi", R.string.cc_data_bmi, false, true);
    }

    public static void openHistoryBarActivity_Glucose(Context context){
    	open(context, "glucose", R.string.cc_data_glucose, false, false);
    }

    public static void openHistoryBarActivity_KKK(Context context){
    	open(context, "kkk", R.string.cc_data_xuezhi, true, false);
    }

    /** Steps come from the pedometer's day files, which have their own bar chart. */
    public static void openHistoryBarActivity_StepCounter(Context context){
    	NV.o(context, StepCounterHistoryBarChartActivity.class);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title is the type name, a dash, and the history label.
		setTitle(mTypeName + " - " + getString(R.string.cc_bodywave_history));

		if(mAddMeasure){
			getCCSupportActionBar().setNaviImgBtn(R.drawable.datarecorder_add_check, new BarChartAddMeasureListener(this));
			getCCSupportActionBar().setNaviImgBtnEnable(true);
			getCCSupportActionBar().showNaviImgBtn(true);
		}
		if(mAddEdit){
			getCCSupportActionBar().setNaviImgBtn2(R.drawable.datarecorder_add_data, new BarChartEditListener(this));
			getCCSupportActionBar().setNaviImgBtn2Enable(true);
			getCCSupportActionBar().showNaviImgBtn2(true);
		}
        // The history button here opens the line graph for the same type.
        getCCSupportActionBar().setHistoryBtnRes(R.drawable.datarecorder_line);
        getCCSupportActionBar().setHistoryBtnClicker(new BarChartGraphListener(this));
        getCCSupportActionBar().showHistoryBtn(true);

        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.setDescription("");
        // Value labels are drawn on the bars only while fewer than 60 values are in view.
        mChart.setMaxVisibleValueCount(60);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);

        // One typeface is shared by both axes and the bar values.
        mTf = Typeface.createFromAsset(getAssets(), "fonts/digital.ttf");

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTf);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(2);

        // A single formatter is used on both axes so that their labels match.
        DecimalValueFormatter custom = new DecimalValueFormatter();
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(mTf);
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The 15% headroom above the tallest bar leaves room for its value label, which is drawn
        // above the bar.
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
	}

	@Override
	protected void onStart() {
		super.onStart();
		// This runs each time the screen comes back, for example from a measure screen or
		// BmiCalActivity, so new records appear.
		refreshData();
	}

	/** The type's name with its unit, for the entry dialogs' titles. */
	private String getInputTitle(){
		String unit = DataRecord.getUnit(this, mType);
		// An empty unit gives the bare name; otherwise the result is name(unit).
		return unit.length() == 0 ? mTypeName : mTypeName + "(" + unit + ")";
	}

	final void addEditData(){
		// The strings for stature, weight and temperature change with the US unit setting. bmi
		// opens BmiCalActivity instead of a dialog, and glucose and kkk fall through without
		// effect.
		boolean us = BloodApp.getInstance().isUSUnit();
		if(mType.equals("heartRate")){
			new HeartRateInputDialog(this, this, "299", "000", "75", getInputTitle()).show();
		}else if(mType.equals("visionValue")){
			new VisionValueInputDialog(this, this, "2.99", "0.00", "1.50", getInputTitle()).show();
		}else if(mType.equals("breathRate")){
			new BreathRateInputDialog(this, this, "99", "00", "16", getInputTitle()).show();
		}else if(mType.equals("lungsBreath")){
			new LungsBreathInputDialog(this, this, "9999", "0000", "2000", getInputTitle()).show();
		}else if(mType.equals("oxygen")){
			new OxygenInputDialog(this, this, "199", "000", "94", getInputTitle()).show();
		}else if(mType.equals("xinliKangya")){
			new XinliKangyaInputDialog(this, this, "199", "000", "80", getInputTitle()).show();
		}else if(mType.equals("stature")){
			new StatureInputDialog(this, this, us ? "199.9" : "299.9", "000.0", us ? "67.0" : "170.0", getInputTitle()).show();
		}else if(mType.equals("weight")){
			new WeightInputDialog(this, this, us ? "599.9" : "299.9", "000.0", us ? "110.0" : "050.0", getInputTitle()).show();
		}else if(mType.equals("temperature")){
			new TemperatureInputDialog(this, this, us ? "199.9" : "49.9", us ? "000.0" : "00.0", us ? "098.9" : "37.2", getInputTitle()).show();
		}else if(mType.equals("bmi")){
			startActivity(NV.buildIntent(this, BmiCalActivity.class));
		}
	}

	final void gotoGraph(){
		if(mType.equals("heartRate")){
			HistoryGrapActivity.openHistoryGrapActivity_HeartRate(this);
		}else if(mType.equals("visionValue")){
			HistoryGrapActivity.openHistoryGrapActivity_VisionValue(this);
		}else if(mType.equals("breathRate")){
			HistoryGrapActivity.openHistoryGrapActivity_BreathRate(this);
		}else if(mType.equals("lungsBreath")){
			HistoryGrapActivity.openHistoryGrapActivity_LungsBreath(this);
		}else if(mType.equals("oxygen")){
			HistoryGrapActivity.openHistoryGrapActivity_Oxygen(this);
		}else if(mType.equals("xinliKangya")){
			HistoryGrapActivity.openHistoryGrapActivity_XinliKangya(this);
		}else if(mType.equals("stature")){
			HistoryGrapActivity.openHistoryGrapActivity_Height(this);
		}else if(mType.equals("weight")){
			HistoryGrapActivity.openHistoryGrapActivity_Weight(this);
		}else if(mType.equals("temperature")){
			HistoryGrapActivity.openHistoryGrapActivity_Temperature(this);
		}else if(mType.equals("bmi")){
			HistoryGrapActivity.openHistoryGrapActivity_Bmi(this);
		}else if(mType.equals("glucose")){
			HistoryGrapActivity.openHistoryGrapActivity_Glucose(this);
		}else if(mType.equals("kkk")){
			HistoryGrapActivity.openHistoryGrapActivity_KKK(this);
		}else{
			return;
		}
		// Finishing only after a graph screen has launched replaces this screen rather than
		// stacking on it.
		finish();
	}

	/** Returns null for a type that has no measure screen. */
	final Intent getAddMeasureIntent(){
		Intent intent = null;
		if(mType.equals("heartRate")){
			intent = NV.buildIntent(this, HeartRateDirectMeasureActivity.class);
		}else if(mType.equals("visionValue")){
			intent = NV.buildIntent(this, VisionValueActivity.class);
		}else if(mType.equals("breathRate")){
			intent = NV.buildIntent(this, BreathRateDirectMeasureActivity.class);
		}else if(mType.equals("lungsBreath")){
			intent = NV.buildIntent(this, LungsBreathDirectMeasureActivity.class);
		}else if(mType.equals("oxygen")){
			intent = NV.buildIntent(this, OxygenDirectMeasureActivity.class);
		}else if(mType.equals("xinliKangya")){
			intent = NV.buildIntent(this, XinliKangyaDirectMeasureActivity.class);
		}else if(mType.equals("kkk")){
			// kkk opens BodyWaveActivity with showResult false and the cc_data_xuezhi string as
			// title.
			intent = NV.buildIntent(this, BodyWaveActivity.class,
					"showResult", false,
					"title", getString(R.string.cc_data_xuezhi));
		}
		return intent;
	}

	final void refreshData(){
		setAllData(mType);
		// The animation starts after setData so that it plays over the fresh bars, and it replays
		// on every onStart.
		mChart.animateXY(2000, 2000);

		DataListAdapter adapter
			= new DataListAdapter(this, mType, new BarChartSyncCallback(this));
		mListView.setAdapter(adapter);
		mListView.setDivider(null);
	}

	final void setAllData(String key){
		ArrayList<DataRecord> items = CheckupDataManager.getInstance(this).getTijianItemAll(key);

		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        for (int i = 0; i < items.size(); i++) {
            // Each record's value text goes through Float.parseFloat, which throws
            // NumberFormatException on text that is not a number. The x index is the list
            // position, so bars follow the manager's order.
            yVals.add(new BarEntry(Float.parseFloat(items.get(i).getValue_multilang(this)), i));
            xVals.add(items.get(i).getDay());
        }

        BarDataSet set = new BarDataSet(yVals, mTypeName);
        // 35% of each bar slot is left as a gap.
        set.setBarSpacePercent(35f);
        set.setColor(getResources().getColor(R.color.wear_blue_button_normal_bkg));
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set);

		// The labels and entries are filled in the same loop, so label i always belongs to bar i.
		BarData data = new BarData(xVals, dataSets);
	    data.setValueTextSize(10f);
        data.setValueTypeface(mTf);
		mChart.setData(data);
	}

	/**
	 * Selecting a bar or clearing the selection triggers nothing here.
	 */
	@Override
	public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

	}

	@Override
	public void onNothingSelected() {

	}
}
