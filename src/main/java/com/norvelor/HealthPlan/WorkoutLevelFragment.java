/*
 * Shows the workout level screen for one workout type at a time: a picture, intro text, seven
 * level rows with six progress counters, four type buttons, done-today flags for eye exercises and
 * hot plans, and a banner ad. The @ContentView layout and @ViewBinding fields supply most views,
 * and initView looks up the flags and gives each entry a listener holding this fragment.
 * mLevelType is the shared state: listeners in this package such as WorkoutLevel2Listener read it,
 * and reloadData, run from onResume, redraws labels, counters and buttons for it.
 */
package com.norvelor.HealthPlan;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvelor.Common.BaseFragment.CCCheckFragment;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthPlan.workout.WorkoutLevelActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;

@ContentView(id = R.layout.fragment_workout_level)
public class WorkoutLevelFragment extends CCCheckFragment {

	@ViewBinding(id = R.id.wk_level_0)
	private TextView mLevel0;

	@ViewBinding(id = R.id.wk_level_1)
	private TextView mLevel1;

	@ViewBinding(id = R.id.wk_level_2)
	private TextView mLevel2;

	@ViewBinding(id = R.id.wk_level_3)
	private TextView mLevel3;

	@ViewBinding(id = R.id.wk_level_4)
	private TextView mLevel4;

	@ViewBinding(id = R.id.wk_level_5)
	private TextView mLevel5;

	@ViewBinding(id = R.id.wk_level_6)
	private TextView mLevel6;

	@ViewBinding(id = R.id.status_level_0)
	private TextView mStatus0;

	@ViewBinding(id = R.id.status_level_1)
	private TextView mStatus1;

	@ViewBinding(id = R.id.status_level_2)
	private TextView mStatus2;

	@ViewBinding(id = R.id.status_level_3)
	private TextView mStatus3;

	@ViewBinding(id = R.id.status_level_4)
	private TextView mStatus4;

	@ViewBinding(id = R.id.status_level_5)
	private TextView mStatus5;

	@ViewBinding(id = R.id.status_level_6)
	private TextView mStatus6;

	@ViewBinding(id = R.id.wk_img)
	private ImageView mImgs;

	@ViewBinding(id = R.id.wk_intro)
	private TextView mIntro;

	@ViewBinding(id = R.id.btn_hiit)
	protected TextView mBtnHiit;

	@ViewBinding(id = R.id.btn_ass)
	protected TextView mBtnAss;

	@ViewBinding(id = R.id.btn_leg)
	protected TextView mBtnLeg;

	@ViewBinding(id = R.id.btn_abs)
	protected TextView mBtnAbs;

	/**
	 * Current workout type, package-private so listeners in this package can read it at click
	 * time; it starts as HIIT.
	 */
	String mLevelType = WorkoutLevelActivity.LEVEL_TYPE_HIIT;

	// flags area
	private View mHotFlgView1;
	private View mHotFlgView2;
	private View mHotFlgView3;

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
	 * Today's date as yyyy-MM-dd in the default time zone, used as the day key for checkup
	 * lookups.
	 */
	private String getCurrentDate() {
		Date currentDate = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String strDate = formatter.format(currentDate);
		return strDate;
	}

	/**
	 * Counts an item as done only when today's stored value is non-empty and parses to a positive
	 * int; a non-numeric value makes Integer.parseInt throw NumberFormatException.
	 */
	private boolean hasDoneToday(String itemKey) {
		String value = CheckupDataManager.getInstance(getActivity()).getTijianItemByDay(getCurrentDate(), itemKey).getValue();
		if (!TextUtils.isEmpty(value) && Integer.parseInt(value) > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Resets all four type buttons to enabled, with a white background and green text. It then
	 * inverts the colors of the one matching mLevelType and disables it, so the current type
	 * cannot be picked again. Resetting first clears the previous choice, and an unknown type
	 * leaves all four enabled.
	 */
	private void setBtns() {

		mBtnHiit.setEnabled(true);
		mBtnAbs.setEnabled(true);
		mBtnAss.setEnabled(true);
		mBtnLeg.setEnabled(true);

		mBtnHiit.setBackgroundColor(getResources().getColor(R.color.text_white));
		mBtnAbs.setBackgroundColor(getResources().getColor(R.color.text_white));
		mBtnAss.setBackgroundColor(getResources().getColor(R.color.text_white));
		mBtnLeg.setBackgroundColor(getResources().getColor(R.color.text_white));

		mBtnHiit.setTextColor(getResources().getColor(R.color.text_green));
		mBtnAbs.setTextColor(getResources().getColor(R.color.text_green));
		mBtnAss.setTextColor(getResources().getColor(R.color.text_green));
		mBtnLeg.setTextColor(getResources().getColor(R.color.text_green));

		if (mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_HIIT)) {
			mBtnHiit.setEnabled(false);
			mBtnHiit.setBackgroundColor(getResources().getColor(R.color.text_green));
			mBtnHiit.setTextColor(getResources().getColor(R.color.text_white));
		} else if (mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_ABS)) {
			mBtnAbs.setEnabled(false);
			mBtnAbs.setBackgroundColor(getResources().getColor(R.color.text_green));
			mBtnAbs.setTextColor(getResources().getColor(R.color.text_white));
		} else if (mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_ASS)) {
			mBtnAss.setEnabled(false);
			mBtnAss.setBackgroundColor(getResources().getColor(R.color.text_green));
			mBtnAss.setTextColor(getResources().getColor(R.color.text_white));
		} else if (mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_LEG)) {
			mBtnLeg.setEnabled(false);
			mBtnLeg.setBackgroundColor(getResources().getColor(R.color.text_green));
			mBtnLeg.setTextColor(getResources().getColor(R.color.text_white));
		}
	}

	@Override
	protected void initView(View view) {
		super.initView(view);

		mItemFlgView1 = view.findViewById(R.id.train_flg_1);
		mItemFlgView2 = view.findViewById(R.id.train_flg_2);
		mItemFlgView3 = view.findViewById(R.id.train_flg_3);
		mItemFlgView4 = view.findViewById(R.id.train_flg_4);
		mItemFlgView5 = view.findViewById(R.id.train_flg_5);
		mItemFlgView6 = view.findViewById(R.id.train_flg_6);
		mItemFlgView7 = view.findViewById(R.id.train_flg_7);
		mItemFlgView8 = view.findViewById(R.id.train_flg_8);
		mItemFlgView9 = view.findViewById(R.id.train_flg_9);

		mHotFlgView1 = view.findViewById(R.id.train_flg_hot_1);
		mHotFlgView2 = view.findViewById(R.id.train_flg_hot_2);
		mHotFlgView3 = view.findViewById(R.id.train_flg_hot_3);

		// 每周训练计划锻炼
		view.findViewById(R.id.hot_plan_3).setOnClickListener(new WorkoutLevelLoseWeightClick(this));

		// 眼部锻炼
		view.findViewById(R.id.random_move).setOnClickListener(new WorkoutLevelRandomBallClick(this));
		view.findViewById(R.id.up_down).setOnClickListener(new WorkoutLevelUpDownBallClick(this));
		view.findViewById(R.id.left_right).setOnClickListener(new WorkoutLevelLeftRightBallClick(this));
		view.findViewById(R.id.two_object).setOnClickListener(new WorkoutLevelTwoObjectClick(this));
		view.findViewById(R.id.circle_focus).setOnClickListener(new WorkoutLevelFocusClick(this));
		view.findViewById(R.id.blind_move).setOnClickListener(new WorkoutLevelBlindMoveClick(this));
		view.findViewById(R.id.zayan).setOnClickListener(new WorkoutLevelZayanClick(this));
		view.findViewById(R.id.close_two_eye).setOnClickListener(new WorkoutLevelCloseTwoEyeClick(this));
		view.findViewById(R.id.yanbaojiancao).setOnClickListener(new WorkoutLevelVisionExerciseClick(this));

		// 每周训练计划锻炼
		view.findViewById(R.id.hot_plan_1).setOnClickListener(new WorkoutLevelFastExeClick(this));
		view.findViewById(R.id.hot_plan_2).setOnClickListener(new WorkoutLevelLoseWeightExeClick(this));
		// setOnClickListener keeps one listener per view, so this replaces the one set on
		// hot_plan_3 above and is the listener that runs.
		view.findViewById(R.id.hot_plan_3).setOnClickListener(new WorkoutLevelSixPackClick(this));

		// 列表训练
		((View) mLevel0.getParent()).setOnClickListener(new WorkoutLevelStartByTypeClick(this));
		((View) mLevel1.getParent()).setOnClickListener(new WorkoutLevelPlanListOneClick(this));
		((View) mLevel2.getParent()).setOnClickListener(new WorkoutLevel2Listener(this));
		((View) mLevel3.getParent()).setOnClickListener(new WorkoutLevel3Listener(this));
		((View) mLevel4.getParent()).setOnClickListener(new WorkoutLevel4Listener(this));
		((View) mLevel5.getParent()).setOnClickListener(new WorkoutLevel5Listener(this));
		((View) mLevel6.getParent()).setOnClickListener(new WorkoutLevelPlanListSixClick(this));

		// 不同类型训练

		mBtnHiit.setOnClickListener(new WorkoutLevelHiitClick(this));
		mBtnAbs.setOnClickListener(new WorkoutLevelAbsClick(this));
		mBtnAss.setOnClickListener(new WorkoutLevelAssClick(this));
		mBtnLeg.setOnClickListener(new WorkoutLevelLegClick(this));

		// The ad request is sent first, then a listener holding both this fragment and the ad view
		// is attached.
		AdView adView = (AdView) view.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new WorkoutLevelAdListener(this, adView));

	}

	/**
	 * Refreshes the nine eye-exercise and three hot-plan flags, hiding a flag with INVISIBLE once
	 * its item is done today, then rebuilds the rest of the screen through reloadData.
	 */
	@Override
	public void onResume() {
		super.onResume();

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

		// The level 0 status is cleared here because reloadData only fills the status views for
		// levels 1 to 6.
		mStatus0.setText("");

		reloadData();
	}

	/**
	 * Picks the picture, intro and type name for mLevelType, labels all seven rows, and fills the
	 * six counters from preferences. It ends with setBtns so the buttons match the same type.
	 */
	public void reloadData() {

		// The level name array must hold at least seven entries, since indexes 0 to 6 are read
		// below.
		String tds[] = getResources().getStringArray(R.array.td_short_level_name_plan);
		// Defaults to the HIIT name, so a mLevelType matching none of the four branches still gets
		// HIIT labels, while the picture and intro keep whatever they showed before.
		String mType = getString(R.string.hiit_workout);

		if (mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_HIIT)) {
			mImgs.setImageResource(R.drawable.workout_hiit);
			mIntro.setText(getString(R.string.intro_classic));
			mType = getString(R.string.hiit_workout);
		} else if (mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_ABS)) {
			mImgs.setImageResource(R.drawable.sixpack);
			mIntro.setText(getString(R.string.intro_abs));
			mType = getString(R.string.abs_workout);
		} else if (mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_ASS)) {
			mImgs.setImageResource(R.drawable.workout_ass);
			mIntro.setText(getString(R.string.intro_ass));
			mType = getString(R.string.ass_workout);
		} else if (mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_LEG)) {
			mImgs.setImageResource(R.drawable.workout_leg);
			mIntro.setText(getString(R.string.intro_leg));
			mType = getString(R.string.leg_workout);
		}

		// Each label is the type name, a dash and the level name, for example the HIIT name
		// followed by " - " and tds[2] on row 2.
		mLevel0.setText(mType + " - " + tds[0]);
		mLevel1.setText(mType + " - " + tds[1]);
		mLevel2.setText(mType + " - " + tds[2]);
		mLevel3.setText(mType + " - " + tds[3]);
		mLevel4.setText(mType + " - " + tds[4]);
		mLevel5.setText(mType + " - " + tds[5]);
		mLevel6.setText(mType + " - " + tds[6]);

		// Holds only the status views for levels 1 to 6; mStatus0 is not in it.
		TextView mLevels[] = {mStatus1, mStatus2, mStatus3, mStatus4, mStatus5, mStatus6};

		for (int i = 0; i < mLevels.length; i++) {

			// Index i reads the key mLevelType + "_" + i but writes mStatus(i + 1), so the key
			// ending in "_0" fills mStatus1 and the one ending in "_5" fills mStatus6; a missing
			// key shows 0.
			int levelValue = PreferenceUtils.get(getActivity().getApplicationContext(), mLevelType + "_" + i, 0).intValue();

			mLevels[i].setText("" + levelValue);
		}

		// Runs last so the highlighted button follows the type just drawn.
		setBtns();

	}

}
