/*
 * Shows the health plan screen: today's step count as a number and an arc, a done-today flag on
 * each exercise and plan entry, a click listener per entry, and a banner ad. onCreateView inflates
 * the layout, and onViewCreated then runs initView to look up every widget. onResume needs those
 * fields: it refreshes the flags from today's checkup records and the steps from the
 * PedometerManager singleton. The DailySteps object fetched there is kept in mDailyData and reread
 * by stepCounterChanged on each step broadcast.
 */
package com.norvelor.HealthPlan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvelor.Common.BaseFragment.CCCheckFragment;
import com.norvelor.Common.Widget.ArcViewNew;
import com.norvelor.Common.Widget.CYNumberSwitcher;
import com.norvelor.G7Annotation.Annotation.BroadcastResponder;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.DailySteps;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HealthPlanFragment extends CCCheckFragment {

	private PedometerManager mPedometerManager;
	/**
	 * Today's step record, set in onResume; stepCounterChanged reads it, so it is null until the
	 * first onResume.
	 */
	DailySteps mDailyData;
	protected CYNumberSwitcher mNumberSwitcher;
	protected ArcViewNew mArcViewStep;

	// maps the step count onto the arc end angle; the arc starts at -90 and is full at 5000 steps
	final int getAngle(int steps) {
		// For example, 2500 steps gives 2500 * 360 / 5000 - 90 = 90, and 0 steps gives -90, an
		// empty arc; the >= 5000 check comes first, so steps * 360 never grows large enough to
		// overflow.
		return steps >= 5000 ? 269 : (steps * 360) / 5000 - 90;
	}

	// flags area
	private View mHotFlgView1;
	private View mHotFlgView2;
	private View mHotFlgView3;

	/**
	 * Done-today flags for the four workout types, each tied to its own record key in onResume.
	 */
	private View mWorkoutHIITFlgView;
	private View mWorkoutASSFlgView;
	private View mWorkoutABSFlgView;
	private View mWorkoutLEGFlgView;

	private View mItemFlgView1;
	private View mItemFlgView2;
	private View mItemFlgView3;
	private View mItemFlgView4;
	private View mItemFlgView5;
	private View mItemFlgView6;
	private View mItemFlgView7;
	private View mItemFlgView8;
	private View mItemFlgView9;

	/**
	 * Returns today's date as yyyy-MM-dd in the default time zone, the day key for checkup record
	 * lookups.
	 */
	private String getCurrentDate() {
		Date currentDate = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String strDate = formatter.format(currentDate);
		return strDate;
	}

	/**
	 * True only when today's value for itemKey is non-empty and parses to a positive int; empty or
	 * 0 means not done, and a non-numeric value makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	private boolean hasDoneToday(String itemKey) {
		String value = CheckupDataManager.getInstance(getActivity()).getTijianItemByDay(getCurrentDate(), itemKey).getValue();
		if (!TextUtils.isEmpty(value) && Integer.parseInt(value) > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Runs from onViewCreated; it finds the step widgets and flag views that onResume uses and
	 * gives each entry its own listener holding this fragment.
	 */
	@Override
	protected void initView(View view) {
		super.initView(view);

		mNumberSwitcher = (CYNumberSwitcher) findViewById(R.id.pedometer_textview_steps);
		mArcViewStep = (ArcViewNew) findViewById(R.id.pedometer_arcview_step);
		findViewById(R.id.home_layout_sports).setOnClickListener(new PedometerEntryListener(this));

		mItemFlgView1 = findViewById(R.id.train_flg_1);
		mItemFlgView2 = findViewById(R.id.train_flg_2);
		mItemFlgView3 = findViewById(R.id.train_flg_3);
		mItemFlgView4 = findViewById(R.id.train_flg_4);
		mItemFlgView5 = findViewById(R.id.train_flg_5);
		mItemFlgView6 = findViewById(R.id.train_flg_6);
		mItemFlgView7 = findViewById(R.id.train_flg_7);
		mItemFlgView8 = findViewById(R.id.train_flg_8);
		mItemFlgView9 = findViewById(R.id.train_flg_9);

		mHotFlgView1 = findViewById(R.id.train_flg_hot_1);
		mHotFlgView2 = findViewById(R.id.train_flg_hot_2);
		mHotFlgView3 = findViewById(R.id.train_flg_hot_3);

		mWorkoutHIITFlgView = findViewById(R.id.train_flg_hiit);
		mWorkoutASSFlgView = findViewById(R.id.train_flg_ass);
		mWorkoutABSFlgView = findViewById(R.id.train_flg_abs);
		mWorkoutLEGFlgView = findViewById(R.id.train_flg_leg);

		// 眼部锻炼
		findViewById(R.id.random_move).setOnClickListener(new HealthPlanRandomBallClick(this));
		findViewById(R.id.up_down).setOnClickListener(new HealthPlanUpDownBallClick(this));
		findViewById(R.id.left_right).setOnClickListener(new HealthPlanLeftRightBallClick(this));
		findViewById(R.id.two_object).setOnClickListener(new HealthPlanTwoObjectClick(this));
		findViewById(R.id.circle_focus).setOnClickListener(new HealthPlanFocusClick(this));
		findViewById(R.id.blind_move).setOnClickListener(new HealthPlanBlindMoveClick(this));
		findViewById(R.id.zayan).setOnClickListener(new HealthPlanZayanClick(this));
		findViewById(R.id.close_two_eye).setOnClickListener(new HealthPlanCloseTwoEyeClick(this));
		findViewById(R.id.yanbaojiancao).setOnClickListener(new HealthPlanVisionExerciseClick(this));

		// 每周训练计划锻炼
		findViewById(R.id.hot_plan_1).setOnClickListener(new HealthPlanFastExeClick(this));
		findViewById(R.id.hot_plan_2).setOnClickListener(new HealthPlanLoseWeightClick(this));
		findViewById(R.id.hot_plan_3).setOnClickListener(new HealthPlanSixPackClick(this));

		// 运动对应计划
		findViewById(R.id.weight_plan_hiit).setOnClickListener(new HealthPlanSevenHiitClick(this));
		findViewById(R.id.weight_plan_abs).setOnClickListener(new HealthPlanAbsClick(this));
		findViewById(R.id.weight_plan_ass).setOnClickListener(new HealthPlanAssClick(this));
		findViewById(R.id.weight_plan_leg).setOnClickListener(new HealthPlanLegClick(this));

		AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new HealthPlanAdListener(this, adView));
	}

	/**
	 * The view returned by super is discarded; with a null root, the inflated layout's own root
	 * layout parameters are ignored.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);

		return inflater.inflate(R.layout.fragment_health_plan, null);
	}

	@Override
	public void onResume() {
		super.onResume();

		// A flag stays VISIBLE until its item is done today, then becomes INVISIBLE and keeps its
		// space; each line does its own database lookup.
		mItemFlgView1.setVisibility(hasDoneToday("visionTrain1") ? View.INVISIBLE : View.VISIBLE);
		mItemFlgView2.setVisibility(hasDoneToday("visionTrain2") ? View.INVISIBLE : View.VISIBLE);
		mItemFlgView3.setVisibility(hasDoneToday("visionTrain3") ? View.INVISIBLE : View.VISIBLE);
		mItemFlgView4.setVisibility(hasDoneToday("visionTrain4") ? View.INVISIBLE : View.VISIBLE);
		mItemFlgView5.setVisibility(hasDoneToday("visionTrain5") ? View.INVISIBLE : View.VISIBLE);
		mItemFlgView6.setVisibility(hasDoneToday("visionTrain6") ? View.INVISIBLE : View.VISIBLE);
		mItemFlgView7.setVisibility(hasDoneToday("visionTrain7") ? View.INVISIBLE : View.VISIBLE);
		mItemFlgView8.setVisibility(hasDoneToday("visionTrain8") ? View.INVISIBLE : View.VISIBLE);
		mItemFlgView9.setVisibility(hasDoneToday("visionTrain9") ? View.INVISIBLE : View.VISIBLE);
		mHotFlgView1.setVisibility(hasDoneToday("fastTrain") ? View.INVISIBLE : View.VISIBLE);
		mHotFlgView2.setVisibility(hasDoneToday("weightTrain1") ? View.INVISIBLE : View.VISIBLE);
		mHotFlgView3.setVisibility(hasDoneToday("sixPackTrain") ? View.INVISIBLE : View.VISIBLE);
		mWorkoutHIITFlgView.setVisibility(hasDoneToday("sevenMinitesTrain") ? View.INVISIBLE : View.VISIBLE);
		mWorkoutABSFlgView.setVisibility(hasDoneToday("workoutABSTrain") ? View.INVISIBLE : View.VISIBLE);
		mWorkoutASSFlgView.setVisibility(hasDoneToday("workoutASSTrain") ? View.INVISIBLE : View.VISIBLE);
		mWorkoutLEGFlgView.setVisibility(hasDoneToday("workoutLegTrain") ? View.INVISIBLE : View.VISIBLE);

		// Keeps today's record in mDailyData for later broadcasts, then draws the count and an arc
		// from -90 to getAngle's result.
		mPedometerManager = PedometerManager.sharedInstance();
		mDailyData = mPedometerManager.getDataToday();
		int stepCount = mDailyData.getStep();
		mNumberSwitcher.setNumber(stepCount);
		mArcViewStep.setDegreeFrom(-90);
		mArcViewStep.setDegreeTo(getAngle(stepCount));
		showFlash();
	}

	/**
	 * initView runs here, after the view exists and before onResume, so every field onResume
	 * touches is already set.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
		view.invalidate();
	}

	/**
	 * Posts a HealthPlanStepUpdater to the main looper after 10 ms; any exception, such as a
	 * NullPointerException when getActivity() returns null after detaching, is caught and ignored.
	 */
	public void showFlash() {
		try {
			new Handler(getActivity().getMainLooper()).postDelayed(new HealthPlanStepUpdater(this), 10);
		} catch (Exception exception) {
		}
	}

	/**
	 * Runs for each STEP_COUNTER_STEPS_CHANGED broadcast and redraws from the mDailyData object
	 * stored by onResume, without fetching a new record from PedometerManager.
	 */
	@BroadcastResponder(action = "STEP_COUNTER_STEPS_CHANGED")
	public void stepCounterChanged(Context context, Intent intent) {
		int stepCount = mDailyData.getStep();
		mNumberSwitcher.setNumber(stepCount);
		mArcViewStep.setDegreeFrom(-90);
		mArcViewStep.setDegreeTo(getAngle(stepCount));
	}
}
