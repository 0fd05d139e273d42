/*
 * Shows the stored history of one pass-or-fail check as a bubble chart with a list of records
 * below it. Static openers start the activity with a type key and a display name. onCreate wires
 * the action-bar buttons and styles the chart, and every onStart reloads the records for mType
 * through refreshData and setAllData. Each record becomes one bubble: y is 1 when its localized
 * value equals the normal string and 0 otherwise. gotoGraph, isSupportGraph and
 * getAddMeasureIntent branch on the same four keys the openers write, so a new key needs a branch
 * in each of them.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ListView;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.Measure.vision.VisionSemangActivity;
import com.norvelor.Measure.vision.VisionSeruoActivity;
import com.norvelor.Measure.xinli.XinliYiyuDirectMeasureActivity;
import com.norvelor.Measure.xinli.XinliZibiDirectMeasureActivity;
import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

@ContentView(id = R.layout.activity_bubblechart)
public class HistoryBubbleChartActivity extends CCSupportNetworkActivity 
							implements OnChartValueSelectedListener{

    @ViewBinding( id = R.id.chart1)
	protected BubbleChart mChart;
	private Typeface mTf;
	
    /**
     * Set by the openers and compared by exact string in every branch below, so the key passed in
     * must match those literals character for character.
     */
    @IntentArgs ( key = "type")
    String mType;
    
    @IntentArgs( key = "type_name")
    private String mTypeName;
    
    @ViewBinding( id = R.id.listView)
    private ListView mListView;
    
    public static void openHistoryBarActivity_VisionSemang(Context context){
    	NV.o(context, HistoryBubbleChartActivity.class, 
    			"type", "visionSemang", 
    			"type_name", context.getString(R.string.cc_data_vision_semang));
    }
    
    public static void openHistoryBarActivity_VisionSeruo(Context context){
    	// This key, "visonSeruo", is the same literal that gotoGraph, isSupportGraph and
    	// getAddMeasureIntent test for, so the spellings must stay identical.
    	NV.o(context, HistoryBubbleChartActivity.class, 
    			"type", "visonSeruo", 
    			"type_name", context.getResources().getString(R.string.cc_data_vision_seruo));
    }
    
    public static void openHistoryBarActivity_XinliYiyu(Context context){
    	NV.o(context, HistoryBubbleChartActivity.class, 
    			"type", "xinliYiyu", 
    			"type_name", context.getString(R.string.cc_data_xinli_yiyu));
    }
    
    public static void openHistoryBarActivity_XinliZibi(Context context){
    	NV.o(context, HistoryBubbleChartActivity.class, 
    			"type", "xinliZibi",
    			"type_name", context.getString(R.string.cc_data_xinli_zibi));
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(mTypeName + " - " + getString(R.string.cc_bodywave_history));
		
		getCCSupportActionBar().setNaviImgBtn(R.drawable.datarecorder_add_check, new BubbleChartAddMeasureListener(this));
		getCCSupportActionBar().setNaviImgBtnEnable(true);
		getCCSupportActionBar().showNaviImgBtn(true);
		
		getCCSupportActionBar().setNaviImgBtn2(R.drawable.datarecorder_add_data, new BubbleChartEditListener(this));
		getCCSupportActionBar().setNaviImgBtn2Enable(true);
		getCCSupportActionBar().showNaviImgBtn2(true);
		
        // Only the four known keys get the graph button; any other type shows no history button.
        if(isSupportGraph()){
            getCCSupportActionBar().setHistoryBtnRes(R.drawable.datarecorder_line);
            getCCSupportActionBar().setHistoryBtnClicker(new BubbleChartGraphListener(this));
            getCCSupportActionBar().showHistoryBtn(true);
        }
		
        mChart.setDescription("");
        // The font is loaded here in onCreate, which runs before onStart, so mTf is already set
        // when setAllData applies it to the values.
        mTf = Typeface.createFromAsset(getAssets(), "fonts/digital.ttf");
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawGridBackground(false);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setHighlightEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        // Value labels are drawn only while fewer than 200 entries are visible.
        mChart.setMaxVisibleValueCount(200);
        mChart.setPinchZoom(true);
        
        mChart.getAxisLeft().setStartAtZero(false);
        mChart.getAxisRight().setStartAtZero(false);

        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        l.setTypeface(mTf);
        
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(mTf);
        // These 30 percent margins above and below the data range keep bubbles at y 0 and y 1 from
        // sitting on the chart's edges.
        leftAxis.setSpaceTop(30f);
        leftAxis.setStartAtZero(false);
        leftAxis.setSpaceBottom(30f);
        
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTf);

        // The y values are only 0 and 1, so the axes label them with the normal and not-normal
        // strings.
        mChart.getAxisLeft().setBinaryLabels(this.getString(R.string.cc_data_normal), this.getString(R.string.cc_data_disnormal));
        mChart.getAxisRight().setBinaryLabels(this.getString(R.string.cc_data_normal), this.getString(R.string.cc_data_disnormal));
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// Reloading in onStart rebuilds the chart and list each time the activity becomes visible
		// again, for example after returning from a measure activity.
		refreshData();
	}
	
	final void addEditData(){
		// The dialog receives the same normal and not-normal strings that setAllData compares
		// record values against.
		final DiagnosisDialog dialog = new DiagnosisDialog(this, this, 
   				 getString(R.string.cc_data_normal), 
   				 getString(R.string.cc_data_disnormal), mTypeName);
   		dialog.show();
   		return;
	}
	
	public static final int[] COLORFUL_COLORS = {
        Color.rgb(193, 37, 82),
        Color.rgb(255, 102, 0),
        Color.rgb(245, 199, 0),
        Color.rgb(106, 150, 31),
        Color.rgb(179, 100, 53)
	};
	
	/**
	 * Each branch calls finish after opening the graph, so the graph screen replaces this one
	 * instead of stacking on it.
	 */
	final void gotoGraph(){
		if(mType.equals("visionSemang")){
			HistoryGrapActivity.openHistoryGrapActivity_VisionSemang(this);
			finish();
		}else if(mType.equals("visonSeruo")){
			HistoryGrapActivity.openHistoryGrapActivity_VisionSeruo(this);
			finish();

		}else if(mType.equals("xinliYiyu")){
			HistoryGrapActivity.openHistoryGrapActivity_Xinliyiyu(this);
			finish();
			
		}else if(mType.equals("xinliZibi")){
			HistoryGrapActivity.openHistoryGrapActivity_Xinlizibi(this);
			finish();
			
		}
	}
	
	private boolean isSupportGraph(){
		return (mType.equals("visionSemang") 
				|| mType.equals("visonSeruo")
				|| mType.equals("xinliYiyu")
				|| mType.equals("xinliZibi"));
	}
	
	/**
	 * Returns null when mType matches none of the four keys, so callers must check for null before
	 * using the intent.
	 */
	final Intent getAddMeasureIntent(){
		Intent intent = null;
		if(mType.equals("visionSemang")){
			intent = NV.buildIntent(this, VisionSemangActivity.class);
		}else if(mType.equals("visonSeruo")){
			intent = NV.buildIntent(this, VisionSeruoActivity.class);

		}else if(mType.equals("xinliYiyu")){
			intent = NV.buildIntent(this, XinliYiyuDirectMeasureActivity.class);
            
		}else if(mType.equals("xinliZibi")){
			intent = NV.buildIntent(this, XinliZibiDirectMeasureActivity.class);
			
		}
		return intent;
	}
	
	final void refreshData(){
		setAllData(mType);
		mChart.animateXY(2000, 2000);
		
		DataListAdapter adapter 
			= new DataListAdapter(this, mType, new BubbleChartSyncCallback(this));
		mListView.setAdapter(adapter);
		mListView.setDivider(null);
	}
	
	final void setAllData(String key){
		CheckupDataManager tm = CheckupDataManager.getInstance(this);
		ArrayList<DataRecord> items = tm.getTijianItemAll(key);
		
		ArrayList<String> xVals = new ArrayList<String>(); 
		ArrayList<BubbleEntry> yVals1 = new ArrayList<BubbleEntry>();
		
        // Trace: records whose localized values read normal, something else, normal give bubbles
        // (0, 1, 1), (1, 0, 0.99) and (2, 1, 1), with x labels from getDay in the same order.
        for (int i = 0; i < items.size(); i++) {
			String value = items.get(i).getValue_multilang(this);
            float val = 0;
            // A non-normal record gets size 0.99 and a normal one 1, so the two cases draw at
            // nearly the same size.
            float size = 0.99f;
            if(value.equals(this.getResources().getString(R.string.cc_data_normal))){
            	val = 1f;
            	size = 1f;
            }
            
            yVals1.add(new BubbleEntry(i, val, size));
            xVals.add(items.get(i).getDay());          
        }
        
        BubbleDataSet set = new BubbleDataSet(yVals1, mTypeName);
        // The set uses the first palette color with alpha 130.
        set.setColor(COLORFUL_COLORS[0], 130);
        set.setDrawValues(true);
        ArrayList<BubbleDataSet> dataSets = new ArrayList<BubbleDataSet>();
        dataSets.add(set);
        
		BubbleData data = new BubbleData(xVals, dataSets);
		data.setValueTypeface(mTf);
	    data.setValueTextSize(8f);
	    data.setValueTextColor(Color.WHITE);
	    data.setHighlightCircleWidth(1.5f);
	
	    // Setting the data does not repaint the chart by itself, so invalidate follows.
	    mChart.setData(data);
	    mChart.invalidate();
	}

	@Override
	public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
		
	}

	@Override
	public void onNothingSelected() {
		
	}
}
