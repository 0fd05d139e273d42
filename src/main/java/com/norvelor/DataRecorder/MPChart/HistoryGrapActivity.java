/*
 * Builds a stack of trend cards for one or more measurement types and lets the user change the
 * time span they cover. Every resume calls reloadData, which clears the card container, shows the
 * loading view, disables the day, week, month and year buttons and posts a runnable 10 ms later.
 * addCharts turns mMode into a begin date. Then, for each type in mTypeList that it recognises, it
 * appends a header, a line chart and, when mShowList is set, a record list. With exactly one type
 * it also wires the action bar and the measure and input buttons to getAddMeasureIntent,
 * addEditData and gotoBarGrapth. The static methods at the end pass a type list, a title and a
 * showList flag under the same keys that the IntentArgs annotations on mTypeList, mTitle and
 * mShowList name.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.DataRecorder.ChartDataBuilder;
import com.norvelor.DataRecorder.DataResult;
import com.norvelor.DataRecorder.NumberPadUtils;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.Measure.BodyWaveActivity;
import com.norvelor.Measure.bloodpressure.BloodPressureDirectMeasureActivity;
import com.norvelor.Measure.breatheRate.BreathRateDirectMeasureActivity;
import com.norvelor.Measure.heartrate.HeartRateDirectMeasureActivity;
import com.norvelor.Measure.listening.ListenDirectMeasureActivity;
import com.norvelor.Measure.lungsbreathe.LungsBreathDirectMeasureActivity;
import com.norvelor.Measure.oxygen.OxygenDirectMeasureActivity;
import com.norvelor.Measure.vision.VisionSemangActivity;
import com.norvelor.Measure.vision.VisionSeruoActivity;
import com.norvelor.Measure.vision.VisionValueActivity;
import com.norvelor.Measure.xinli.XinliKangyaDirectMeasureActivity;
import com.norvelor.Measure.xinli.XinliYiyuDirectMeasureActivity;
import com.norvelor.Measure.xinli.XinliZibiDirectMeasureActivity;
import com.norvelor.PersonCenter.Account.BmiCalActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;
import java.util.Calendar;

/***
 * 绘制统计的图表的页面
 *
 *  传入参数： 1) 统计类型列表
 *           2) 统计页面的标题
 *           3) 是否显示下面的统计结果列表
 *  
 */
@ContentView(id = R.layout.activity_data_grap)
public class HistoryGrapActivity extends CCSupportNetworkActivity{
	
	/**
	 * Type strings choose which cards addCharts builds. Each block only tests contains, so list
	 * order and duplicates do not change what appears; the card order is fixed by the order of the
	 * blocks. Size matters too: more than one entry gives headers their icon and title, exactly
	 * one turns on the action-bar buttons. It defaults to an empty list, and then no card is added
	 * at all.
	 */
	@IntentArgs(key = "type")
	private ArrayList<String> mTypeList                                    = new ArrayList<String>();
	/**
	 * Page title sent under the key "d5". Null or empty falls back to the cc_trend string in
	 * onContinueCreate. The plan-style openers build it from a type or plan name, " - " and a
	 * second string; the single-type openers always use cc_train_data_tongji as that second
	 * string.
	 */
	@IntentArgs(key = "d5")
	private String mTitle                                                  = "";
	/**
	 * When true, initDataList appends a ListView of records under each measured chart. It is false
	 * by default. Only the single-type open methods pass true; the plan and measure-data entry
	 * points leave it false.
	 */
	@IntentArgs(key = "showList")
	private boolean mShowList                                              = false;
	
	/**
	 * The four span buttons. restoreBtns and disableBtns both recolour and enable all four
	 * together, so adding another span means changing both methods and getBeginDateByMode.
	 */
	@ViewBinding(id = R.id.btn_day)
	protected TextView mBtnDay;
	@ViewBinding(id = R.id.btn_week)
	protected TextView mBtnWeek;
	@ViewBinding(id = R.id.btn_month)
	protected TextView mBtnMonth;
	@ViewBinding(id = R.id.btn_year)
	protected TextView mBtnYear;
	
	/**
	 * Mode codes compared against mMode in getBeginDateByMode and restoreBtns; the values only
	 * need to differ from one another.
	 */
	private final int   DAY_MODE                                            = 1;		
	private final int   WEEK_MODE                                           = 2;	
	private final int   MONTH_MODE                                          = 3;	
	private final int   YEAR_MODE                                           = 4;
	/**
	 * Current span. It starts at MONTH_MODE, so the first load covers about one month back from
	 * today. Changing it does not redraw anything by itself: addCharts reads it only when called,
	 * so reloadData has to run afterwards for a new begin date to apply.
	 */
	int         mMode                                                       = MONTH_MODE;
	
	/**
	 * Made visible at the start of reloadData, before any card is rebuilt.
	 */
	@ViewBinding(id = R.id.loading)
	protected View mLoading;
	/**
	 * Shown only in single-type mode, and only for the types in the first list of checks near the
	 * end of addCharts; otherwise it stays gone.
	 */
	@ViewBinding(id = R.id.measure)
	protected TextView mMeasure;
	/**
	 * Shown only in single-type mode for types that addEditData can handle; otherwise it stays
	 * gone.
	 */
	@ViewBinding(id = R.id.input)
	protected TextView mInput;
	
	/**
	 * Sets only the title and the span-button listeners. The cards are built from onResume
	 * instead, so they are rebuilt every time the page returns to the front, not just once.
	 */
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		
		// TextUtils.isEmpty is true for both null and "", so either case falls back to the shared
		// trend title.
		if(TextUtils.isEmpty(mTitle)){
		  this.setTitle( getString(R.string.cc_trend) );
		}else{
		  this.setTitle(mTitle);
		}
		
		
		// Each span button gets its own listener object that holds this activity. The year button
		// uses a differently named listener class from the other three.
		mBtnDay.setOnClickListener(new ChartMode1Listener(this));
		mBtnWeek.setOnClickListener(new ChartMode2Listener(this));
		mBtnMonth.setOnClickListener(new ChartMode3Listener(this));
		mBtnYear.setOnClickListener(new ModeSwitchClickListener(this));
	}
	
	
	@Override
	protected void onResume() {
		// Calls reloadData on every resume, not only the first. Records added on a measure screen,
		// an input dialog or the BMI page started from here therefore show up when the user comes
		// back.
		super.onResume();
		
		reloadData();
	}
	
	/*====================================================================*
	 *                         界面控制区域                                *
	 *====================================================================*/
	/** 根据传入的类型，统计不同的指标 **/
	final void addCharts() {
		// Every type block below keeps the same order: inflate a header, fill it, add it, build
		// and configure a chart, add it, then optionally add a list. Each type thus appears in the
		// container as header, chart, list. The blocks are independent ifs, so several types stack
		// in the fixed order written here. The container must be empty on entry, which reloadData
		// ensures by removing all views; a second call without that would duplicate every card.
		// bkcStroke is the pixel width shared by all reference lines, and their dash lengths are
		// multiples of it.
		int bkcStroke = getResources().getDimensionPixelSize(R.dimen.bkg_stroke);
		
		// data cards
		ViewGroup dataCardContainer = (ViewGroup) findViewById(R.id.fragment_ehr_datacards_container);

		// 根据模式计算开始日期
		String beginDate = getBeginDateByMode( mMode );
		
		// 显示血压的曲线
		if(mTypeList.contains("bloodPressure")){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			// With more than one type the header gets an icon, a title and a click listener. With
			// a single type its title row is hidden and no listener is attached, but the current,
			// average, max and min values are still filled in.
			if(mTypeList.size()>1){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.bloodpressure);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getResources().getString(R.string.cc_data_bloodpress) );
			  header.setOnClickListener(new BloodPressureOpenClickListener(this));
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			// The summary uses the same type and begin date as the chart, so header values and
			// curve always cover the same span.
			initHeaderData(header,"bloodPressure",beginDate);
			dataCardContainer.addView(header);
			// draw trend chart
			LineChart chart = new LineChart(this);
			// initChart runs before setData and before the axis setup, so size, touch options and
			// the empty description are in place first. The blood pressure description set just
			// below then overrides that empty one.
			initChart(chart,true);
			// Blood pressure passes the cc_high and cc_low strings as the last two labels. Most
			// single-value blocks instead pass their own name followed by an empty string.
			LineData data = ChartDataBuilder.getInstance(this).generateDataLine(
					this,
					"bloodPressure",
					getResources().getString(R.string.cc_data_bloodpress),
					getResources().getString(R.string.cc_high),
					getResources().getString(R.string.cc_low),
					beginDate);
			chart.setData( data  );
			// initChart clears the description to an empty string; this block is the only one that
			// sets a visible description again.
			chart.setDescription(getResources().getString(R.string.cc_data_bloodpress));
			YAxis leftAxis = chart.getAxisLeft();
			// 显示居家血压的标准的值
			LimitLine upZar = new LimitLine(140,"");
			// Both reference lines are created with an empty label and get their text later
			// through setLabel, which joins the high or low string and the cordon string with a
			// dash. enableDashedLine takes dash length, gap length and phase. With a stroke of 2
			// px, the 3 * stroke used here gives 6 px dashes, 6 px gaps and zero phase.
			upZar.setLineWidth((float) bkcStroke);
			upZar.enableDashedLine( 3 * bkcStroke , 3 * bkcStroke ,0);
			upZar.setLabel(  getResources().getString(R.string.cc_high) + "-" + getResources().getString(R.string.cc_cordon) );
			LimitLine lowerZar = new LimitLine(90,"");
			lowerZar.setLineWidth((float) bkcStroke);
			lowerZar.enableDashedLine( 3 * bkcStroke , 3 * bkcStroke ,0);
			lowerZar.setLabel(  getResources().getString(R.string.cc_low) + "-" + getResources().getString(R.string.cc_cordon) );
			// Reference lines go on the left axis only; the right axis gets just the padded range.
			leftAxis.addLimitLine(upZar);
			leftAxis.addLimitLine(lowerZar);
			// The axis range is the data range padded by 5 on each side. For example, readings
			// from 120 to 150 give an axis from 115 to 155. This has to follow setData, because it
			// reads the minimum and maximum of the data just attached.
			leftAxis.setAxisMinValue(data.getYMin() - 5);
			leftAxis.setAxisMaxValue(data.getYMax() + 5);
			// The right axis copies the same padded range, so both sides show the same scale.
			YAxis rightAxis = chart.getAxisRight();
			rightAxis.setAxisMinValue(data.getYMin() - 5);
			rightAxis.setAxisMaxValue(data.getYMax() + 5);
			// Turning off start-at-zero keeps the axis from being pinned to zero, so the padded
			// minimum set above can take effect.
			leftAxis.setStartAtZero(false);
			rightAxis.setStartAtZero(false);
			
			// Added after the header and before the optional list, so each card reads top to
			// bottom.
			dataCardContainer.addView(chart);
			
			// display data list
			initDataList(
					dataCardContainer,
					"bloodPressure",
					beginDate);
		}
		
		
		// 显示血糖的曲线
		if(mTypeList.contains("glucose")){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			// Same header handling as the blood pressure card, with its own icon, title and
			// listener class.
			if(mTypeList.size()>1){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.xueyeniand);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getResources().getString(R.string.cc_data_xuezhi) );
			  header.setOnClickListener(new GlucoseOpenClickListener(this));
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			// A null result from getDataRst hides the whole summary row instead of showing blanks.
			initHeaderData(header,"glucose",beginDate);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			LineData data = ChartDataBuilder.getInstance(this).generateDataLine(
					this,
					"glucose",
					getResources().getString(R.string.cc_data_glucose),
					getResources().getString(R.string.cc_data_glucose),
					"",
					beginDate);
			chart.setData( data  );
			YAxis leftAxis = chart.getAxisLeft();
			// Glucose pads by 0.2 instead of 5, and no reference lines are drawn for it. For
			// example, values from 5.0 to 7.4 give an axis from 4.8 to 7.6.
			leftAxis.setAxisMinValue(data.getYMin() - 0.2f);
			leftAxis.setAxisMaxValue(data.getYMax() + 0.2f);
			YAxis rightAxis = chart.getAxisRight();
			rightAxis.setAxisMinValue(data.getYMin() - 0.2f);
			rightAxis.setAxisMaxValue(data.getYMax() + 0.2f);
			leftAxis.setStartAtZero(false);
			rightAxis.setStartAtZero(false);
			
			dataCardContainer.addView(chart);
			
			// display data list
			initDataList(
					dataCardContainer,
					"glucose",
					beginDate);
		}
		
		// 显示BMI的曲线
		if(mTypeList.contains("bmi")){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if(mTypeList.size()>1){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.tizhizhshu);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getResources().getString(R.string.cc_data_bmi) );
			  header.setOnClickListener(new BmiOpenClickListener(this));
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			initHeaderData(header,"bmi",beginDate);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			LineData data = ChartDataBuilder.getInstance(this).generateDataLine(
					this,
					"bmi",
					getResources().getString(R.string.cc_data_bmi),
					getResources().getString(R.string.cc_data_bmi),
					"",
					beginDate);
			chart.setData( data  );
			YAxis leftAxis = chart.getAxisLeft();
			// 显示BMI的标准的值
			LimitLine upZar = new LimitLine(24,"");
			// The BMI lines at 24 and 18.5 use the 2x dash multiple, so for the same stroke their
			// dashes are shorter than the blood pressure ones: 4 px instead of 6 px at a 2 px
			// stroke.
			upZar.setLineWidth((float) bkcStroke);
			upZar.enableDashedLine( 2 * bkcStroke , 2 * bkcStroke ,0);
			upZar.setLabel(  getResources().getString(R.string.cc_high) + "-" + getResources().getString(R.string.cc_cordon) );
			LimitLine lowerZar = new LimitLine(18.5f,"");
			lowerZar.setLineWidth((float) bkcStroke);
			lowerZar.enableDashedLine( 2 * bkcStroke , 2 * bkcStroke ,0);
			lowerZar.setLabel(  getResources().getString(R.string.cc_low) + "-" + getResources().getString(R.string.cc_cordon) );
			leftAxis.addLimitLine(upZar);
			leftAxis.addLimitLine(lowerZar);
			// Same 0.2 pad as glucose. A BMI range of 21.0 to 23.5 gives an axis from 20.8 to
			// 23.7.
			leftAxis.setAxisMinValue(data.getYMin() - 0.2f);
			leftAxis.setAxisMaxValue(data.getYMax() + 0.2f);
			YAxis rightAxis = chart.getAxisRight();
			rightAxis.setAxisMinValue(data.getYMin() - 0.2f);
			rightAxis.setAxisMaxValue(data.getYMax() + 0.2f);
			leftAxis.setStartAtZero(false);
			rightAxis.setStartAtZero(false);
			
			dataCardContainer.addView(chart);
			
			// display data list
			initDataList(
					dataCardContainer,
					"bmi",
					beginDate);
		}
		
		
		if(mTypeList.contains("temperature")){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if(mTypeList.size()>1){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.tiwen);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getResources().getString(R.string.cc_data_temperature) );
			  header.setOnClickListener(new TemperatureOpenClickListener(this));
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			initHeaderData(header,"temperature",beginDate);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			LineData data = ChartDataBuilder.getInstance(this).generateDataLine(
					this,
					"temperature",
					getResources().getString(R.string.cc_data_temperature),
					getResources().getString(R.string.cc_data_temperature),
					"",
					beginDate);
			chart.setData( data  );
			YAxis leftAxis = chart.getAxisLeft();
			// 显示居家体温的标准的值
			LimitLine upZar = new LimitLine(37.2f,"");
			// Temperature lines sit at 37.2 and 36.3 with the short 2x dashes. The axis range
			// follows only the data, not the lines. With readings of 36.5 to 36.9, the 0.2 pad
			// gives an axis from 36.3 to 37.1, so the lower line lies on the bottom edge and the
			// upper one above the top.
			upZar.setLineWidth((float) bkcStroke);
			upZar.enableDashedLine( 2 * bkcStroke , 2 * bkcStroke ,0);
			upZar.setLabel(  getResources().getString(R.string.cc_high) + "-" + getResources().getString(R.string.cc_cordon) );
			LimitLine lowerZar = new LimitLine(36.3f,"");
			lowerZar.setLineWidth((float) bkcStroke);
			lowerZar.enableDashedLine( 2 * bkcStroke , 2 * bkcStroke ,0);
			lowerZar.setLabel(  getResources().getString(R.string.cc_low) + "-" + getResources().getString(R.string.cc_cordon) );
			leftAxis.addLimitLine(upZar);
			leftAxis.addLimitLine(lowerZar);
			leftAxis.setAxisMinValue(data.getYMin() - 0.2f);
			leftAxis.setAxisMaxValue(data.getYMax() + 0.2f);
			YAxis rightAxis = chart.getAxisRight();
			rightAxis.setAxisMinValue(data.getYMin() - 0.2f);
			rightAxis.setAxisMaxValue(data.getYMax() + 0.2f);
			leftAxis.setStartAtZero(false);
			rightAxis.setStartAtZero(false);
			
			dataCardContainer.addView(chart);
			
			// display data list
			initDataList(
					dataCardContainer,
					"temperature",
					beginDate);
		}
		
		
		if(mTypeList.contains("heartRate")){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if(mTypeList.size()>1){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.heartrate);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getResources().getString(R.string.cc_data_heartrate) );
			  header.setOnClickListener(new HeartRateGraphListener(this));
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			initHeaderData(header,"heartRate",beginDate);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			LineData data = ChartDataBuilder.getInstance(this).generateDataLine(
					this,"heartRate",
					getResources().getString(R.string.cc_data_heartrate),
					getResources().getString(R.string.cc_data_heartrate),
					"",
					beginDate);
			chart.setData( data  );
			YAxis leftAxis = chart.getAxisLeft();
			// 设置居家心率的标准
			LimitLine upZar = new LimitLine(95,"");
			// The heart rate lines at 95 and 55 use the 3x dash and the pad of 5. For example,
			// readings from 60 to 80 give an axis from 55 to 85, which puts the lower line on the
			// bottom edge.
			upZar.setLineWidth((float) bkcStroke);
			upZar.enableDashedLine( 3 * bkcStroke , 3 * bkcStroke ,0);
			upZar.setLabel(  getResources().getString(R.string.cc_high) + "-" + getResources().getString(R.string.cc_cordon) );
			LimitLine lowerZar = new LimitLine(55,"");
			lowerZar.setLineWidth((float) bkcStroke);
			lowerZar.enableDashedLine( 3 * bkcStroke , 3 * bkcStroke ,0);
			lowerZar.setLabel(  getResources().getString(R.string.cc_low) + "-" + getResources().getString(R.string.cc_cordon) );
			leftAxis.addLimitLine(upZar);
			leftAxis.addLimitLine(lowerZar);
			leftAxis.setAxisMinValue(data.getYMin() - 5);
			leftAxis.setAxisMaxValue(data.getYMax() + 5);
			YAxis rightAxis = chart.getAxisRight();
			rightAxis.setAxisMinValue(data.getYMin() - 5);
			rightAxis.setAxisMaxValue(data.getYMax() + 5);
			leftAxis.setStartAtZero(false);
			rightAxis.setStartAtZero(false);
			
			dataCardContainer.addView(chart);
			
			// display data list
			initDataList(
					dataCardContainer,
					"heartRate",
					beginDate);
		}
		
		
		if(mTypeList.contains("visionValue")){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if(mTypeList.size()>1){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getResources().getString(R.string.cc_data_vision_value) );
			  header.setOnClickListener(new VisionValueGraphListener(this));
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			initHeaderData(header,"visionValue",beginDate);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			LineData data = ChartDataBuilder.getInstance(this).generateDataLine(
					this,
					"visionValue",
					getResources().getString(R.string.cc_data_vision_value),
					getResources().getString(R.string.cc_data_vision_value),
					"",
					beginDate);
			chart.setData( data  );
			YAxis leftAxis = chart.getAxisLeft();
			// 设置视力值的标准
			LimitLine upZar = new LimitLine(1.5f,"");
			// The vision value lines at 1.5 and 0.8 get no setLabel call, so they keep the empty
			// label from their constructor, unlike the blood pressure, BMI, temperature and heart
			// rate lines.
			upZar.setLineWidth((float) bkcStroke);
			upZar.enableDashedLine( 3 * bkcStroke , 3 * bkcStroke ,0);
			LimitLine lowerZar = new LimitLine(0.8f,"");
			lowerZar.setLineWidth((float) bkcStroke);
			lowerZar.enableDashedLine( 3 * bkcStroke , 3 * bkcStroke ,0);
			leftAxis.addLimitLine(upZar);
			leftAxis.addLimitLine(lowerZar);
			// A 0.2 pad suits the small vision scale; values from 0.8 to 1.2 give an axis from 0.6
			// to 1.4.
			leftAxis.setAxisMinValue(data.getYMin() - 0.2f);
			leftAxis.setAxisMaxValue(data.getYMax() + 0.2f);
			YAxis rightAxis = chart.getAxisRight();
			rightAxis.setAxisMinValue(data.getYMin() - 0.2f);
			rightAxis.setAxisMaxValue(data.getYMax() + 0.2f);
			leftAxis.setStartAtZero(false);
			rightAxis.setStartAtZero(false);
			
			dataCardContainer.addView(chart);
			
			// display data list
			initDataList(
					dataCardContainer,
					"visionValue",
					beginDate);
		}
		
		
		if(mTypeList.contains("visionSemang")){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if(mTypeList.size()>1){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.semang);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getResources().getString(R.string.cc_data_vision_semang) );
			  header.setOnClickListener(new VisionSemangGraphListener(this));
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			initHeaderData(header,"visionSemang",beginDate);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			LineData data = ChartDataBuilder.getInstance(this).generateDataLine(
					this,
					"visionSemang",
					getResources().getString(R.string.cc_data_vision_semang),
					getResources().getString(R.string.cc_data_vision_semang),
					"",
					beginDate);
			chart.setData( data  );
			// Boolean types replace the numeric range setup with initBooleanChartAxis_Data. It
			// sets only the normal and abnormal labels on both axes, with no padding, no
			// start-at-zero change and no reference lines.
			initBooleanChartAxis_Data(chart);
			
			dataCardContainer.addView(chart);
			
			// display data list
			initDataList(
					dataCardContainer,
					"visionSemang",
					beginDate);
		}
		
		// The exact string "visonSeruo" is used in every check, list and call in this class, and a
		// type string must match exactly for its card, dialog and navigation to appear.
		if(mTypeList.contains("visonSeruo")){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if(mTypeList.size()>1){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.seruo);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getResources().getString(R.string.cc_data_vision_seruo) );
			  header.setOnClickListener(new VisionSeruoGraphListener(this));
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			initHeaderData(header,"visonSeruo",beginDate);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			LineData data = ChartDataBuilder.getInstance(this).generateDataLine(
					this,
					"visonSeruo",
					getResources().getString(R.string.cc_data_vision_seruo),
					getResources().getString(R.string.cc_data_vision_seruo),
					"",
					beginDate);
			chart.setData( data  );
			
			// Like the other boolean cards, only the axis labels are configured after the data is
			// set.
			initBooleanChartAxis_Data(chart);
			
			dataCardContainer.addView(chart);
			
			// display data list
			initDataList(
					dataCardContainer,
					"visonSeruo",
					beginDate);
		}
		
		
		if(mTypeList.contains("listen")){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if(mTypeList.size()>1){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.hearing);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getResources().getString(R.string.cc_data_listen) );
			  header.setOnClickListener(new ListenGraphListener(this));
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			initHeaderData(header,"listen",beginDate);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			// Listen passes cc_low before cc_high, the reverse of the order used in the blood
			// pressure block.
			LineData data = ChartDataBuilder.getInstance(this).generateDataLine(
					this,
					"listen",
					getResources().getString(R.string.cc_data_listen),
					getResources().getString(R.string.cc_low),
					getResources().getString(R.string.cc_high),
					beginDate);
			chart.setData( data  );
			YAxis leftAxis = chart.getAxisLeft();
			// Listen pads by 100 on each side. For example, values from 500 to 4000 give an axis
			// from 400 to 4100.
			leftAxis.setAxisMinValue(data.getYMin() - 100);
			leftAxis.setAxisMaxValue(data.getYMax() + 100);
			YAxis rightAxis = chart.getAxisRight();
			rightAxis.setAxisMinValue(data.getYMin() - 100);
			rightAxis.setAxisMaxValue(data.getYMax() + 100);
			leftAxis.setStartAtZero(false);
			rightAxis.setStartAtZero(false);
			
			dataCardContainer.addView(chart);
			
			// display data list
			initDataList(
					dataCardContainer,
					"listen",
					beginDate);
		}
		
		
		if(mTypeList.contains("breathRate")){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if(mTypeList.size()>1){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.fvc);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getResources().getString(R.string.cc_data_breathrate) );
			  header.setOnClickListener(new BreathRateGraphListener(this));
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			initHeaderData(header,"breathRate",beginDate);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			LineData data = ChartDataBuilder.getInstance(this).generateDataLine(
					this,
					"breathRate",
					getResources().getString(R.string.cc_data_breathrate),
					getResources().getString(R.string.cc_data_breathrate),
					"",
					beginDate);
			chart.setData( data  );
			YAxis leftAxis = chart.getAxisLeft();
			// Breath rate uses the pad of 5 and no reference lines; readings from 14 to 20 give an
			// axis from 9 to 25.
			leftAxis.setAxisMinValue(data.getYMin() - 5);
			leftAxis.setAxisMaxValue(data.getYMax() + 5);
			YAxis rightAxis = chart.getAxisRight();
			rightAxis.setAxisMinValue(data.getYMin() - 5);
			rightAxis.setAxisMaxValue(data.getYMax() + 5);
			leftAxis.setStartAtZero(false);
			rightAxis.setStartAtZero(false);
			
			dataCardContainer.addView(chart);
			
			// display data list
			initDataList(
					dataCardContainer,
					"breathRate",
					beginDate);
		}
		
		
		if(mTypeList.contains("lungsBreath")){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if(mTypeList.size()>1){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.feihuoliang);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getResources().getString(R.string.cc_data_lungsbreath) );
			  header.setOnClickListener(new LungsBreathGraphListener(this));
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			initHeaderData(header,"lungsBreath",beginDate);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			LineData data = ChartDataBuilder.getInstance(this).generateDataLine(
					this,
					"lungsBreath",
					getResources().getString(R.string.cc_data_lungsbreath),
					getResources().getString(R.string.cc_data_lungsbreath),
					"",
					beginDate);
			chart.setData( data  );
			YAxis leftAxis = chart.getAxisLeft();
			// Lung capacity pads by 100, as listen does. Values from 2500 to 3200 give an axis
			// from 2400 to 3300.
			leftAxis.setAxisMinValue(data.getYMin() - 100);
			leftAxis.setAxisMaxValue(data.getYMax() + 100);
			YAxis rightAxis = chart.getAxisRight();
			rightAxis.setAxisMinValue(data.getYMin() - 100);
			rightAxis.setAxisMaxValue(data.getYMax() + 100);
			leftAxis.setStartAtZero(false);
			rightAxis.setStartAtZero(false);
			
			dataCardContainer.addView(chart);
			
			// display data list
			initDataList(
					dataCardContainer,
					"lungsBreath",
					beginDate);
		}
		
		
		if(mTypeList.contains("oxygen")){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if(mTypeList.size()>1){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.oxygen);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getResources().getString(R.string.cc_data_oxygen) );
			  header.setOnClickListener(new OxygenGraphListener(this));
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			initHeaderData(header,"oxygen",beginDate);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			LineData data = ChartDataBuilder.getInstance(this).generateDataLine(
					this,
					"oxygen",
					getResources().getString(R.string.cc_data_oxygen),
					getResources().getString(R.string.cc_data_oxygen),
					"",
					beginDate);
			chart.setData( data  );
			YAxis leftAxis = chart.getAxisLeft();
			// 设置血氧的标准
			LimitLine upZar = new LimitLine(90,"");
			upZar.setLineWidth((float) bkcStroke);
			upZar.enableDashedLine( 3 * bkcStroke , 3 * bkcStroke ,0);
			leftAxis.addLimitLine(upZar);
			// With the pad of 5, readings from 95 to 99 give an axis from 90 to 104, so the single
			// line sits on the bottom edge.
			leftAxis.setAxisMinValue(data.getYMin() - 5);
			leftAxis.setAxisMaxValue(data.getYMax() + 5);
			YAxis rightAxis = chart.getAxisRight();
			rightAxis.setAxisMinValue(data.getYMin() - 5);
			rightAxis.setAxisMaxValue(data.getYMax() + 5);
			leftAxis.setStartAtZero(false);
			rightAxis.setStartAtZero(false);
			
			dataCardContainer.addView(chart);
			
			// display data list
			initDataList(
					dataCardContainer,
					"oxygen",
					beginDate);
		}
		
		
		if(mTypeList.contains("xinliKangya")){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if(mTypeList.size()>1){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.psychology);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getResources().getString(R.string.cc_data_xinli_kangya) );
			  header.setOnClickListener(new XinliKangyaGraphListener(this));
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			initHeaderData(header,"xinliKangya",beginDate);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			LineData data = ChartDataBuilder.getInstance(this).generateDataLine(
					this,
					"xinliKangya",
					getResources().getString(R.string.cc_data_xinli_kangya),
					getResources().getString(R.string.cc_data_xinli_kangya),
					"",
					beginDate);
			chart.setData( data  );
			YAxis leftAxis = chart.getAxisLeft();
			// Pad of 5 with no reference lines; scores from 60 to 85 give an axis from 55 to 90.
			leftAxis.setAxisMinValue(data.getYMin() - 5);
			leftAxis.setAxisMaxValue(data.getYMax() + 5);
			YAxis rightAxis = chart.getAxisRight();
			rightAxis.setAxisMinValue(data.getYMin() - 5);
			rightAxis.setAxisMaxValue(data.getYMax() + 5);
			leftAxis.setStartAtZero(false);
			rightAxis.setStartAtZero(false);
			
			dataCardContainer.addView(chart);
			
			// display data list
			initDataList(
					dataCardContainer,
					"xinliKangya",
					beginDate);
		}
		
		if(mTypeList.contains("xinliYiyu")){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if(mTypeList.size()>1){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.yiyuzheng);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getResources().getString(R.string.cc_data_xinli_yiyu) );
			  header.setOnClickListener(new XinliyiyuGraphListener(this));
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			initHeaderData(header,"xinliYiyu",beginDate);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			LineData data = ChartDataBuilder.getInstance(this).generateDataLine(
					this,
					"xinliYiyu",
					getResources().getString(R.string.cc_data_xinli_yiyu),
					getResources().getString(R.string.cc_data_xinli_yiyu),
					"",
					beginDate);
			chart.setData( data  );
			// Boolean card: only the normal and abnormal labels are set, as for the two vision
			// colour types.
			initBooleanChartAxis_Data(chart);
			
			dataCardContainer.addView(chart);
			
			// display data list
			initDataList(
					dataCardContainer,
					"xinliYiyu",
					beginDate);
		}
		
		if(mTypeList.contains("xinliZibi")){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if(mTypeList.size()>1){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.zibizheng);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getResources().getString(R.string.cc_data_xinli_zibi) );
			  header.setOnClickListener(new XinlizibiGraphListener(this));
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			initHeaderData(header,"xinliZibi",beginDate);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			LineData data = ChartDataBuilder.getInstance(this).generateDataLine(
					this,
					"xinliZibi",
					getResources().getString(R.string.cc_data_xinli_zibi),
					getResources().getString(R.string.cc_data_xinli_zibi),
					"",
					beginDate);
			chart.setData( data  );
			
			// Same boolean label setup as xinliYiyu, applied after setData.
			initBooleanChartAxis_Data(chart);
			
			dataCardContainer.addView(chart);
			
			// display data list
			initDataList(
					dataCardContainer,
					"xinliZibi",
					beginDate);
		}
		
		if(mTypeList.contains("stature")){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if(mTypeList.size()>1){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.icon_stature);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getResources().getString(R.string.cc_data_height) );
			  header.setOnClickListener(new HeightGraphListener(this));
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			initHeaderData(header,"stature",beginDate);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			LineData data = ChartDataBuilder.getInstance(this).generateDataLine(
					this,
					"stature",
					getResources().getString(R.string.cc_data_height),
					getResources().getString(R.string.cc_data_height),
					"",
					beginDate);
			chart.setData( data  );
			YAxis leftAxis = chart.getAxisLeft();
			// Height pads by 5; values from 170 to 172 give an axis from 165 to 177.
			leftAxis.setAxisMinValue(data.getYMin() - 5);
			leftAxis.setAxisMaxValue(data.getYMax() + 5);
			YAxis rightAxis = chart.getAxisRight();
			rightAxis.setAxisMinValue(data.getYMin() - 5);
			rightAxis.setAxisMaxValue(data.getYMax() + 5);
			leftAxis.setStartAtZero(false);
			rightAxis.setStartAtZero(false);
			
			dataCardContainer.addView(chart);
			
			// display data list
			initDataList(
					dataCardContainer,
					"stature",
					beginDate);
		}
		
		
		if(mTypeList.contains("weight")){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if(mTypeList.size()>1){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.icon_weight);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getResources().getString(R.string.cc_data_weight) );
			  header.setOnClickListener(new WeightGraphListener(this));
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			initHeaderData(header,"weight",beginDate);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			LineData data = ChartDataBuilder.getInstance(this).generateDataLine(
					this,
					"weight",
					getResources().getString(R.string.cc_data_weight),
					getResources().getString(R.string.cc_data_weight),
					"",
					beginDate);
			chart.setData( data  );
			YAxis leftAxis = chart.getAxisLeft();
			// Weight uses the same pad of 5 and no reference lines; 60 to 62 gives an axis from 55
			// to 67.
			leftAxis.setAxisMinValue(data.getYMin() - 5);
			leftAxis.setAxisMaxValue(data.getYMax() + 5);
			YAxis rightAxis = chart.getAxisRight();
			rightAxis.setAxisMinValue(data.getYMin() - 5);
			rightAxis.setAxisMaxValue(data.getYMax() + 5);
			leftAxis.setStartAtZero(false);
			rightAxis.setStartAtZero(false);
			
			dataCardContainer.addView(chart);
			
			// display data list
			initDataList(
					dataCardContainer,
					"weight",
					beginDate);
		}
		
		
		if(mTypeList.contains("kkk")){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			// The "kkk" card reuses the glucose icon and the cc_data_xuezhi string for its header
			// title and both series labels, but has its own click listener class.
			if(mTypeList.size()>1){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.xueyeniand);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getResources().getString(R.string.cc_data_xuezhi) );
			  header.setOnClickListener(new KkkGraphListener(this));
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			initHeaderData(header,"kkk",beginDate);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			LineData data = ChartDataBuilder.getInstance(this).generateDataLine(
					this,
					"kkk",
					getResources().getString(R.string.cc_data_xuezhi),
					getResources().getString(R.string.cc_data_xuezhi),
					"",
					beginDate);
			chart.setData( data  );
			YAxis leftAxis = chart.getAxisLeft();
			// 设置标准值的参考线
			LimitLine upZar = new LimitLine(0.47f,"");
			upZar.setLineWidth((float) bkcStroke);
			upZar.enableDashedLine( 2 * bkcStroke , 2 * bkcStroke ,0);
			leftAxis.addLimitLine(upZar);
			leftAxis.setAxisMinValue(data.getYMin() - 0.2f);
			leftAxis.setAxisMaxValue(data.getYMax() + 0.2f);
			YAxis rightAxis = chart.getAxisRight();
			rightAxis.setAxisMinValue(data.getYMin() - 0.2f);
			rightAxis.setAxisMaxValue(data.getYMax() + 0.2f);
			leftAxis.setStartAtZero(false);
			rightAxis.setStartAtZero(false);
			
			dataCardContainer.addView(chart);
			
			// display data list
			initDataList(
					dataCardContainer,
					"kkk",
					beginDate);
		}
		
		
		// 显示计步的曲线
		if(mTypeList.contains("stepCounterValue")){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			// Step counts use the same header pattern as the measured types, with their own icon
			// and listener class.
			if(mTypeList.size()>1){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.yundongbushu);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getResources().getString(R.string.cc_data_stepcounter) );
			  header.setOnClickListener(new StepNumberGraphListener(this));
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			initHeaderData(header,"stepCounterValue",beginDate);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			LineData data = ChartDataBuilder.getInstance(this).generateDataLine(
					this,
					"stepCounterValue",
					getResources().getString(R.string.cc_data_stepcounter),
					getResources().getString(R.string.cc_data_stepcounter),
					"",
					beginDate);
			chart.setData( data  );
			YAxis leftAxis = chart.getAxisLeft();
			// 设置计步的标准
			LimitLine upZar = new LimitLine(5000,"");
			upZar.setLineWidth((float) bkcStroke);
			upZar.enableDashedLine( 2 * bkcStroke , 2 * bkcStroke ,0);
			leftAxis.addLimitLine(upZar);
			leftAxis.setAxisMinValue(data.getYMin() - 0.2f);
			leftAxis.setAxisMaxValue(data.getYMax() + 0.2f);
			YAxis rightAxis = chart.getAxisRight();
			rightAxis.setAxisMinValue(data.getYMin() - 0.2f);
			rightAxis.setAxisMaxValue(data.getYMax() + 0.2f);
			leftAxis.setStartAtZero(false);
			rightAxis.setStartAtZero(false);
			
			dataCardContainer.addView(chart);
			
			// display data list
			initDataList(
					dataCardContainer,
					"stepCounterValue",
					beginDate);
		}
	
		// 显示训练的曲线
		if(mTypeList.contains("weightTrain1")){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			// Training cards differ from the measured ones. No summary is loaded, and the
			// data_result row is hidden even with several types. The header gets no click
			// listener, the series comes from generateExeLine, and no list is added even when
			// mShowList is true.
			if(mTypeList.size()>1){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.icon_weight);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getString(R.string.cc_train_weight_kuaisujianfei) );
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			header.findViewById(R.id.data_result).setVisibility(View.GONE);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			// generateExeLine takes only the type and begin date; no series labels are passed.
			chart.setData( ChartDataBuilder.getInstance(this).generateExeLine(
					this,"weightTrain1",beginDate)
					);
			// The done and none labels replace the numeric axis, set after the data as in the
			// other blocks.
			initBooleanChartAxis_EXE(chart);
			dataCardContainer.addView(chart);
		}
		
		if( mTypeList.contains("visionTrain1") ){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			// The nine vision training blocks share the vision icon and differ only in their title
			// string and type key.
			if( mTypeList.size() >1 ){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getString(R.string.cc_train_vision_yanbaojiancao) );
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			// Hidden without a null check because initHeaderData is never called for training
			// types.
			header.findViewById(R.id.data_result).setVisibility(View.GONE);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			chart.setData( ChartDataBuilder.getInstance(this).generateExeLine(this,"visionTrain1",beginDate)
					);
			initBooleanChartAxis_EXE(chart);
			dataCardContainer.addView(chart);
		}
		
		if( mTypeList.contains("visionTrain2") ){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if( mTypeList.size() >1 ){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getString(R.string.cc_train_vision_close_two_eye) );
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			header.findViewById(R.id.data_result).setVisibility(View.GONE);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			// Same sequence as visionTrain1: empty summary row, exe line, done and none labels.
			chart.setData( ChartDataBuilder.getInstance(this).generateExeLine(this,"visionTrain2",beginDate)
					);
			initBooleanChartAxis_EXE(chart);
			dataCardContainer.addView(chart);
		}
		
		if( mTypeList.contains("visionTrain3") ){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if( mTypeList.size() >1 ){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getString(R.string.cc_train_vision_blind_move) );
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			header.findViewById(R.id.data_result).setVisibility(View.GONE);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			chart.setData( ChartDataBuilder.getInstance(this).generateExeLine(this,"visionTrain3",beginDate)
					);
			initBooleanChartAxis_EXE(chart);
			dataCardContainer.addView(chart);
		}
		
		if( mTypeList.contains("visionTrain4") ){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if( mTypeList.size() >1 ){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getString(R.string.cc_train_vision_random_move) );
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			header.findViewById(R.id.data_result).setVisibility(View.GONE);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			chart.setData( ChartDataBuilder.getInstance(this).generateExeLine(this,"visionTrain4",beginDate)
					);
			initBooleanChartAxis_EXE(chart);
			dataCardContainer.addView(chart);
		}
		
		if( mTypeList.contains("visionTrain5") ){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if( mTypeList.size() >1 ){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getString(R.string.cc_train_vision_left_right) );
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			header.findViewById(R.id.data_result).setVisibility(View.GONE);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			// Only the title string and the "visionTrain5" key differ from the neighbouring
			// training blocks.
			chart.setData( ChartDataBuilder.getInstance(this).generateExeLine(this,"visionTrain5",beginDate)
					);
			initBooleanChartAxis_EXE(chart);
			dataCardContainer.addView(chart);
		}
		
		if( mTypeList.contains("visionTrain6") ){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if( mTypeList.size() >1 ){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getString(R.string.cc_train_vision_up_down) );
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			header.findViewById(R.id.data_result).setVisibility(View.GONE);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			chart.setData( ChartDataBuilder.getInstance(this).generateExeLine(this,"visionTrain6",beginDate)
					);
			initBooleanChartAxis_EXE(chart);
			dataCardContainer.addView(chart);
		}
		
		if( mTypeList.contains("visionTrain7") ){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if( mTypeList.size() >1 ){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getString(R.string.cc_train_vision_circle_focus) );
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			header.findViewById(R.id.data_result).setVisibility(View.GONE);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			chart.setData( ChartDataBuilder.getInstance(this).generateExeLine(this,"visionTrain7",beginDate)
					);
			initBooleanChartAxis_EXE(chart);
			dataCardContainer.addView(chart);
		}
		
		if( mTypeList.contains("visionTrain8") ){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if( mTypeList.size() >1 ){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getString(R.string.cc_train_vision_zayan) );
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			header.findViewById(R.id.data_result).setVisibility(View.GONE);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			chart.setData( ChartDataBuilder.getInstance(this).generateExeLine(this,"visionTrain8",beginDate)
					);
			initBooleanChartAxis_EXE(chart);
			dataCardContainer.addView(chart);
		}
		
		if( mTypeList.contains("visionTrain9") ){
			// add header
			View header = LayoutInflater.from(this).inflate(R.layout.view_data_curve_header, null);
			if( mTypeList.size() >1 ){
			  ((ImageView) header.findViewById(R.id.header_icon)).setImageResource(R.drawable.shilizhi);
			  ((TextView) header.findViewById(R.id.header_title)).setText( getString(R.string.cc_train_vision_two_object) );
			}else{
				header.findViewById(R.id.header_header).setVisibility(View.GONE);
			}
			header.findViewById(R.id.data_result).setVisibility(View.GONE);
			dataCardContainer.addView(header);
			
			// draw trend chart
			LineChart chart = new LineChart(this);
			initChart(chart,true);
			// The last block. Any type string not matched by one of the blocks above adds nothing
			// to the container.
			chart.setData( ChartDataBuilder.getInstance(this).generateExeLine(this,"visionTrain9",beginDate)
					);
			initBooleanChartAxis_EXE(chart);
			dataCardContainer.addView(chart);
		}
		
		
		// 只有一种类型时，设置测量、录入以及柱状图的按键
		if( mTypeList.size() == 1){
			// Reached only with exactly one type, so each contains check acts as an equality test
			// on that single entry. Listed types get the add-check action-bar button and the
			// visible measure button, both tied to listeners that hold this activity. For any
			// other type the action-bar button is disabled and hidden and the measure button is
			// gone.
			if(  !mTypeList.contains("bloodPressure") &&
			     !mTypeList.contains("visionValue") &&
			     !mTypeList.contains("visionSemang") &&
			     !mTypeList.contains("visonSeruo") &&
			     !mTypeList.contains("visonColorGame") &&
			     !mTypeList.contains("listen") &&
			     !mTypeList.contains("heartRate") &&
			     !mTypeList.contains("breathRate") &&
			     !mTypeList.contains("lungsBreath") &&
			     !mTypeList.contains("oxygen") &&
			     !mTypeList.contains("xinliKangya") &&
			     !mTypeList.contains("xinliYiyu") &&
			     !mTypeList.contains("xinliZibi") &&
			     !mTypeList.contains("kkk") &&
			     !mTypeList.contains("emo")){
				getCCSupportActionBar().setNaviImgBtnEnable(false);
				getCCSupportActionBar().showNaviImgBtn(false);
				mMeasure.setVisibility(View.GONE);
			}else{
				// The image and listener are set before the button is enabled and shown.
				getCCSupportActionBar().setNaviImgBtn(R.drawable.datarecorder_add_check,new AddMeasureListener(this));
				mMeasure.setOnClickListener(new AddMeasureTapListener(this));
				getCCSupportActionBar().setNaviImgBtnEnable(true);
				getCCSupportActionBar().showNaviImgBtn(true);
				mMeasure.setVisibility(View.VISIBLE);
			}
			
			// Every distinct type in this list has a branch in addEditData. The input button and
			// the add-data action-bar button therefore appear exactly for the single types that
			// addEditData can act on. For example, "stepCounterValue" gets neither, while
			// "glucose" gets input but no measure button.
			if( !mTypeList.contains("heartRate") &&
				!mTypeList.contains("bloodPressure") &&
				!mTypeList.contains("visionValue") &&
				!mTypeList.contains("visionSemang") &&
				!mTypeList.contains("visonSeruo") &&
				!mTypeList.contains("breathRate") &&
				!mTypeList.contains("listen") &&
				!mTypeList.contains("heartRate") &&
				!mTypeList.contains("breathRate") &&
				!mTypeList.contains("lungsBreath") &&
				!mTypeList.contains("oxygen") &&
				!mTypeList.contains("xinliKangya") &&
				!mTypeList.contains("xinliYiyu") &&
				!mTypeList.contains("xinliZibi") &&
				!mTypeList.contains("bmi") &&
				!mTypeList.contains("stature") &&
				!mTypeList.contains("weight")&&
				!mTypeList.contains("temperature")&&
				!mTypeList.contains("glucose")){
			  getCCSupportActionBar().setNaviImgBtn2Enable(false);
			  getCCSupportActionBar().showNaviImgBtn2(false);
			  mInput.setVisibility(View.GONE);
			}else{
			  // Same order as the measure button: the icon and listener first, then visibility and
			  // enabling.
			  getCCSupportActionBar().setNaviImgBtn2(R.drawable.datarecorder_add_data,new GraphEditListener(this));
			  mInput.setVisibility(View.VISIBLE);
			  mInput.setOnClickListener(new GraphEditButtonListener(this));
			  getCCSupportActionBar().setNaviImgBtn2Enable(true);
			  getCCSupportActionBar().showNaviImgBtn2(true);
			}
			// The bar-chart history button is shown for every single type. gotoBarGrapth has no
			// branch for the training types such as "visionTrain1", so for those it returns
			// without opening anything.
			getCCSupportActionBar().setHistoryBtnRes(R.drawable.datarecorder_bar);
			getCCSupportActionBar().setHistoryBtnClicker(new GotoBarGraphListener(this));
			getCCSupportActionBar().showHistoryBtn(true);
		}
	}
	
	/**
	 * 重新加载图表的信息
	 */
	final void reloadData(){
		// Removes every child, not only the charts, so the headers and lists from the previous
		// span go too. Anything placed in this container by the layout would be lost as well.
		ViewGroup dataCardContainer = (ViewGroup) findViewById(R.id.fragment_ehr_datacards_container);
		dataCardContainer.removeAllViews();
		
		// 显示 loading
		mLoading.setVisibility(View.VISIBLE);
		// 禁用按键
		disableBtns();
		
		// 延迟加载图表
		Handler handler = new Handler();
		// The runnable is posted to a Handler on the calling thread to run 10 ms later rather than
		// inline. reloadData therefore returns at once, and the cleared container, loading view
		// and disabled buttons can be drawn before the runnable runs. No Handler is kept, so each
		// reload posts its own runnable.
		handler.postDelayed(new LoadChartsRunnable(this),10);
	}
	
	/**
	 * 重新恢复按键的状态
	 */
	final void restoreBtns(){
		// First resets all four buttons to enabled, with white background and green text. Then it
		// inverts and disables only the one matching mMode, so the selected span is highlighted
		// and cannot be pressed again. If mMode matched none of the four codes, all four would
		// stay enabled and unselected.
		mBtnDay.setEnabled(true);
		mBtnWeek.setEnabled(true);
		mBtnMonth.setEnabled(true);
		mBtnYear.setEnabled(true);
		
		mBtnDay.setBackgroundColor(getResources().getColor(R.color.text_white));
		mBtnWeek.setBackgroundColor(getResources().getColor(R.color.text_white));
		mBtnMonth.setBackgroundColor(getResources().getColor(R.color.text_white));
		mBtnYear.setBackgroundColor(getResources().getColor(R.color.text_white));
		
		mBtnDay.setTextColor(getResources().getColor(R.color.text_green));
		mBtnWeek.setTextColor(getResources().getColor(R.color.text_green));
		mBtnMonth.setTextColor(getResources().getColor(R.color.text_green));
		mBtnYear.setTextColor(getResources().getColor(R.color.text_green));
		
		if ( mMode == DAY_MODE ){
			mBtnDay.setEnabled(false);
			mBtnDay.setBackgroundColor(getResources().getColor(R.color.text_green));
			mBtnDay.setTextColor(getResources().getColor(R.color.text_white));
		}else if( mMode == WEEK_MODE ){
			mBtnWeek.setEnabled(false);
			mBtnWeek.setBackgroundColor(getResources().getColor(R.color.text_green));
			mBtnWeek.setTextColor(getResources().getColor(R.color.text_white));
		}else if( mMode == MONTH_MODE ){
			mBtnMonth.setEnabled(false);
			mBtnMonth.setBackgroundColor(getResources().getColor(R.color.text_green));
			mBtnMonth.setTextColor(getResources().getColor(R.color.text_white));
		}else if( mMode == YEAR_MODE ){
			mBtnYear.setEnabled(false);
			mBtnYear.setBackgroundColor(getResources().getColor(R.color.text_green));
			mBtnYear.setTextColor(getResources().getColor(R.color.text_white));
		}
	}
	
	/***
	 * 禁用掉所有的按键
	 */
	private void disableBtns(){
		// Uses the unselected colours for all four buttons, including the current mode, so no
		// button looks selected while loading. restoreBtns puts the highlight back.
		mBtnDay.setEnabled(false);
		mBtnWeek.setEnabled(false);
		mBtnMonth.setEnabled(false);
		mBtnYear.setEnabled(false);
		
		mBtnDay.setBackgroundColor(getResources().getColor(R.color.text_white));
		mBtnWeek.setBackgroundColor(getResources().getColor(R.color.text_white));
		mBtnMonth.setBackgroundColor(getResources().getColor(R.color.text_white));
		mBtnYear.setBackgroundColor(getResources().getColor(R.color.text_white));
		
		mBtnDay.setTextColor(getResources().getColor(R.color.text_green));
		mBtnWeek.setTextColor(getResources().getColor(R.color.text_green));
		mBtnMonth.setTextColor(getResources().getColor(R.color.text_green));
		mBtnYear.setTextColor(getResources().getColor(R.color.text_green));
	}
	
	/**
	 * 添加血糖的录入
	 */
	private void addGlucoseData(){
		// The string arguments keep equal digit widths, "39.9" and "00.0" with "05.0". They sit in
		// the same positions as the maxValue, minValue and initText that addStatureData passes by
		// name. The title carries a fixed unit from getAddGlucoseTitle.
		GlucoseInputDialog dialog = new GlucoseInputDialog(
				this,
				this,
				"39.9",
				"00.0",
				"05.0",
				getAddGlucoseTitle());
		dialog.show();
	}
	
	/**
	 * 根据类型弹出数据的录入框
	 */
	final void addEditData() {
		// The chain stops at the first type found, in the order written here, so with several
		// types an earlier branch wins. If none matches, the method does nothing. BMI is the only
		// branch that starts an activity, BmiCalActivity, instead of showing a dialog, and it is
		// the only use of intent.
		Intent intent;
		// 判断页面是采用的什么类型
		if (mTypeList.contains("heartRate")) {
			addHeartRateData();
			return;
		} else if (mTypeList.contains("visionValue")) {
			addVisonValueData();
			return;
		} else if (mTypeList.contains("breathRate")) {
			addBreathRateData();
			return;
		} else if (mTypeList.contains("lungsBreath")) {
			addLungsBreathData();
			return;
		} else if (mTypeList.contains("oxygen")) {
			addOxygenData();
			return;
		} else if (mTypeList.contains("xinliKangya")) {
			addXinliKangyaData();
			return;
		} else if (mTypeList.contains("stature")) {
			addStatureData();
			return;
		} else if (mTypeList.contains("weight")) {
			addWeightData();
			return;
		}else if(mTypeList.contains("temperature")){
			addTemperatureData();
			return;
		}else if(mTypeList.contains("bmi")){
			// BMI is not entered directly; the user goes to the BMI page, and the new value shows
			// up through the reload in onResume.
			intent = NV.buildIntent(HistoryGrapActivity.this, BmiCalActivity.class);
	        startActivity(intent);
	        return;
		}else if(mTypeList.contains("bloodPressure")){
			addBloodPressureData();
			return;
		}else if(mTypeList.contains("listen")){
			addListenData();
			return;
		}else if(mTypeList.contains("visionSemang")){
			addBooleanEditData(getResources().getString(R.string.cc_data_vision_semang), "visionSemang");
			return;
		}else if(mTypeList.contains("visonSeruo")){
			addBooleanEditData(getResources().getString(R.string.cc_data_vision_seruo), "visonSeruo");
			return;
		}else if(mTypeList.contains("xinliYiyu")){
			addBooleanEditData(getResources().getString(R.string.cc_data_xinli_yiyu), "xinliYiyu");
			return;
		}else if(mTypeList.contains("xinliZibi")){
			addBooleanEditData(getResources().getString(R.string.cc_data_xinli_zibi), "xinliZibi");
			return;
		}else if(mTypeList.contains("listen")){
			addListenData();
			return;
		}else if(mTypeList.contains("glucose")){
			addGlucoseData();
			return;
		}
	}
	
	/**
	 * 添加听力
	 */
	private void addListenData(){
		// The float bounds 20.0 and 20000.0 and the int values 20 and 20000 are passed as written.
		// The title adds the unit from DataRecord.getUnit for "listen".
		ListenRangeDialog dialog = new ListenRangeDialog(
				this,
				this,
				20.0f,
				20000.0f,
				20,
				20000,
				getListenTitle());
		dialog.show();
	}
	
	/**
	 * 添加血压
	 */
	private void addBloodPressureData(){
		// The float bounds 30 and 250 come first, followed by the int values 75 and 115. The title
		// adds the blood pressure unit in brackets.
		BloodPressureRangeDialog dialog = new BloodPressureRangeDialog(
				this,
				this,
				30.0f,
				250.0f,
				75,
				115,
				getBloodPressTitle());
		dialog.show();
	}
	
	/**
	 * 添加Boolean的数据录入
	 */
	private void addBooleanEditData(String title,String key){
		// One dialog class serves all four boolean types. The key passed is the same type string
		// that addCharts checks, the title labels the dialog, and the normal and cc_data_disnormal
		// strings are the two choices offered.
		NormalityDialog dialog = new NormalityDialog(
				this,
				this,
				getString(R.string.cc_data_normal),
				getString(R.string.cc_data_disnormal),
				title,
				key);
		dialog.show();
	}
	
	
	/**
	 * 添加呼吸率的数据
	 */
	private void addBreathRateData(){
		// "99", "00" and "16" all have two digits, the width set by the max value "99".
		BreathRateInputDialog2 dialog = new BreathRateInputDialog2(
				this,
				this,
				"99",
				"00",
				"16",
				getAddBreathTitle());
		dialog.show();
	}
	
	/**
	 * 添加心率数据
	 */
	private void addHeartRateData(){
		// "299" and "000" have three digits, while the value "75" has two.
		HeartRateInputDialog2 dialog = new HeartRateInputDialog2(
				this,
				this,
				"299",
				"000",
				"75",
				getHeartRateTitle());
		dialog.show();
	}
	
	/**
	 * 添加视力值数据
	 */
	private void addVisonValueData(){
		// The title is the bare vision value string with no unit in brackets, unlike heart rate or
		// oxygen.
		VisionInputDialog dialog = new VisionInputDialog(
				this,
				this,
				"2.99",
				"0.00",
				"1.50",
				getString(R.string.cc_data_vision_value));
		dialog.show();
	}
	
	/**
	 * 添加肺活量的数据
	 */
	private void addLungsBreathData(){
		// All three strings have four digits, and the title has no unit in brackets.
		LungsBreathInputDialog2 dialog = new LungsBreathInputDialog2(
				this,
				this,
				"9999",
				"0000",
				"2000",
				getString(R.string.cc_data_lungsbreath));
		dialog.show();
	}
	
	/**
	 * 添加血氧的数据录入框
	 */
	private void addOxygenData(){
		// Three-digit "199" and "000" with the two-digit value "94"; the title adds the oxygen
		// unit.
		OxygenInputDialog2 dialog = new OxygenInputDialog2(
				this,
				this,
				"199",
				"000",
				"94",
				getOxygenTitle());
		dialog.show();
	}
	
	/**
	 * 添加训练心理抗压力的数据录入
	 */
	private void addXinliKangyaData(){
		// Same widths as oxygen, with "80" as the third value and a title without a unit.
		XinliKangyaInputDialog2 dialog = new XinliKangyaInputDialog2(
				this,
				this,
				"199",
				"000",
				"80",
				getString(R.string.cc_data_xinli_kangya));
		dialog.show();
	}
	
	/**
	 * 添加身高的数据录入
	 */
	private void addStatureData(){
		// Metric defaults are set first and overwritten only when BloodApp reports US units. The
		// minimum stays "000.0" in both cases; US units change the max to "199.9" and the start
		// value to "67.0".
		String initText = "170.0";
		String maxValue = "299.9";
		String minValue = "000.0";
		
		if( BloodApp.getInstance().isUSUnit() ){
			initText = "67.0";
			maxValue = "199.9";
		}
		
		StatureInputDialog2 dialog = new StatureInputDialog2(
				this,
				this,
				maxValue,
				minValue,
				initText,
				getAddStatureTitle());
		dialog.show();
	}
	
	/**
	 * 添加体重的数据
	 */
	private void addWeightData(){
		// "050.0" keeps three integer digits to match "299.9". With US units the max becomes
		// "599.9" and the start value "110.0", while the minimum stays "000.0".
		String initText = "050.0";
		String maxValue = "299.9";
		String minValue = "000.0";
		
		if( BloodApp.getInstance().isUSUnit() ){
			initText = "110.0";
			maxValue = "599.9";
		}
		
		WeightInputDialog2 dialog = new WeightInputDialog2(
				this,
				this,
				maxValue,
				minValue,
				initText,
				getAddWeightTitle());
		dialog.show();
	}
	
	/**
	 * 添加体温数据
	 */
	private void addTemperatureData(){
		// Unlike stature and weight, the US branch also replaces the minimum. It widens "00.0" to
		// "000.0" so the minimum has as many integer digits as the new max "199.9" and start value
		// "098.9".
		String initText = "37.2";
		String maxValue = "49.9";
		String minValue = "00.0";
		
		if( BloodApp.getInstance().isUSUnit() ){
			initText = "098.9";
			maxValue = "199.9";
			minValue = "000.0";
		}
		
		TemperatureInputDialog2 dialog = new TemperatureInputDialog2(
				this,
				this,
				maxValue,
				minValue,
				initText,
				getAddTemperatureTitle());
		dialog.show();
	}

	
	/**
	 * 去往到柱状图的页面
	 */
	final void gotoBarGrapth(){
		// Each branch hands off to a static method of a chart activity and then calls finish, so
		// this page is closed and Back from the new page does not return to it. Blood pressure and
		// listen go to HistoryTwoBarChartActivity, the four boolean types to
		// HistoryBubbleChartActivity, and the rest to HistoryBarChartActivity. The first match in
		// the written order wins.
		if ( mTypeList.contains("heartRate")) {
			HistoryBarChartActivity.openHistoryBarActivity_HeartRate(this);
			finish();
			return;
		} else if ( mTypeList.contains("visionValue")) {
			HistoryBarChartActivity.openHistoryBarActivity_VisionValue(this);
			finish();
			return;
		}  else if (mTypeList.contains("breathRate")) {
			HistoryBarChartActivity.openHistoryBarActivity_BreathRate(this);
			finish();
			return;
		} else if (mTypeList.contains("lungsBreath")) {
			HistoryBarChartActivity.openHistoryBarActivity_LungsBreath(this);
			finish();
			return;
		} else if (mTypeList.contains("oxygen")) {
			HistoryBarChartActivity.openHistoryBarActivity_Oxygen(this);
			finish();
			return;
		} else if (mTypeList.contains("xinliKangya")) {
			HistoryBarChartActivity.openHistoryBarActivity_XinliKangya(this);
			finish();
			return;
		} else if (mTypeList.contains("stature")) {
			HistoryBarChartActivity.openHistoryBarActivity_Height(this);
			finish();
			return;
		} else if (mTypeList.contains("weight")) {
			HistoryBarChartActivity.openHistoryBarActivity_Weight(this);
			finish();
			return;
		}else if(mTypeList.contains("temperature")){
			HistoryBarChartActivity.openHistoryBarActivity_Temperature(this);
			finish();
			return;
		}else if(mTypeList.contains("bmi")){
			HistoryBarChartActivity.openHistoryBarActivity_Bmi(this);
			finish();
			return;
		}else if(mTypeList.contains("bloodPressure")){
			// Blood pressure uses the two-bar page, in line with its two labelled series in
			// addCharts.
			HistoryTwoBarChartActivity.openHistoryBarActivity_BloodPressure(this);
			finish();
			return;
		}else if(mTypeList.contains("listen")){
			HistoryTwoBarChartActivity.openHistoryBarActivity_Listen(this);
			finish();
			return;
		}else if(mTypeList.contains("visionSemang")){
			// The boolean types go to a bubble chart page instead of a bar chart.
			HistoryBubbleChartActivity.openHistoryBarActivity_VisionSemang(this);
			finish();
			return;
		}else if(mTypeList.contains("visonSeruo")){
			HistoryBubbleChartActivity.openHistoryBarActivity_VisionSeruo(this);
			finish();
			return;
		}else if(mTypeList.contains("xinliYiyu")){
			HistoryBubbleChartActivity.openHistoryBarActivity_XinliYiyu(this);
			finish();
			return;
		}else if(mTypeList.contains("xinliZibi")){
			HistoryBubbleChartActivity.openHistoryBarActivity_XinliZibi(this);
			finish();
			return;
		}else if(mTypeList.contains("listen")){
			HistoryTwoBarChartActivity.openHistoryBarActivity_Listen(this);
			finish();
			return;
		}else if(mTypeList.contains("glucose")){
			HistoryBarChartActivity.openHistoryBarActivity_Glucose(this);
			finish();
			return;
		}else if(mTypeList.contains("kkk")){
			HistoryBarChartActivity.openHistoryBarActivity_KKK(this);
			finish();
			return;
		}else if(mTypeList.contains("stepCounterValue")){
			HistoryBarChartActivity.openHistoryBarActivity_StepCounter(this);
			finish();
			return;
		}
	}

	/*=================================================================*
	 *                           统计图表的数据的更新                                                                       *
	 *=================================================================*/
	private String getBeginDateByMode( int mode ){
		// 根据模式计算开始日期
		Calendar calendar = Calendar.getInstance();
		// DAY_MODE has no branch, so the calendar stays at the current moment and the begin date
		// is today. Calendar.add adjusts the larger fields. Going back 7 days from the 3rd lands
		// in the previous month, and going back one month from the 31st clamps to the last day of
		// a shorter month.
		if( mode == WEEK_MODE){
			calendar.add(Calendar.DATE, -7);
		}else if(mode == MONTH_MODE){
			calendar.add(Calendar.MONTH, -1);
		}else if(mode == YEAR_MODE){
			calendar.add(Calendar.YEAR, -1);
		}
		// Calendar.MONTH is zero-based, so 1 is added before NumberPadUtils.LeftPad_Tow_Zero is
		// applied: the first month, field value 0, is passed in as 1. The year, month and day are
		// joined with dashes in that order.
		return 	calendar.get(Calendar.YEAR) + "-" +
				 NumberPadUtils.LeftPad_Tow_Zero( calendar.get(Calendar.MONTH)+1 ) + "-" +
				 NumberPadUtils.LeftPad_Tow_Zero( calendar.get(Calendar.DAY_OF_MONTH )) ;
	}
	
	/**
	 * 在头部显示当前值、平均值、最大值和最小值
	 */
	private void initHeaderData( View header  , String type, String beginDate ){
		// When getDataRst returns null, the whole data_result row is hidden and the four text
		// views keep their layout text. Otherwise current, average, max and min are written as the
		// strings held by DataResult.
		DataResult rst = ChartDataBuilder.getInstance(this).getDataRst(this,type,beginDate);
		if(rst==null){
			header.findViewById(R.id.data_result).setVisibility(View.GONE);
			return;
		}
		((TextView) header.findViewById(R.id.data_current)).setText( rst.mCurrent );
		((TextView) header.findViewById(R.id.data_average)).setText( rst.mAverage );
		((TextView) header.findViewById(R.id.data_max)).setText( rst.mMax );
		((TextView) header.findViewById(R.id.data_min)).setText( rst.mMin );
	}
	
	/**
	 * 初始化Chart的对象
	 */
	private void initChart( LineChart chart , boolean hasBottomMargin ){
		// The chart size comes from the full display metrics, not from the parent view. The width
		// equals the screen width and the height a third of the screen height, so a 1080 by 1920
		// pixel display gives a 1080 by 640 chart. The WRAP_CONTENT values given to the
		// constructor are overwritten.
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int screenWidth  = dm.widthPixels;
		int screenHeigth = dm.heightPixels;
		LinearLayout.LayoutParams barLayoutParams  = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
		barLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		barLayoutParams.height = screenHeigth / 3 ;

		int margin3 = getResources().getDimensionPixelSize(R.dimen.margin3);
		barLayoutParams.width = screenWidth ;
		
		// Every call in this class passes true, giving a bottom margin of six margin3 units, for
		// example 48 px when margin3 is 8 px.
		if(hasBottomMargin){
		   barLayoutParams.bottomMargin = 6 * margin3;
		}
		
		chart.setBackgroundColor( getResources().getColor(R.color.text_white ));
		chart.setDrawGridBackground(false);
		// An empty description hides the default one; only the blood pressure block sets a new one
		// afterwards.
		chart.setDescription("");
		chart.setHighlightEnabled(true);
		chart.setTouchEnabled(true);
		chart.setDragEnabled(true);
		chart.setScaleEnabled(true);
		chart.setPinchZoom(true);
		chart.setLayoutParams( barLayoutParams );
		// Runs a 1.5 second animation along the x axis for each new chart. Since charts are
		// recreated on every reload, each span change or resume replays it.
		chart.animateX(1500);
		
		
	}
	
	/**
	 * Each title helper below joins a type name with its unit in round brackets, taken from
	 * DataRecord.getUnit for the matching type string. The shown unit therefore follows whatever
	 * that returns, for example after a unit setting change.
	 */
	private String getBloodPressTitle(){
		return getString(R.string.cc_data_bloodpress) + "(" + DataRecord.getUnit(this, "bloodPressure") + ")";
	}
	
	private String getAddBreathTitle(){
		return getString(R.string.cc_data_breathrate) + "(" + DataRecord.getUnit(this, "breathRate") + ")";
	}
	
	private String getHeartRateTitle(){
		return getString(R.string.cc_data_heartrate) + "(" + DataRecord.getUnit(this, "heartRate") + ")";
	}
	
	private String getOxygenTitle(){
		return getString(R.string.cc_data_oxygen) + "(" + DataRecord.getUnit(this, "oxygen") + ")";
	}
	
	private String getListenTitle(){
		return getString(R.string.cc_data_listen) + "(" + DataRecord.getUnit(this, "listen") + ")";
	}
	
	/**
	 * 获取添加测量的意图
	 */
	final Intent getAddMeasureIntent(){
		// Returns null when no branch matches, for example for "stature", "weight", "bmi" or
		// "glucose", so callers must cope with a null Intent. The checks run in the written order
		// and the first match wins.
		Intent addIntent = null;
	    if (mTypeList.contains("heartRate")) {
			addIntent = NV.buildIntent(this, HeartRateDirectMeasureActivity.class);
	    }else if (mTypeList.contains("visionValue")) {
		    addIntent = NV.buildIntent(this, VisionValueActivity.class);
		}else if (mTypeList.contains("breathRate")) {
			addIntent = NV.buildIntent(this, BreathRateDirectMeasureActivity.class);
		} else if (mTypeList.contains("lungsBreath")) {
			addIntent = NV.buildIntent(this, LungsBreathDirectMeasureActivity.class);
		} else if (mTypeList.contains("oxygen")) {
			addIntent = NV.buildIntent(this, OxygenDirectMeasureActivity.class);
		} else if (mTypeList.contains("xinliKangya")) {
			addIntent = NV.buildIntent(this, XinliKangyaDirectMeasureActivity.class);
		} else if (mTypeList.contains("emo")) {
			// "emo" and "kkk" both go to BodyWaveActivity with showResult set to false. They
			// differ only in the title string passed along with it.
			addIntent = NV.buildIntent(this, BodyWaveActivity.class,
					"showResult",false,
					"title",getString(R.string.cc_data_emo));
		} else if (mTypeList.contains("kkk")) {
			addIntent = NV.buildIntent(this, BodyWaveActivity.class ,
					"showResult",false,
					"title",getString(R.string.cc_data_xuezhi));
		} else if (mTypeList.contains("bloodPressure")) {
			addIntent = NV.buildIntent(this, BloodPressureDirectMeasureActivity.class);
		} else if (mTypeList.contains("listen")) {
			addIntent = NV.buildIntent(this, ListenDirectMeasureActivity.class);
		} else if (mTypeList.contains("visionSemang")) {
			addIntent = NV.buildIntent(this, VisionSemangActivity.class);
		} else if (mTypeList.contains("visonSeruo")) {
			addIntent = NV.buildIntent(this, VisionSeruoActivity.class);
		} else if (mTypeList.contains("xinliYiyu")) {
			addIntent = NV.buildIntent(this, XinliYiyuDirectMeasureActivity.class);
		} else if (mTypeList.contains("xinliZibi")) {
			addIntent = NV.buildIntent(this, XinliZibiDirectMeasureActivity.class);
		} 
	    
	    return addIntent;
	}
	
	
	private String getAddStatureTitle(){
		return getString(R.string.cc_data_height) + "(" + DataRecord.getUnit(this, "stature") + ")";
	}
	
	private String getAddWeightTitle(){
		return getString(R.string.cc_data_weight) + "(" + DataRecord.getUnit(this, "weight") + ")";
	}
	
	/**
	 * Unlike the other title helpers, the unit here is a fixed "(mmol/L)" rather than a value from
	 * DataRecord.getUnit.
	 */
	private String getAddGlucoseTitle(){
		return getString(R.string.cc_data_glucose) + "(mmol/L)";
	}
	

	
	private String getAddTemperatureTitle(){
		return getString(R.string.cc_data_temperature) + "(" + DataRecord.getUnit(this, "temperature") + ")";
	}
	
	
	private void initBooleanChartAxis_Data( LineChart chart ){
		// Both axes get the same pair of labels, the normal string first and the cc_data_disnormal
		// string second, so either side reads alike.
		chart.getAxisLeft().setBinaryLabels(getString(R.string.cc_data_normal), getString(R.string.cc_data_disnormal));
		chart.getAxisRight().setBinaryLabels(getString(R.string.cc_data_normal), getString(R.string.cc_data_disnormal));
	}
	
	private void initBooleanChartAxis_EXE( LineChart chart ){
		// Same as initBooleanChartAxis_Data but with the done and none strings; used only by the
		// training cards.
		chart.getAxisLeft().setBinaryLabels(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
		chart.getAxisRight().setBinaryLabels(getString(R.string.cc_data_done), getString(R.string.cc_data_none));
	}
	
	/**
	 * 初始化数据统计列表
	 */
	private void initDataList(ViewGroup dataCardContainer, String type,
			String beginDate) {
		// Does nothing unless mShowList is set. Each call inflates a fresh ListView with its own
		// adapter and its own GraphReloadCallback holding this activity. setDivider(null) removes
		// the row dividers, and the height comes from the adapter's getListHeightHint instead of
		// staying WRAP_CONTENT.
		if (mShowList) {
			// draw data list
			GraphReloadCallback listener = new GraphReloadCallback(this);
			ListView measureList = (ListView) LayoutInflater.from(this).inflate(
					R.layout.view_data_curve_list, null);
			DataListAdapter adapter = new DataListAdapter(this, type,
					beginDate, listener);
			measureList.setAdapter(adapter);
			measureList.setDivider(null);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.height = adapter.getListHeightHint();
			measureList.setLayoutParams(layoutParams);
			dataCardContainer.addView(measureList);
		}
	}
	
	/***
	 * 获取个人身体数据页面的意图
	 */
	public static Intent getHistoryGrapActivity_MeasureData( Context context ){
		// Holds the same 19 types as openHistoryGrapActivity_MeasureData but returns the Intent
		// from NV.buildIntent instead of passing the list to NV.o. No "d5" title or "showList"
		// flag is added, so the page falls back to the cc_trend title and shows no lists.
		// "glucose" is not in this list, so no glucose card appears.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("bloodPressure");
		typeList.add("bmi");
		typeList.add("temperature");
		typeList.add("heartRate");
		typeList.add("visionValue");
		typeList.add("visionSemang");
		typeList.add("visonSeruo");
		typeList.add("visonColorGame");
		typeList.add("listen");
		typeList.add("breathRate");
		typeList.add("lungsBreath");
		typeList.add("oxygen");
		typeList.add("xinliKangya");
		typeList.add("xinliYiyu");
		typeList.add("xinliZibi");
		typeList.add("stature");
		typeList.add("weight");
		typeList.add("kkk");
		typeList.add("stepCounterValue");
		
		return NV.buildIntent(context,HistoryGrapActivity.class,
				"type", typeList);
	}
	
	/***
	 * 生成个人身体数据的页面
	 */
	public static void openHistoryGrapActivity_MeasureData( Context context ){
		// Repeats the list in getHistoryGrapActivity_MeasureData. Editing one without the other
		// makes the two entry points show different cards.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("bloodPressure");
		typeList.add("bmi");
		typeList.add("temperature");
		typeList.add("heartRate");
		typeList.add("visionValue");
		typeList.add("visionSemang");
    	typeList.add("visonSeruo");
    	typeList.add("visonColorGame");
    	typeList.add("listen");
    	typeList.add("breathRate");
    	typeList.add("lungsBreath");
    	typeList.add("oxygen");
    	typeList.add("xinliKangya");
    	typeList.add("xinliYiyu");
    	typeList.add("xinliZibi");
    	typeList.add("stature");
    	typeList.add("weight");
    	typeList.add("kkk");
    	typeList.add("stepCounterValue");
		
		NV.o(context,HistoryGrapActivity.class,
				"type", typeList);
	}
	
	/**
	 * 心率数据统计
	 */
	public static void openHistoryGrapActivity_HeartRate( Context context ){
		// The single-type openers all share this shape: one type, a "d5" title made of the type
		// name, " - " and cc_train_data_tongji, and showList set to true. With one type the page
		// gets the action-bar buttons and a record list under the chart.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("heartRate");
		NV.o(context,HistoryGrapActivity.class,
				"type", typeList,
				"d5",
				   context.getString(R.string.cc_data_heartrate) + " - "  + context.getString(R.string.cc_train_data_tongji),
				"showList",true);
	}
	
	/**
	 * 视力值的统计数据
	 */
	public static void openHistoryGrapActivity_VisionValue( Context context ){
		// Single "visionValue" entry, so both the measure button and the input button appear.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("visionValue");
		NV.o(context,HistoryGrapActivity.class,
				"type", typeList,
				"d5",
				   context.getString(R.string.cc_data_vision_value) + " - "  + context.getString(R.string.cc_train_data_tongji),
				"showList",true);
	}
	
	/**
	 * 视力色盲的统计数据
	 */
	public static void openHistoryGrapActivity_VisionSemang( Context context ){
		// Boolean type: both buttons appear, and input goes through the normality dialog.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("visionSemang");
		NV.o(context,HistoryGrapActivity.class,
				"type", typeList,
				"d5",
				   context.getString(R.string.cc_data_vision_semang) + " - "  + context.getString(R.string.cc_train_data_tongji),
				"showList",true);
	}
	
	/**
	 * 视力色弱的统计数据
	 */
	public static void openHistoryGrapActivity_VisionSeruo( Context context ){
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("visonSeruo");
		NV.o(context,HistoryGrapActivity.class,
				"type", typeList,
				"d5",
				   context.getString(R.string.cc_data_vision_seruo) + " - "  + context.getString(R.string.cc_train_data_tongji),
				"showList",true);
	}
	
	/**
	 * 通过血压趋势统计数据查询
	 */
	public static void openHistoryGrapActivity_BloodPressure( Context context ){
		// Blood pressure gets the measure button, the range dialog for input, and the two-bar
		// history page.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("bloodPressure");
		NV.o(context,HistoryGrapActivity.class,
				"type", typeList,
				"d5",
				   context.getString(R.string.cc_data_bloodpress) + " - "  + context.getString(R.string.cc_train_data_tongji),
				"showList",true);
	}
	
	/***
	 * 生成血压训练的个人数据
	 */
	public static void openHistoryGrapActivity_BPPlan( Context context ){
		// Three types, so headers show titles and no action-bar buttons are set. No showList flag
		// is passed, so no lists appear. The title pairs cc_measure_bloodpress with
		// cc_train_data_tongji.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("bloodPressure");
		typeList.add("bloodPressTrain1");
		typeList.add("stepCounterValue");
		
		NV.o(context,HistoryGrapActivity.class,
				"type", typeList,
				"d5",
				   context.getString(R.string.cc_measure_bloodpress) + " - " + context.getString(R.string.cc_train_data_tongji));
	}
	
	/***
	 * 生成视力训练的个人数据
	 */
	public static void openHistoryGrapActivity_VisionPlan( Context context ){
		// Mixes the three measured vision types with the nine training types. The training cards
		// come after the measured ones because addCharts checks them later, whatever the list
		// order.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("visionValue");
		typeList.add("visionSemang");
    	typeList.add("visonSeruo");
    	typeList.add("visonColorGame");
    	typeList.add("visionTrain1");
    	typeList.add("visionTrain2");
    	typeList.add("visionTrain3");
    	typeList.add("visionTrain4");
    	typeList.add("visionTrain5");
    	typeList.add("visionTrain6");
    	typeList.add("visionTrain7");
    	typeList.add("visionTrain8");
    	typeList.add("visionTrain9");
		
		NV.o(context,HistoryGrapActivity.class,
				"type", typeList,
				"d5",
				   context.getString(R.string.cc_measure_vision) + " - " + context.getString(R.string.cc_train_data_tongji));
	}
	
	/***
	 * 生成听力训练的个人数据
	 */
	public static void openHistoryGrapActivity_ListenPlan( Context context ){
		// Several types and no showList flag, so the listen card shows a titled header with no
		// list and no action-bar buttons.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("listen");
		typeList.add("listenTrain1");
		typeList.add("listenTrain2");
		typeList.add("listenTrain3");
		typeList.add("listenTrain4");
		typeList.add("listenTrain5");
		
		NV.o(context,HistoryGrapActivity.class, 
				"type",typeList,
				"d5",
					context.getString(R.string.cc_data_listen) + " - " + context.getString(R.string.cc_train_data_tongji));
	}

	/***
	 * 生成心理训练的个人数据
	 */
	public static void openHistoryGrapActivity_XinliPlan( Context context ){
		// Unlike the other plan openers, the second half of the title is cc_trend rather than
		// cc_train_data_tongji.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("xinliKangya");
    	typeList.add("xinliYiyu");
    	typeList.add("xinliZibi");
    	typeList.add("stepCounterValue");
		
		NV.o(context,HistoryGrapActivity.class,
				"type", typeList,
				"d5",
				   context.getString(R.string.cc_measure_xinli) + " - " + context.getString(R.string.cc_trend));
	}
	
	
	/**
	 * 肺活量的数据统计
	 */
	public static void openHistoryGrapActivity_LungsBreath( Context context){
		// Single "lungsBreath" entry: measure button, the four-digit input dialog, and a bar
		// history page.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("lungsBreath");
		NV.o(context,HistoryGrapActivity.class,
				"type", typeList,
				"d5",
				   context.getString(R.string.cc_data_lungsbreath) + " - "  + context.getString(R.string.cc_train_data_tongji),
				"showList",true);
	}
	
	/**
	 * 血氧的数据统计
	 */
	public static void openHistoryGrapActivity_Oxygen( Context context ){
		// Single "oxygen" entry: both buttons and a bar history page.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("oxygen");
		NV.o(context,HistoryGrapActivity.class,
				"type", typeList,
				"d5",
				   context.getString(R.string.cc_data_oxygen) + " - "  + context.getString(R.string.cc_train_data_tongji),
				"showList",true);
	}
	
	/***
	 * 打开心理抗压数据的统计页面
	 */
	public static void openHistoryGrapActivity_XinliKangya( Context context ){
		// Single "xinliKangya" entry: both buttons, with the numeric input dialog.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("xinliKangya");
		NV.o(context,HistoryGrapActivity.class,
				"type", typeList,
				"d5",
				   context.getString(R.string.cc_data_xinli_kangya) + " - "  + context.getString(R.string.cc_train_data_tongji),
				"showList",true);
	}
	
	/***
	 * 打开抑郁数据统计
	 */
	public static void openHistoryGrapActivity_Xinliyiyu( Context context ){
		// Boolean type: normality dialog for input and a bubble history page.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("xinliYiyu");
		NV.o(context,HistoryGrapActivity.class,
				"type", typeList,
				"d5",
				   context.getString(R.string.cc_data_xinli_yiyu) + " - "  + context.getString(R.string.cc_train_data_tongji),
				"showList",true);
	}
	
	/***
	 * 打开自闭症的统计数据
	 */
	public static void openHistoryGrapActivity_Xinlizibi( Context context ){
		// Same as the xinliYiyu opener, with the "xinliZibi" key and its own title string.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("xinliZibi");
		NV.o(context,HistoryGrapActivity.class,
				"type", typeList,
				"d5",
				   context.getString(R.string.cc_data_xinli_zibi) + " - "  + context.getString(R.string.cc_train_data_tongji),
				"showList",true);
	}
	
	/**
	 * 呼吸率数据统计
	 */
	public static void openHistoryGrapActivity_BreathRate( Context context ){
		// Single "breathRate" entry: both buttons and the two-digit input dialog.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("breathRate");
		NV.o(context,HistoryGrapActivity.class,
				"type", typeList,
				"d5",
				   context.getString(R.string.cc_data_breathrate) + " - "  + context.getString(R.string.cc_train_data_tongji),
				"showList",true);
	}
	
	/**
	 * 通过听力的数据进行查找
	 */
	public static void openHistoryGrapActivity_Listen( Context context ){
		// Single "listen" entry: both buttons and the two-bar history page.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("listen");
		NV.o(context,HistoryGrapActivity.class,
				"type", typeList,
				"d5",
				   context.getString(R.string.cc_data_listen) + " - "  + context.getString(R.string.cc_train_data_tongji),
				"showList",true);
	}
	
	/**
	 * 通过体重的数据进行查找
	 */
	public static void openHistoryGrapActivity_Weight( Context context ){
		// Single "weight" entry: getAddMeasureIntent has no branch for it, so only the input
		// button is shown, using the unit-aware weight dialog.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("weight");
		NV.o(context,HistoryGrapActivity.class,
				"type", typeList,
				"d5",
				   context.getString(R.string.cc_data_weight) + " - "  + context.getString(R.string.cc_train_data_tongji),
				"showList",true);
	}
	
	/**
	 * 身高的统计数据
	 */
	public static void openHistoryGrapActivity_Height( Context context ){
		// Single "stature" entry: input button only, since it is absent from the measure list in
		// addCharts.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("stature");
		NV.o(context,HistoryGrapActivity.class,
				"type", typeList,
				"d5",
				   context.getString(R.string.cc_data_height) + " - "  + context.getString(R.string.cc_train_data_tongji),
				"showList",true);
	}
	
	/***
	 * 生成血糖数据
	 */
	public static void openHistoryGrapActivity_Glucose( Context context ){
		// Single "glucose" entry: it is in the input list but not the measure list, so only the
		// input button appears.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("glucose");
		NV.o(context,HistoryGrapActivity.class,
				      "type", 
				      typeList,
				      "d5",
				      context.getString(R.string.cc_data_glucose) + " - "  + context.getString(R.string.cc_train_data_tongji),
				      "showList",true);
	}
	
	/***
	 * 生成体温数据
	 */
	public static void openHistoryGrapActivity_Temperature( Context context ){
		// Single "temperature" entry: input button only, with US-unit bounds chosen in
		// addTemperatureData.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("temperature");
		NV.o(context,HistoryGrapActivity.class, 
				      "type",
				      typeList,
				      "d5",
				      context.getString(R.string.cc_data_temperature) + " - "  + context.getString(R.string.cc_train_data_tongji),
				      "showList",true);
	}
	
	/***
	 * 生成计步数据数据
	 */
	public static void openHistoryGrapActivity_StepNumer( Context context ){
		// "stepCounterValue" is in neither button list, so only the history button is shown, and
		// gotoBarGrapth has a branch for it.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("stepCounterValue");
		NV.o(context,HistoryGrapActivity.class,
				        "type", 
				        typeList,
				        "d5",
				        context.getString(R.string.cc_data_stepcounter) + " - "  + context.getString(R.string.cc_train_data_tongji),
				        "showList",true);
	}
	
	/***
	 * 生成BMI的数据
	 */
	public static void openHistoryGrapActivity_Bmi( Context context ){
		// Single "bmi" entry: the input button leads to BmiCalActivity rather than a dialog, and
		// there is no measure button.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("bmi");
		NV.o(context,HistoryGrapActivity.class, 
				       "type",
				       typeList,
				       "d5",
				       context.getString(R.string.cc_data_bmi) + " - "  + context.getString(R.string.cc_train_data_tongji),
				       "showList",true);
	}
	
	/**
	 * 打开KKK数据的统计页面
	 */
	public static void openHistoryGrapActivity_KKK( Context context){
		// "kkk" is in the measure list but not the input list, so the measure button opens
		// BodyWaveActivity and no input button appears.
		ArrayList<String> typeList = new ArrayList<String>();
		typeList.add("kkk");
		NV.o(context,HistoryGrapActivity.class, 
				       "type",
				       typeList,
				       "d5",
				       context.getString(R.string.cc_data_xuezhi) + " - "  + context.getString(R.string.cc_train_data_tongji),
				       "showList",true);
	}
}
