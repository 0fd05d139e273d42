/*
 * Builds a dashboard of seventeen health measurements, each shown as a header card with summary
 * figures followed by a line chart, all limited to one time window. onResume and reloadData clear
 * the section container, show the loading view, disable the four mode buttons and post a
 * LoadChartsTask to a Handler. addCharts and restoreBtns have package access. addCharts derives
 * one begin date from mMode and appends a header and a chart per measurement, reading both from
 * the ChartDataBuilder singleton. restoreBtns re-enables the buttons and marks the one matching
 * mMode, so mMode is the state that ties the buttons, the begin date and the highlighting
 * together.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvelor.Common.BaseFragment.CCCheckFragment;
import com.norvelor.DataRecorder.ChartDataBuilder;
import com.norvelor.DataRecorder.DataResult;
import com.norvelor.DataRecorder.NumberPadUtils;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

import java.util.Calendar;

@ContentView(id=R.layout.activity_data_grap)
public class DataListFragment extends CCCheckFragment {
	/**
	 * Made visible by reloadData while the sections are being rebuilt.
	 */
	@ViewBinding(id=R.id.loading)
	protected View mLoading;
	@ViewBinding(id=R.id.input)
	protected TextView mInput;
	@ViewBinding(id=R.id.measure)
	protected TextView mMeasure;
    /**
     * Mode codes compared against mMode by getBeginDateByMode and restoreBtns. A value outside 1
     * to 4 gives today's date as the begin date and leaves no button marked.
     */
    private final int DAY_MODE = 1;
    private final int WEEK_MODE = 2;
    private final int MONTH_MODE = 3;
    private final int YEAR_MODE = 4;
    /**
     * Current time window, shared by addCharts (through getBeginDateByMode) and restoreBtns. It
     * starts at MONTH_MODE, so the first load looks back one month. It has package access and no
     * checks, so after changing it, reloadData is what brings the charts and button states in line
     * with the new value.
     */
    int  mMode = MONTH_MODE;
    @ViewBinding(id=R.id.btn_week)
    protected TextView mBtnWeek;
    @ViewBinding(id=R.id.btn_month)
    protected TextView mBtnMonth;
    @ViewBinding(id=R.id.btn_year)
    protected TextView mBtnYear;
    @ViewBinding(id=R.id.btn_day)
    protected TextView mBtnDay;

	/**
	 * Each of the four mode buttons gets its own listener object, and each listener is constructed
	 * with this fragment.
	 */
	@Override
    protected void initView(View parent) {
	    super.initView(parent);
	    mBtnDay.setOnClickListener(new SwitchModeOneListener(this));
	    mBtnWeek.setOnClickListener(new SwitchModeTwoListener(this));
	    mBtnMonth.setOnClickListener(new SwitchModeThreeListener(this));
	    mBtnYear.setOnClickListener(new SwitchModeFourListener(this));
    }

	/**
	 * Every resume rebuilds all seventeen sections with the current mMode, so values recorded
	 * while the fragment was hidden appear on return. The cost is that every measurement is
	 * queried again.
	 */
	@Override
    public void onResume() {
	    super.onResume();
	    reloadData();
    }

	/**
	 * Starts a rebuild. The view work done here runs immediately, while the chart building is
	 * deferred to the posted task.
	 */
	public void reloadData() {
	    ViewGroup group = (ViewGroup)findViewById(R.id.fragment_ehr_datacards_container);
		// addCharts only appends, so without this clear a reload would stack a second set of
		// header and chart pairs under the old ones.
		group.removeAllViews();
        mLoading.setVisibility(View.VISIBLE);
	    // Disabled buttons deliver no clicks, so no other mode can be picked while this rebuild is
	    // pending.
	    disableBtns();
	    // A Handler made with no arguments posts to the calling thread's looper. The 1 ms delay
	    // lets the cleared container, the loading view and the greyed buttons be laid out before
	    // the task runs on that same thread.
	    new Handler().postDelayed(new LoadChartsTask(this), 1);
    }
	
	/**
	 * Appends seventeen sections to the container, in a fixed order. Each section inflates a
	 * header, sets its icon and title, attaches a click listener, fills the summary numbers, adds
	 * the header, then builds and adds a chart for the same data key and begin date. Most charts
	 * pad both axes around the data and some add dashed reference lines.
	 */
	final void addCharts() {
		// Pixel stroke width used for the width of every reference line and to scale its dash
		// pattern.
		int stroke = this.getActivity().getResources().getDimensionPixelSize(R.dimen.bkg_stroke);
	    ViewGroup group = (ViewGroup)findViewById(R.id.fragment_ehr_datacards_container);
	    // Computed once, so every section covers the same window even if the clock passes midnight
	    // during the build.
	    String beginDate = getBeginDateByMode(mMode);
	    { // 1:血压
			// Inflated without a parent. The header therefore receives the container's default
			// layout params when addView is called below.
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_data_curve_header, null);
			ImageView icon = (ImageView)view.findViewById(R.id.header_icon);
			icon.setImageResource(R.drawable.bloodpressure);
			TextView title = (TextView)view.findViewById(R.id.header_title);
			title.setText(getResources().getString(R.string.cc_data_bloodpress));	
			view.setOnClickListener(new OpenBloodPressureListener(this));	
			// Queries the builder for the summary figures. The key string must match the one
			// passed to generateDataLine below, or the header and the chart will describe
			// different data.
			initHeaderData(view, "bloodPressure", beginDate);
			
			group.addView(view);
			LineChart chart = new LineChart(getActivity());
		    initChart(chart, true);
		    // For this measurement the high and low strings are passed alongside the title, unlike
		    // the single-series calls below, which pass the title twice and an empty string.
		    LineData data = ChartDataBuilder.getInstance(getActivity()).generateDataLine(getActivity(), "bloodPressure", 
		    		getResources().getString(R.string.cc_data_bloodpress), getResources().getString(R.string.cc_high), getResources().getString(R.string.cc_low), beginDate);	    
		    // The data must be set before the axis bounds are read from getYMin and getYMax
		    // further down.
		    chart.setData(data);
	        chart.setDescription(getResources().getString(R.string.cc_data_bloodpress));
	        
	        YAxis leftAxis = chart.getAxisLeft();
	        // Dashed reference lines at 140 and 90, labelled with the high or low string joined to
	        // the cordon string by a hyphen.
	        LimitLine high = new LimitLine(140, "");
	        high.setLineWidth((float) stroke);
	        // enableDashedLine takes the dash length, gap length and phase. With a stroke of 2 px
	        // this draws 6 px on and 6 px off, starting at the beginning of the pattern.
	        high.enableDashedLine(3 * stroke, 3 * stroke, 0);
	        high.setLabel(getResources().getString(R.string.cc_high) + "-" + getResources().getString(R.string.cc_cordon));
	        LimitLine low = new LimitLine(90, "");
	        low.setLineWidth((float) stroke);
	        low.enableDashedLine(3 * stroke, 3 * stroke, 0);
	        low.setLabel(getResources().getString(R.string.cc_low) + "-" + getResources().getString(R.string.cc_cordon));
	        leftAxis.addLimitLine(high);
	        leftAxis.addLimitLine(low);
	        // Pads the data range by 5 on each side. For example, readings from 85 to 150 give an
	        // axis from 80 to 155. setStartAtZero(false) keeps the axis from being pulled down to
	        // zero.
	        leftAxis.setAxisMinValue(data.getYMin() - 5);
	        leftAxis.setAxisMaxValue(data.getYMax() + 5);
	        leftAxis.setStartAtZero(false);
	        
	        // The right axis gets the same bounds as the left, so both scales read alike.
	        YAxis rightAxis = chart.getAxisRight();
	        rightAxis.setAxisMinValue(data.getYMin() - 5);
	        rightAxis.setAxisMaxValue(data.getYMax() + 5);
	        rightAxis.setStartAtZero(false);
	        group.addView(chart);
		}
		{ // 2:BMI
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_data_curve_header, null);
			ImageView icon = (ImageView)view.findViewById(R.id.header_icon);
			icon.setImageResource(R.drawable.tizhizhshu);
			TextView title = (TextView)view.findViewById(R.id.header_title);
			title.setText(getResources().getString(R.string.cc_data_bmi));		
			view.setOnClickListener(new OpenBmiListener(this));		
			
			initHeaderData(view, "bmi", beginDate);
			
			group.addView(view);
			LineChart chart = new LineChart(getActivity());
		    initChart(chart, true);
		    LineData data = ChartDataBuilder.getInstance(getActivity()).generateDataLine(getActivity(), "bmi", 
		    		getResources().getString(R.string.cc_data_bmi), getResources().getString(R.string.cc_data_bmi), "", beginDate);	    
		    chart.setData(data);
	        YAxis leftAxis = chart.getAxisLeft();
	        // BMI reference lines sit at 24 and 18.5. They use the shorter 2-stroke dashes, for
	        // example 6 px on and 6 px off with a 3 px stroke.
	        LimitLine high = new LimitLine(24, "");
	        high.setLineWidth((float) stroke);
	        high.enableDashedLine(2 * stroke, 2 * stroke, 0);
	        high.setLabel(getResources().getString(R.string.cc_high) + "-" + getResources().getString(R.string.cc_cordon));
	        LimitLine low = new LimitLine(18.5f, "");
	        low.setLineWidth((float) stroke);
	        low.enableDashedLine(2 * stroke, 2 * stroke, 0);
	        low.setLabel(getResources().getString(R.string.cc_low) + "-" + getResources().getString(R.string.cc_cordon));
	        leftAxis.addLimitLine(high);
	        leftAxis.addLimitLine(low);
	        // A padding of 0.2 suits this small value range. Data from 19.0 to 23.5 gives an axis
	        // from 18.8 to 23.7.
	        leftAxis.setAxisMinValue(data.getYMin() - 0.2f);
	        leftAxis.setAxisMaxValue(data.getYMax() + 0.2f);
	        leftAxis.setStartAtZero(false);
	        
	        YAxis rightAxis = chart.getAxisRight();
	        rightAxis.setAxisMinValue(data.getYMin() - 0.2f);
	        rightAxis.setAxisMaxValue(data.getYMax() + 0.2f);
	        rightAxis.setStartAtZero(false);
	        group.addView(chart);
		}
		{ // 3:体温
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_data_curve_header, null);
			ImageView icon = (ImageView)view.findViewById(R.id.header_icon);
			icon.setImageResource(R.drawable.tiwen);
			TextView title = (TextView)view.findViewById(R.id.header_title);
			title.setText(getResources().getString(R.string.cc_data_temperature));		
			view.setOnClickListener(new OpenTemperatureGraphListener(this));	
			
			initHeaderData(view, "temperature", beginDate);
			
			group.addView(view);
			LineChart chart = new LineChart(getActivity());
		    initChart(chart, true);
		    LineData data = ChartDataBuilder.getInstance(getActivity()).generateDataLine(getActivity(), "temperature", 
		    		getResources().getString(R.string.cc_data_temperature), 
		    		getResources().getString(R.string.cc_data_temperature), "", beginDate);	    
		        chart.setData(data);
		        YAxis leftAxis = chart.getAxisLeft();
		        // Reference lines sit at 37.2 and 36.3 and carry the same high and low labels as
		        // the other measurements.
		        LimitLine high = new LimitLine(37.2f, "");
		        high.setLineWidth((float) stroke);
		        high.enableDashedLine(2 * stroke, 2 * stroke, 0);
		        high.setLabel(getResources().getString(R.string.cc_high) + "-" + getResources().getString(R.string.cc_cordon));
		        LimitLine low = new LimitLine(36.3f, "");
		        low.setLineWidth((float) stroke);
		        low.enableDashedLine(2 * stroke, 2 * stroke, 0);
		        low.setLabel(getResources().getString(R.string.cc_low) + "-" + getResources().getString(R.string.cc_cordon));    	    
		        leftAxis.addLimitLine(high);
		        leftAxis.addLimitLine(low);
		        // With readings from 36.5 to 37.0, the 0.2 padding makes the axis run from 36.3 to
		        // 37.2.
		        leftAxis.setAxisMinValue(data.getYMin() - 0.2f);
		        leftAxis.setAxisMaxValue(data.getYMax() + 0.2f);
		        leftAxis.setStartAtZero(false);
		        
		        YAxis rightAxis = chart.getAxisRight();
		        rightAxis.setAxisMinValue(data.getYMin() - 0.2f);
		        rightAxis.setAxisMaxValue(data.getYMax() + 0.2f);
		        rightAxis.setStartAtZero(false);
		        group.addView(chart);
		}
		{ // 4:心率
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_data_curve_header, null);
			ImageView icon = (ImageView)view.findViewById(R.id.header_icon);
			icon.setImageResource(R.drawable.heartrate);
			TextView title = (TextView)view.findViewById(R.id.header_title);
			title.setText(getResources().getString(R.string.cc_data_heartrate));	
			view.setOnClickListener(new OpenHeartRateGraphListener(this));	
			
			initHeaderData(view, "heartRate", beginDate);
			
			group.addView(view);
			LineChart chart = new LineChart(getActivity());
		    initChart(chart, true);
		    LineData data = ChartDataBuilder.getInstance(getActivity()).generateDataLine(getActivity(), "heartRate", 
		    		getResources().getString(R.string.cc_data_heartrate), 
		    		getResources().getString(R.string.cc_data_heartrate), "", beginDate);	    
		        chart.setData(data);
		        YAxis leftAxis = chart.getAxisLeft();
		        // Reference lines at 95 and 55 use the longer 3-stroke dashes, and the axis is
		        // padded by 5 on each side.
		        LimitLine high = new LimitLine(95, "");
		        high.setLineWidth((float) stroke);
		        high.enableDashedLine(3 * stroke, 3 * stroke, 0);
		        high.setLabel(getResources().getString(R.string.cc_high) + "-" + getResources().getString(R.string.cc_cordon));
		        LimitLine low = new LimitLine(55, "");
		        low.setLineWidth((float) stroke);
		        low.enableDashedLine(3 * stroke, 3 * stroke, 0);
		        low.setLabel(getResources().getString(R.string.cc_low) + "-" + getResources().getString(R.string.cc_cordon));  	    
		        leftAxis.addLimitLine(high);
		        leftAxis.addLimitLine(low);
		        leftAxis.setAxisMinValue(data.getYMin() - 5);
		        leftAxis.setAxisMaxValue(data.getYMax() + 5);
		        leftAxis.setStartAtZero(false);
		        
		        YAxis rightAxis = chart.getAxisRight();
		        rightAxis.setAxisMinValue(data.getYMin() - 5);
		        rightAxis.setAxisMaxValue(data.getYMax() + 5);
		        rightAxis.setStartAtZero(false);
		        group.addView(chart);
		}
		{ // 5:视力值
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_data_curve_header, null);
			ImageView icon = (ImageView)view.findViewById(R.id.header_icon);
			icon.setImageResource(R.drawable.shilizhi);
			TextView title = (TextView)view.findViewById(R.id.header_title);
			title.setText(getResources().getString(R.string.cc_data_vision_value));	
			view.setOnClickListener(new OpenVisionValueListener(this));	
			
			initHeaderData(view, "visionValue", beginDate);
			
			group.addView(view);
			LineChart chart = new LineChart(getActivity());
		    initChart(chart, true);
		    LineData data = ChartDataBuilder.getInstance(getActivity()).generateDataLine(getActivity(), "visionValue", 
		    		getResources().getString(R.string.cc_data_vision_value), 
		    		getResources().getString(R.string.cc_data_vision_value), "", beginDate);	    
		        chart.setData(data);
		        YAxis leftAxis = chart.getAxisLeft();
		        // Lines at 1.5 and 0.8 are created with an empty label and never relabelled, so
		        // they are drawn without text.
		        LimitLine high = new LimitLine(1.5f, "");
		        high.setLineWidth((float) stroke);
		        high.enableDashedLine(3 * stroke, 3 * stroke, 0);
		        LimitLine low = new LimitLine(0.8f, "");
		        low.setLineWidth((float) stroke);
		        low.enableDashedLine(3 * stroke, 3 * stroke, 0);
		        leftAxis.addLimitLine(high);
		        leftAxis.addLimitLine(low);
		        leftAxis.setAxisMinValue(data.getYMin() - 0.2f);
		        leftAxis.setAxisMaxValue(data.getYMax() + 0.2f);
		        leftAxis.setStartAtZero(false);
		        
		        YAxis rightAxis = chart.getAxisRight();
		        rightAxis.setAxisMinValue(data.getYMin() - 0.2f);
		        rightAxis.setAxisMaxValue(data.getYMax() + 0.2f);
		        rightAxis.setStartAtZero(false);
		        
		        group.addView(chart);
		}			
		{ // 6:是否色盲
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_data_curve_header, null);
			ImageView icon = (ImageView)view.findViewById(R.id.header_icon);
			icon.setImageResource(R.drawable.semang);
			TextView title = (TextView)view.findViewById(R.id.header_title);
			title.setText(getResources().getString(R.string.cc_data_vision_semang));	
			view.setOnClickListener(new OpenVisionSemangListener(this));	 
			
			initHeaderData(view, "visionSemang", beginDate);
			
			group.addView(view);
			LineChart chart = new LineChart(getActivity());
		    initChart(chart, true);
		    LineData data = ChartDataBuilder.getInstance(getActivity()).generateDataLine(getActivity(), "visionSemang", 
		    		getResources().getString(R.string.cc_data_vision_semang), 
		    		getResources().getString(R.string.cc_data_vision_semang), "", beginDate);	    
		        chart.setData(data);
		        // No bounds are set for this chart. initBooleanChartAxis_Data only assigns the
		        // normal and abnormal strings to both axes.
		        initBooleanChartAxis_Data(chart);
		        group.addView(chart);
		}			
		{ // 7:是否色弱
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_data_curve_header, null);
			ImageView icon = (ImageView)view.findViewById(R.id.header_icon);
			icon.setImageResource(R.drawable.seruo);
			TextView title = (TextView)view.findViewById(R.id.header_title);
			title.setText(getResources().getString(R.string.cc_data_vision_seruo));	
			view.setOnClickListener(new OpenVisionSeruoListener(this));	 

			// The key is used exactly as spelled here in both the header call and the chart call,
			// and the two must stay identical.
			initHeaderData(view, "visonSeruo", beginDate);
			
			group.addView(view);
			LineChart chart = new LineChart(getActivity());
		    initChart(chart, true);
		    LineData data = ChartDataBuilder.getInstance(getActivity()).generateDataLine(getActivity(), "visonSeruo", 
		    		getResources().getString(R.string.cc_data_vision_seruo), 
		    		getResources().getString(R.string.cc_data_vision_seruo), "", beginDate);	    
		        chart.setData(data);
		        initBooleanChartAxis_Data(chart);
		        group.addView(chart);
		}			
		{ // 8:听力
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_data_curve_header, null);
			ImageView icon = (ImageView)view.findViewById(R.id.header_icon);
			icon.setImageResource(R.drawable.hearing);
			TextView title = (TextView)view.findViewById(R.id.header_title);
			title.setText(getResources().getString(R.string.cc_data_listen));		
			view.setOnClickListener(new OpenListenListener(this));
			
			initHeaderData(view, "listen", beginDate);
			
			group.addView(view);
			LineChart chart = new LineChart(getActivity());
		    initChart(chart, true);
		    // The third and fourth arguments here are the low string and then the high string, the
		    // reverse of the order used in the blood-pressure call.
		    LineData data = ChartDataBuilder.getInstance(getActivity()).generateDataLine(getActivity(), "listen", 
		    		getResources().getString(R.string.cc_data_listen), 
		    		getResources().getString(R.string.cc_low), 
		    		getResources().getString(R.string.cc_high), 
		    		beginDate);
		        chart.setData(data);
		        YAxis leftAxis = chart.getAxisLeft();
		        // This measurement is padded by 100 on each side and has no reference lines.
		        // Readings from 250 to 4000 would give an axis from 150 to 4100.
		        leftAxis.setAxisMinValue(data.getYMin() - 100);
		        leftAxis.setAxisMaxValue(data.getYMax() + 100);
		        leftAxis.setStartAtZero(false);
		        
		        YAxis rightAxis = chart.getAxisRight();
		        rightAxis.setAxisMinValue(data.getYMin() - 100);
		        rightAxis.setAxisMaxValue(data.getYMax() + 100);
		        rightAxis.setStartAtZero(false);
		        
		        group.addView(chart);
		}			
		{ // 9:呼吸功能
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_data_curve_header, null);
			ImageView icon = (ImageView)view.findViewById(R.id.header_icon);
			icon.setImageResource(R.drawable.fvc);
			TextView title = (TextView)view.findViewById(R.id.header_title);
			title.setText(getResources().getString(R.string.cc_data_breathrate));
			view.setOnClickListener(new OpenBreathRateListener(this));	 
			// Here the header fill sits directly under the listener without a blank line. The
			// section follows the same pattern, with 5 padding and no reference lines.
			initHeaderData(view, "breathRate", beginDate);
			
			group.addView(view);
			LineChart chart = new LineChart(getActivity());
		    initChart(chart, true);
		    LineData data = ChartDataBuilder.getInstance(getActivity()).generateDataLine(getActivity(), "breathRate", 
		    		getResources().getString(R.string.cc_data_breathrate), 
		    		getResources().getString(R.string.cc_data_breathrate), "", beginDate);	    
		        chart.setData(data);
		        YAxis leftAxis = chart.getAxisLeft();
		        leftAxis.setAxisMinValue(data.getYMin() - 5);
		        leftAxis.setAxisMaxValue(data.getYMax() + 5);
		        leftAxis.setStartAtZero(false);
		        
		        YAxis rightAxis = chart.getAxisRight();
		        rightAxis.setAxisMinValue(data.getYMin() - 5);
		        rightAxis.setAxisMaxValue(data.getYMax() + 5);
		        rightAxis.setStartAtZero(false);
		        group.addView(chart);
		}			
		{ // 10:肺活量
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_data_curve_header, null);
			ImageView icon = (ImageView)view.findViewById(R.id.header_icon);
			icon.setImageResource(R.drawable.feihuoliang);
			TextView title = (TextView)view.findViewById(R.id.header_title);
			title.setText(getResources().getString(R.string.cc_data_lungsbreath));	
			view.setOnClickListener(new OpenLungsBreathListener(this));	 
			
			initHeaderData(view, "lungsBreath", beginDate);
			
			group.addView(view);
			LineChart chart = new LineChart(getActivity());
		    initChart(chart, true);
		    LineData data = ChartDataBuilder.getInstance(getActivity()).generateDataLine(getActivity(), "lungsBreath", 
		    		getResources().getString(R.string.cc_data_lungsbreath), 
		    		getResources().getString(R.string.cc_data_lungsbreath), "", beginDate);	    
		        chart.setData(data);
		        YAxis leftAxis = chart.getAxisLeft();
		        // Padded by 100 on each side, like the section that uses the listen key, and has
		        // no reference lines.
		        leftAxis.setAxisMinValue(data.getYMin() - 100);
		        leftAxis.setAxisMaxValue(data.getYMax() + 100);
		        leftAxis.setStartAtZero(false);
		        
		        YAxis rightAxis = chart.getAxisRight();
		        rightAxis.setAxisMinValue(data.getYMin() - 100);
		        rightAxis.setAxisMaxValue(data.getYMax() + 100);
		        rightAxis.setStartAtZero(false);
		        
		        group.addView(chart);
		}			
		{ // 11:血氧
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_data_curve_header, null);
			ImageView icon = (ImageView)view.findViewById(R.id.header_icon);
			icon.setImageResource(R.drawable.oxygen);
			TextView title = (TextView)view.findViewById(R.id.header_title);
			title.setText(getResources().getString(R.string.cc_data_oxygen));	
			view.setOnClickListener(new OpenOxygenListener(this)); 

			initHeaderData(view, "oxygen", beginDate);
			
			group.addView(view);
			LineChart chart = new LineChart(getActivity());
		    initChart(chart, true);
		    LineData data = ChartDataBuilder.getInstance(getActivity()).generateDataLine(getActivity(), "oxygen", 
		    		getResources().getString(R.string.cc_data_oxygen), 
		    		getResources().getString(R.string.cc_data_oxygen), "", beginDate);	    
	        chart.setData(data);
	        YAxis leftAxis = chart.getAxisLeft();
	        // Only one dashed line, at 90, is added, and it has no label text.
	        LimitLine low = new LimitLine(90, "");
	        low.setLineWidth((float) stroke);
	        low.enableDashedLine(3 * stroke, 3 * stroke, 0);
	        leftAxis.addLimitLine(low);
	        leftAxis.setAxisMinValue(data.getYMin() - 5);
	        leftAxis.setAxisMaxValue(data.getYMax() + 5);
	        leftAxis.setStartAtZero(false);
	        
	        YAxis rightAxis = chart.getAxisRight();
	        rightAxis.setAxisMinValue(data.getYMin() - 5);
	        rightAxis.setAxisMaxValue(data.getYMax() + 5);
	        rightAxis.setStartAtZero(false);
	        
	        group.addView(chart);
		}			
		{ // 12:心理健康(抗压)
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_data_curve_header, null);
			ImageView icon = (ImageView)view.findViewById(R.id.header_icon);
			icon.setImageResource(R.drawable.psychology);
			TextView title = (TextView)view.findViewById(R.id.header_title);
			title.setText(getResources().getString(R.string.cc_data_xinli_kangya));	
			view.setOnClickListener(new OpenXinliKangyaListener(this));	 

			initHeaderData(view, "xinliKangya", beginDate);
			
			group.addView(view);
			LineChart chart = new LineChart(getActivity());
		    initChart(chart, true);
		    LineData data = ChartDataBuilder.getInstance(getActivity()).generateDataLine(getActivity(), "xinliKangya", 
		    		getResources().getString(R.string.cc_data_xinli_kangya), 
		    		getResources().getString(R.string.cc_data_xinli_kangya), "", beginDate);	    
	        chart.setData(data);
	        YAxis leftAxis = chart.getAxisLeft();
	        // A plain numeric chart with 5 padding, unlike the two sections that follow it, which
	        // use the binary axis labels.
	        leftAxis.setAxisMinValue(data.getYMin() - 5);
	        leftAxis.setAxisMaxValue(data.getYMax() + 5);
	        leftAxis.setStartAtZero(false);
	        
	        YAxis rightAxis = chart.getAxisRight();
	        rightAxis.setAxisMinValue(data.getYMin() - 5);
	        rightAxis.setAxisMaxValue(data.getYMax() + 5);
	        rightAxis.setStartAtZero(false);
	        
	        group.addView(chart);
		}			
		{ // 13:心理健康(抑郁症)
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_data_curve_header, null);
			ImageView icon = (ImageView)view.findViewById(R.id.header_icon);
			icon.setImageResource(R.drawable.yiyuzheng);
			TextView title = (TextView)view.findViewById(R.id.header_title);
			title.setText(getResources().getString(R.string.cc_data_xinli_yiyu));	
			view.setOnClickListener(new OpenXinliyiyuListener(this));	 

			initHeaderData(view, "xinliYiyu", beginDate);
			
			group.addView(view);
			LineChart chart = new LineChart(getActivity());
		    initChart(chart, true);
		    LineData data = ChartDataBuilder.getInstance(getActivity()).generateDataLine(getActivity(), "xinliYiyu", 
		    		getResources().getString(R.string.cc_data_xinli_yiyu), 
		    		getResources().getString(R.string.cc_data_xinli_yiyu), "", beginDate);	  
	        chart.setData(data);
	        // Gets the same normal and abnormal axis labels as the colour-vision sections, and no
	        // axis bounds.
	        initBooleanChartAxis_Data(chart);
	        group.addView(chart);
		}			
		{ // 14:心理健康(自闭症)
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_data_curve_header, null);
			ImageView icon = (ImageView)view.findViewById(R.id.header_icon);
			icon.setImageResource(R.drawable.zibizheng);
			TextView title = (TextView)view.findViewById(R.id.header_title);
			title.setText(getResources().getString(R.string.cc_data_xinli_zibi));	
			view.setOnClickListener(new OpenXinlizibiListener(this));	 
			
			initHeaderData(view, "xinliZibi", beginDate);
			
			group.addView(view);
			LineChart chart = new LineChart(getActivity());
		    initChart(chart, true);
		    LineData data = ChartDataBuilder.getInstance(getActivity()).generateDataLine(getActivity(), "xinliZibi", 
		    		getResources().getString(R.string.cc_data_xinli_zibi), 
		    		getResources().getString(R.string.cc_data_xinli_zibi), "", beginDate);	       
		        chart.setData(data);
		        initBooleanChartAxis_Data(chart);
		        group.addView(chart);
		}			
		{ // 15:身高
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_data_curve_header, null);
			ImageView icon = (ImageView)view.findViewById(R.id.header_icon);
			icon.setImageResource(R.drawable.icon_stature);
			TextView title = (TextView)view.findViewById(R.id.header_title);
			title.setText(getResources().getString(R.string.cc_data_height));	
			view.setOnClickListener(new OpenHeightListener(this));	  
			
			// The data key here is stature, while the title and icon use the height and stature
			// resources. The key passed to initHeaderData and generateDataLine is the one that
			// selects the data.
			initHeaderData(view, "stature", beginDate);
			
			group.addView(view);
			LineChart chart = new LineChart(getActivity());
		    initChart(chart, true);
		    LineData data = ChartDataBuilder.getInstance(getActivity()).generateDataLine(getActivity(), "stature", 
		    		getResources().getString(R.string.cc_data_height), 
		    		getResources().getString(R.string.cc_data_height), "", beginDate);	    
		        chart.setData(data);
		        YAxis leftAxis = chart.getAxisLeft();
		        leftAxis.setAxisMinValue(data.getYMin() - 5);
		        leftAxis.setAxisMaxValue(data.getYMax() + 5);
		        leftAxis.setStartAtZero(false);
		        
		        YAxis rightAxis = chart.getAxisRight();
		        rightAxis.setAxisMinValue(data.getYMin() - 5);
		        rightAxis.setAxisMaxValue(data.getYMax() + 5);
		        rightAxis.setStartAtZero(false);
		        
		        group.addView(chart);
		}			
		{ // 16:体重
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_data_curve_header, null);
			ImageView icon = (ImageView)view.findViewById(R.id.header_icon);
			icon.setImageResource(R.drawable.icon_weight);
			TextView title = (TextView)view.findViewById(R.id.header_title);
			title.setText(getResources().getString(R.string.cc_data_weight));	
			view.setOnClickListener(new OpenWeightListener(this));	 
			
			initHeaderData(view, "weight", beginDate);
			
			group.addView(view);
			LineChart chart = new LineChart(getActivity());
		    initChart(chart, true);
		    LineData data = ChartDataBuilder.getInstance(getActivity()).generateDataLine(getActivity(), "weight", 
		    		getResources().getString(R.string.cc_data_weight), 
		    		getResources().getString(R.string.cc_data_weight), "", beginDate);	    
	        chart.setData(data);
	        YAxis leftAxis = chart.getAxisLeft();
	        leftAxis.setAxisMinValue(data.getYMin() - 5);
	        leftAxis.setAxisMaxValue(data.getYMax() + 5);
	        leftAxis.setStartAtZero(false);
	        
	        YAxis rightAxis = chart.getAxisRight();
	        rightAxis.setAxisMinValue(data.getYMin() - 5);
	        rightAxis.setAxisMaxValue(data.getYMax() + 5);
	        rightAxis.setStartAtZero(false);
	        
	        group.addView(chart);
		}			
		{ // 17:运动步数
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_data_curve_header, null);
			ImageView icon = (ImageView)view.findViewById(R.id.header_icon);
			icon.setImageResource(R.drawable.yundongbushu);
			TextView title = (TextView)view.findViewById(R.id.header_title);
			title.setText(getResources().getString(R.string.cc_data_stepcounter));	
			view.setOnClickListener(new OpenStepNumberListener(this));	 

			initHeaderData(view, "stepCounterValue", beginDate);
			
			group.addView(view);
			LineChart chart = new LineChart(getActivity());
		    initChart(chart, true);
		    // The only section that uses generateStepConterLine, which receives just the context
		    // and begin date. The header still queries the builder under the key stepCounterValue.
		    LineData data = ChartDataBuilder.getInstance(getActivity()).generateStepConterLine(getActivity(), beginDate);
	        chart.setData(data);
	        YAxis leftAxis = chart.getAxisLeft();
	        // A single unlabelled dashed line at 5000 using the 2-stroke dash pattern.
	        LimitLine high = new LimitLine(5000, "");
	        high.setLineWidth((float) stroke);
	        high.enableDashedLine(2 * stroke, 2 * stroke, 0);
	        leftAxis.addLimitLine(high);
	        // The 0.2 padding is small relative to step counts, so the axis hugs the lowest and
	        // highest points almost exactly.
	        leftAxis.setAxisMinValue(data.getYMin() - 0.2f);
	        leftAxis.setAxisMaxValue(data.getYMax() + 0.2f);
	        leftAxis.setStartAtZero(false);
	        
	        YAxis rightAxis = chart.getAxisRight();
	        rightAxis.setAxisMinValue(data.getYMin() - 0.2f);
	        rightAxis.setAxisMaxValue(data.getYMax() + 0.2f);
	        rightAxis.setStartAtZero(false);
	        
	        group.addView(chart);
		}			
	}
	
	/**
	 * Sizes and styles a new chart before any data is set. The shown callers all pass true for
	 * hasBottomMargin.
	 */
	private void initChart(LineChart chart, boolean hasBottomMargin){
	    WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
	    DisplayMetrics outMetrics = new DisplayMetrics (); 
	    // Reads the full display metrics, so the chart size depends on the screen rather than on
	    // the container's width.
	    wm.getDefaultDisplay().getMetrics(outMetrics);
	    int screen_width  = outMetrics.widthPixels; 
	    int screen_height = outMetrics.heightPixels; 

	    LinearLayout.LayoutParams params  = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT); 
		params.gravity = Gravity.CENTER_HORIZONTAL;
	    // The chart is a third of the screen height. For example, a 1920 px tall display gives 640
	    // px. The WRAP_CONTENT values passed to the constructor are replaced by these explicit
	    // sizes.
	    params.height = screen_height / 3;
	    int margin =this.getActivity().getResources().getDimensionPixelSize(R.dimen.margin3);
	    params.width = screen_width;
	    if(hasBottomMargin){
	    	// The gap below each chart is six times the margin3 dimension. With margin3 at 4 px,
	    	// that is 24 px before the next header.
	    	params.bottomMargin = margin * 6; 
	    }
		   
	    // A white background is set on every chart, and setDrawGridBackground(false) below leaves
	    // no separate grid fill.
	    chart.setBackgroundColor(getResources().getColor(R.color.text_white));

		// no description text
		chart.setDrawGridBackground(false);
		// Cleared here and overridden afterwards only in the blood-pressure section.
		chart.setDescription("");
		// enable value highlighting
		chart.setHighlightEnabled(true);
		// enable touch gestures
		chart.setTouchEnabled(true);
		// enable scaling and dragging
		chart.setDragEnabled(true);
		// Together with setDragEnabled and setPinchZoom, this lets the user zoom with two fingers
		// on both axes at once and pan the zoomed chart.
		chart.setScaleEnabled(true);

		// if disabled, scaling can be done on x- and y-axis separately
		chart.setPinchZoom(true);

		// The params are LinearLayout params, so this layout is honoured only when the container
		// is a LinearLayout.
		chart.setLayoutParams(params);
		// Animates the line drawing along the x axis over 1500 ms each time the chart is built, so
		// every reload replays it.
		chart.animateX(1500);// 设置动画渲染时间
	}

	/**
	 * Applies the same two strings, normal then abnormal, to both axes of a chart whose values are
	 * yes or no results.
	 */
	private void initBooleanChartAxis_Data(LineChart chart){
		YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setBinaryLabels(this.getString(R.string.cc_data_normal), this.getString(R.string.cc_data_disnormal));
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setBinaryLabels(this.getString(R.string.cc_data_normal), this.getString(R.string.cc_data_disnormal));
	}

	private void initBooleanChartAxis_EXE(LineChart chart){
		YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setBinaryLabels(this.getString(R.string.cc_data_done), this.getString(R.string.cc_data_none));
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setBinaryLabels(this.getString(R.string.cc_data_done), this.getString(R.string.cc_data_none));
	}
	
	/**
	 * Returns the window start as a year-month-day string. Day mode and any unknown mode leave the
	 * calendar at now, so the window starts today. Week, month and year modes subtract 7 days, one
	 * month and one year.
	 */
	private String getBeginDateByMode(int mode){
		Calendar cal = Calendar.getInstance();
		if (mode == WEEK_MODE) {
			cal.add(Calendar.DATE, -7);
		} else if (mode == MONTH_MODE) {
			// Calendar.add with a month clamps the day to the end of the shorter month. From the
			// 31st of a month that follows a 30-day month, the result is the 30th.
			cal.add(Calendar.MONTH, -1);
		} else if (mode == YEAR_MODE) {
			cal.add(Calendar.YEAR, -1);
		}
	    // Calendar.MONTH is zero based, so one is added before formatting. Month and day both pass
	    // through NumberPadUtils.LeftPad_Tow_Zero, while the year is appended as a plain integer.
	    return cal.get(Calendar.YEAR) + "-" + NumberPadUtils.LeftPad_Tow_Zero(cal.get(Calendar.MONTH) + 1) + "-" + NumberPadUtils.LeftPad_Tow_Zero(cal.get(Calendar.DAY_OF_MONTH));
	}
	
	/**
	 * Fills the four summary fields of a header from a DataResult for the given key and begin
	 * date.
	 */
	private void initHeaderData(View header, String dataKey, String beginDate){
		DataResult result = ChartDataBuilder.getInstance(getActivity()).getDataRst(getActivity(), dataKey, beginDate);
		if(result == null){
			// A null result hides the whole data_result block, so a measurement with no data shows
			// only its icon and title. Nothing in the shown code makes the block visible again,
			// but each reload inflates a fresh header.
			header.findViewById(R.id.data_result).setVisibility(View.GONE);
		}else{
			((TextView)header.findViewById(R.id.data_current)).setText(result.mCurrent);
			((TextView)header.findViewById(R.id.data_average)).setText(result.mAverage);
			((TextView)header.findViewById(R.id.data_max)).setText(result.mMax);
			((TextView)header.findViewById(R.id.data_min)).setText(result.mMin);
		}
	}

	/**
	 * Puts all four buttons into the same disabled look, with a white background and green text,
	 * so no mode appears selected while loading.
	 */
	private void disableBtns() {
	    mBtnDay.setEnabled(false);
		 mBtnWeek.setEnabled(false);
		 mBtnMonth.setEnabled(false);
		 mBtnYear.setEnabled(false);
		 mBtnDay.setBackgroundColor(this.getResources().getColor(R.color.text_white));
		 mBtnWeek.setBackgroundColor(this.getResources().getColor(R.color.text_white));
		 mBtnMonth.setBackgroundColor(this.getResources().getColor(R.color.text_white));
		 mBtnYear.setBackgroundColor(this.getResources().getColor(R.color.text_white));
		 mBtnDay.setTextColor(this.getResources().getColor(R.color.text_green));
		 mBtnWeek.setTextColor(this.getResources().getColor(R.color.text_green));
		 mBtnMonth.setTextColor(this.getResources().getColor(R.color.text_green));
		 mBtnYear.setTextColor(this.getResources().getColor(R.color.text_green));
    }

	/**
	 * Re-enables every button and resets all four to white with green text. It then marks the
	 * button for mMode as disabled with a green background and white text. The current mode
	 * therefore cannot be chosen again, and the other three stay clickable.
	 */
	final void restoreBtns() {
		 mBtnDay.setEnabled(true);
		 mBtnWeek.setEnabled(true);
		 mBtnMonth.setEnabled(true);
		 mBtnYear.setEnabled(true);
		 mBtnDay.setBackgroundColor(this.getResources().getColor(R.color.text_white));
		 mBtnWeek.setBackgroundColor(this.getResources().getColor(R.color.text_white));
		 mBtnMonth.setBackgroundColor(this.getResources().getColor(R.color.text_white));
		 mBtnYear.setBackgroundColor(this.getResources().getColor(R.color.text_white));
		 mBtnDay.setTextColor(this.getResources().getColor(R.color.text_green));
		 mBtnWeek.setTextColor(this.getResources().getColor(R.color.text_green));
		 mBtnMonth.setTextColor(this.getResources().getColor(R.color.text_green));
		 mBtnYear.setTextColor(this.getResources().getColor(R.color.text_green));
		 // Only one branch can match. If mMode holds none of the four codes, all buttons stay
		 // enabled and none is marked.
		 if(mMode == DAY_MODE){
			 mBtnDay.setEnabled(false);
			 mBtnDay.setBackgroundColor(this.getResources().getColor(R.color.text_green));
			 mBtnDay.setTextColor(this.getResources().getColor(R.color.text_white));
		 }else if(mMode == WEEK_MODE){
			 mBtnWeek.setEnabled(false);
			 mBtnWeek.setBackgroundColor(this.getResources().getColor(R.color.text_green));
			 mBtnWeek.setTextColor(this.getResources().getColor(R.color.text_white));
		 }else if(mMode == MONTH_MODE){
			 mBtnMonth.setEnabled(false);
			 mBtnMonth.setBackgroundColor(this.getResources().getColor(R.color.text_green));
			 mBtnMonth.setTextColor(this.getResources().getColor(R.color.text_white));
		 }else if(mMode == YEAR_MODE){
			 mBtnYear.setEnabled(false);
			 mBtnYear.setBackgroundColor(this.getResources().getColor(R.color.text_green));
			 mBtnYear.setTextColor(this.getResources().getColor(R.color.text_white));
		 }
	}
}
