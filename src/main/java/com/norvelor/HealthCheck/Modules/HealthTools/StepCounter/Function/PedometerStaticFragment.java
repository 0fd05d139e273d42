/*
 * Shows one day's pedometer statistics: a step arc, the step count, an hourly line chart, distance
 * and calorie estimates, and a coin reward for steps. onResume reads the day from the "date"
 * argument, loads live data for today or stored DailySteps for a past day, and then draws. Step
 * and running-state broadcasts redraw the page when it shows today. Steps already exchanged for
 * coins are read from the stored "coinGain" item for the shown day and subtracted before gold is
 * shown or claimed. Animations run only after onResume has run and while the page is marked
 * visible to the user.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCSupportActivity;
import com.norvelor.Common.Utility.ScreenShotUtils;
import com.norvelor.Common.Widget.AnimatorManager;
import com.norvelor.Common.Widget.ArcViewNew;
import com.norvelor.Common.Widget.ChartPoint;
import com.norvelor.Common.Widget.CYLineChartView;
import com.norvelor.Common.Widget.CYNumberSwitcher;
import com.norvelor.DataRecorder.NumberPadUtils;
import com.norvelor.G7Annotation.Annotation.BroadcastResponder;
import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Fragment.G7Fragment;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date.DateUtils;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.DailySteps;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.FoodCalorieInfo;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.RequestScheduler;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.user.model.CCUser;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;

@ContentView(id = R.layout.dau_fragment_pedometer_statistic)
public class PedometerStaticFragment extends G7Fragment {
	private static final int SINGLE_BITMAP_SIZE = 2500000;
	@ViewBinding(id = R.id.pedometer_arcview_step)
	protected ArcViewNew mArcViewStep;
	@ViewBinding(id = R.id.pedometer_imageview_triangle)
	protected View mImageTriangle;

	@ViewBinding(id = R.id.pedometer_textview_steps)
	protected CYNumberSwitcher mNumberSwitcher;

	@ViewBinding(id = R.id.pedometer_linearlayout_whole)
	protected LinearLayout mLLWhole;
	@ViewBinding(id = R.id.pedometer_linearlayout_steps)
	protected View mStepsLayout;
	@ViewBinding(id = R.id.bottom_logo)
	protected View mLogo;

	@ViewBinding(id = R.id.pedometer_linegraphcontentview_chart)
	private CYLineChartView mGraphContentView;

	@ViewBinding(id = R.id.pedometer_textview_record)
	private TextView mTextRecord;
	@ViewBinding(id = R.id.pedometer_textview_step)
	TextView mTextStep;
	@ViewBinding(id = R.id.pedometer_textview_date)
	private TextView mTextDate;
	@ViewBinding(id = R.id.pedometer_textview_gold)
	private TextView mTextGold;
	@ViewBinding(id = R.id.pedometer_relativelayout_past)
	private View mTextPast;
	@ViewBinding(id = R.id.pedometer_tv_take_gold)
	private TextView mTextTakeGold;

	/**share*/
	@ViewBinding(id = R.id.step_counter_share_imageview_food)
	private ImageView mShareFood;
	@ViewBinding(id = R.id.step_counter_share_textview_calories)
	private TextView mShareCalories;
	@ViewBinding(id = R.id.step_counter_share_textview_gold)
	private TextView mShareGold;
	@ViewBinding(id = R.id.step_counter_distance)
	private TextView mDistance;
	@ViewBinding(id = R.id.pedometer_rl_info)
	private RelativeLayout mRLInfo;
	@ViewBinding(id = R.id.step_counter_share_calories)
	private View mShareLayoutCalories;

	@ViewBinding(id = R.id.cpe_calories)
	private TextView mCPcalories;
	@ViewBinding(id = R.id.cpe_coin)
	private TextView mCPcoin;
	@ViewBinding(id = R.id.cpe_distance)
	private TextView mCPdistance;

	@ViewBinding(id = R.id.pedometer_scrollview_whole)
	private ScrollView mScrollWhole;

	/**
	 * Remembers the last visibility hint, so onResume can animate a page that was marked visible
	 * before it resumed.
	 */
	private boolean mNeedAnimation = false;

	private boolean mResumed = false;
	private AnimatorManager mAnimatorManager;
	private long mAnimationDuration = 1000;
	private DailySteps mDailyData;
	protected String mDate;
	
	/**
	 * True when mDate is today: today uses the live count and can be shown as paused, while a past
	 * day always uses stored data.
	 */
	private boolean mIsToday;
	private static final int START_INDEX = 1;
	/**
	 * Static, so this broadcast count is shared by every instance of this fragment, and any
	 * instance's resetLineChart sets it back to zero.
	 */
	private static int stepsChangedNum = 0;
	PedometerManager mPedometerManager;

	private static final int GOLD_TAKEN_TIME = 20; // 20:00
	private boolean mAutoTakeCoin = false;
	
	private void clearAnimation() {
		mAnimatorManager.clear();
	}

	private void countCalories(int step) {
		int calories = mPedometerManager.getCalories(step, getActivity());
		FoodCalorieInfo foodInfo = new FoodCalorieInfo();
		foodInfo.setCalories(calories);

		mShareCalories.setText(getString(R.string.cc_calories) + " \u2248 " + calories + getString(R.string.cc_calories_unit));
		mShareFood.setVisibility(View.INVISIBLE);


		float height = mPedometerManager.getHeight(getActivity());
		// The stride is 0.4 of the stored height divided by 100, e.g. a height of 170 gives 0.68
		// per step, so 1000 steps shows 680 after the int cast.
		float distance = height * 0.4F / 100.0F;
		mDistance.setText(getString(R.string.cc_distance) + " \u2248 " + (int) (step * distance) + getString(R.string.cc_distance_unit));
		
		mCPdistance.setText((int) (step * distance) + "");
		mCPcalories.setText(calories + "");
		// One coin per ten steps by integer division, with no upper limit, unlike getGoldCount.
		mCPcoin.setText(step / 10 +"");
	}

	private void fillList(ArrayList<Integer> list, int max) {
		// Pads in place with the last value, so slots after the last recorded one keep the same
		// cumulative count and add nothing to the chart; an empty list is padded with zeros.
		int lastNum = list.size() == 0 ? 0 : list.get(list.size() - 1);
		while (list.size() < max) {
			list.add(lastNum);
		}
	}
	
	private int getAngle(int step) {
		// The arc starts at -90 and a full turn is 5000 steps, e.g. 2500 steps gives
		// 2500*360/5000-90 = 90. From 5000 steps the end is fixed at 269, which also keeps
		// step*360 far from int overflow.
		return step >= 5000 ? 269 : step * 360 / 5000 - 90;
	}

	private int getGoldCount(int step) {
		// Ten steps per coin by integer division, e.g. 1234 steps gives 123; above 50000 steps the
		// result is a fixed 500.
		return step > 50000 ? 500 : step / 10;
	}

	private int getMaxStep(ArrayList<Integer> stepArray) {
		// Starting at 1 keeps the result positive, so the 1/max scale in getPedometerData never
		// divides by zero. It compares only odd slots, e.g. 100 at index 1 and 400 at index 3 give
		// increases of 100 and 300, so the result is 300.
		int maxStep = 1, preStep = 0;
		for (int i = START_INDEX; i < stepArray.size(); i += 2) {
			int step = stepArray.get(i);
			int temp = step - preStep;
			maxStep = temp >maxStep ? temp:maxStep;
			preStep = step;
		}
		return maxStep;
	}

	// The step array holds cumulative counts in half-hour slots; each point is the
	// increase over one hour, scaled to the largest hourly increase.
	private ArrayList<ChartPoint> getPedometerData() {
		ArrayList<Integer> stepArray = mDailyData.stepArray;
		ArrayList<ChartPoint> dataList = new ArrayList<ChartPoint>();
		// 49 entries are needed because the loop below reads odd indexes up to 47. This padding
		// changes mDailyData.stepArray itself.
		fillList(stepArray, 49);
		float scale = 1f / getMaxStep(stepArray);

 		int index = 48;
		if (mIsToday) {
			Calendar now = Calendar.getInstance();
			// Today's chart stops at the current hour, e.g. at 14:xx the index is 29, giving 15
			// points from x = 0 to x = 28/48. A past day runs to index 47, which gives 24 points.
			index = now.get(Calendar.HOUR_OF_DAY) * 2 + 1;
			index = index < 48 ? index : 48;
		}
		
		int preStep = 0;
		for (int i = START_INDEX; i <= index; i += 2) {
			float barScale = (stepArray.get(i) - preStep) * scale;
			dataList.add(new ChartPoint((float)(i - START_INDEX) / 48, barScale));
			preStep = stepArray.get(i);
		}
		// A past day ends with a zero point at x = 1.0, so its line spans the full width; today's
		// line stops at the current hour.
		if (!mIsToday) {
			dataList.add(new ChartPoint(1.0f, 0f));
		}
		return dataList;
	}

	private boolean hasTaken() {
		return PedometerManager.sharedInstance().getGoldTaken(mDate);
	}

	private void initAnimatorManager() {
		// The null check builds the animator only once, so repeated initView calls do not register
		// the views again.
		if (mAnimatorManager == null) {
			mAnimatorManager = new AnimatorManager();
			mAnimatorManager.setDuration(mAnimationDuration);
			mAnimatorManager.setAfterDuration(mAnimationDuration);
			mAnimatorManager.addSyncAnimator(mArcViewStep);
			mAnimatorManager.addSyncAnimator(mNumberSwitcher);
			mAnimatorManager.addSyncAnimator(mNumberSwitcher);
			mAnimatorManager.addSyncAnimator(mGraphContentView);
		}
	}

	private boolean isNotTime() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < GOLD_TAKEN_TIME;
	}

	@ClickResponder(idStr = "pedometer_tv_take_gold")
	private void onTakeCoinClicked(View view) {
		// A user with no username is sent to the login screen with a message instead of requesting
		// coins.
		if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
			NV.o(this.getActivity(), CChongLoginActivity40.class, "z13", getString(R.string.cc_coin_login_to_gain_coins));
		} else {
			takeCoin();
		}
	}
	
	private void resetLineChart() {
		// A full redraw also restarts the count that stepCounterChanged uses to space out chart
		// redraws.
		stepsChangedNum = 0;
		mGraphContentView.setDataList(getPedometerData());
		mGraphContentView.redraw();
	}

	private void setIsToday() {
		mIsToday = DateUtils.isTodayYMD(mDate);
	}
	
	private void setShareStepView(int step) {
		// Share gold is one per 100 steps, e.g. 4321 steps gives 43; above 5000 steps it shows 50.
		mShareGold.setText(step > 5000 ? "50" : String.valueOf(step / 100));
		countCalories(step);
	}
	
	private void setTextRecord() {
		int maxStep = mPedometerManager.getMaxStep(getActivity());
		// Below 5000 the record line shows the 5000-step target text instead of the best count.
		if (maxStep < 5000) {
			mTextRecord.setText(getResources().getString(R.string.pedometer_target_5000_step));
		} else {
			mTextRecord.setText(getResources().getString(R.string.pedometer_top) + maxStep + getResources().getString(R.string.cc_data_stepcounter));
		}
	}

	private void showAnimation() {
		mAnimatorManager.start();
	}

	private void showPastGoldViews() {
		mTextTakeGold.setVisibility(View.GONE);
		mTextPast.setVisibility(View.VISIBLE);
	}

	/**
	 * Package-private because PedometerStaticCoinCallback calls it after a successful exchange. It
	 * needs mDate, mIsToday and mDailyData, which onResume sets.
	 */
	final void showStepViews() {
		int step;

		if (mIsToday) {
			step = mPedometerManager.getCurrentStep();
		} else {
			step = mDailyData.getStep();
		}
		
		// steps already converted to coins are not counted again
		int cp = 0;
		String cpStr = CheckupDataManager.getInstance(this.getActivity()).getTijianItemByDay(getSelectDate(DateUtils.getCalendarFromYMD(mDate)), "coinGain").getValue();
		if(!TextUtils.isEmpty(cpStr)) {
			cp = Integer.parseInt(cpStr);
		}
		// Example: 3000 steps with 1200 exchanged shows 1800 and gold 180, while the switcher and
		// arc still use the full 3000. A negative difference is shown as 0.
		int remainingStep = step - cp;
		remainingStep = remainingStep < 0 ? 0 : remainingStep;
		
		mTextStep.setText(remainingStep + "");
		mNumberSwitcher.setNumber(step);
		mTextGold.setText(String.valueOf(getGoldCount(remainingStep)));
		mArcViewStep.setDegreeFrom(-90);
		// The arc always starts from -90, matching the offset used in getAngle.
		mArcViewStep.setDegreeTo(getAngle(step));
		setShareStepView(step);
	}

	private void showTodayGoldViews() {
		mTextTakeGold.setVisibility(View.VISIBLE);
		mTextPast.setVisibility(View.GONE);
	}

	private void takeCoin() {
		mAutoTakeCoin = false;
		// The 100-step minimum is checked against PedometerManager's current step count, while the
		// amount requested is the gold text shown on this page.
		int step = mPedometerManager.getCurrentStep();
		if (step >= 100) {
			String jstr = String.format("{\"steps\": %d}", step);
			try {
				URLEncoder.encode(jstr, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			PedometerStaticCoinCallback callback = new PedometerStaticCoinCallback(this, this.getActivity());
			CCUser user = BloodApp.getInstance().getCCUser();
			AddCoinRequest request = new AddCoinRequest(user.Username, user.Password, mTextGold.getText().toString(), user.Coin,
					"coinGain", callback);
			// The request runs as a blocking operation with a progress message, and its reply goes
			// to PedometerStaticCoinCallback.
			new RequestScheduler(this.getActivity()).sendBlockOperation(this.getActivity(), request, getString(R.string.stepcounter_taking_coin));
		} else {
			showToast(getResources().getString(R.string.pedometer_more_100_could_take));
		}
	}

	private void updateGoldViews() {
		if (mIsToday) {
			// Only today's page offers the take-coin button; a past day shows the past view
			// instead.
			showTodayGoldViews();
		} else {
			showPastGoldViews();
		}
	}

	public String getSelectDate(Calendar calendar) {
		String date = null;
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added. The result is year-month-day joined by
		// hyphens, the form used to look up the day's "coinGain" item.
		int month = calendar.get(Calendar.MONTH) + 1;

		int day = calendar.get(Calendar.DAY_OF_MONTH);

		date = (year + "-" + NumberPadUtils.LeftPad_Tow_Zero(month) + "-"
				+ NumberPadUtils.LeftPad_Tow_Zero(day));

		return date;
	}

	@Override
	protected void initView(View view) {
		super.initView(view);

		initAnimatorManager();

		((CCSupportActivity) getActivity()).getCCSupportActionBar().setNaviBtn(getString(R.string.share), new PedometerStaticShareClickListener(this));
		
		// The ad is loaded only when the app's mbWorkoutAD flag is set. The listener makes the ad
		// view visible once an ad arrives.
		if (BloodApp.getInstance().mbWorkoutAD) {
			AdView adView = (AdView) view.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			adView.setAdListener(new PedometerStaticAdListener(this, adView));
		}
	}

	public void invalidate() {
		// Redraws the record line, chart and step views without touching the gold views or the
		// paused or running state.
		setTextRecord();
		resetLineChart();
		showStepViews();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The date is read again from the arguments on every resume, replacing any value given
		// through setDate.
		mDate = getArguments().getString("date");
		setIsToday();
		mPedometerManager = PedometerManager.sharedInstance();
		mDailyData = mIsToday ? mPedometerManager.getDataToday() : mPedometerManager.getDailyData(mDate, getActivity());
		setTextRecord();
		resetLineChart();
		// mNeedAnimation is true only if the page was already marked visible before resuming.
		updateViews(mNeedAnimation, getActivity());
		updateGoldViews();
		mTextDate.setText(DateUtils.isTodayYMD(mDate) ? (getResources().getString(R.string.general_today)) :DateUtils.convertCalendarYMD2MD(mDate));
		
		// Set last, so setUserVisibleHint animates only once the views hold this day's data.
		mResumed = true;
	}

	
 
	@BroadcastResponder(action = "STEP_COUNTER_RUNNING_STATE_CHANGED")
	public void runningStateChanged(Context context, Intent intent) {
		// Only today's page reacts, since a past day's view does not depend on whether counting
		// runs.
		if (mIsToday) {
			updateViews(true, context);
		}
	}

	public void setDate(String date) {
		// onResume overwrites this value from the "date" argument, so it lasts only until the next
		// resume.
		mDate = date;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// The hint can arrive before onResume, so mResumed guards against animating views
			// without data. Today's page animates only while counting runs.
			if (mResumed && (!mIsToday || mPedometerManager.isRunning(getActivity()))) {
				showAnimation();
			}
			mNeedAnimation = true;
		} else {
			if (mResumed) {
				// A hidden page stops its animation and returns to the top, so it starts fresh
				// when shown again.
				clearAnimation();
				mScrollWhole.scrollTo(0, 0);
			}
			mNeedAnimation = false;
		}
	}

	
	protected void showPausedViews() {
		mImageTriangle.setVisibility(View.VISIBLE);
		mStepsLayout.setVisibility(View.INVISIBLE);
		// In the paused state the arc is clickable, and a click on it calls toggleDetection.
		mArcViewStep.setClickable(true);
		clearAnimation();
	}

	protected void showRunningViews(boolean animation) {
		mImageTriangle.setVisibility(View.INVISIBLE);
		mStepsLayout.setVisibility(View.VISIBLE);
		mArcViewStep.setClickable(false);
		// An invisible page clears any animation, even when animation is requested.
		if (!getUserVisibleHint()) {
			clearAnimation();
		} else if (animation) {
			showAnimation();
		}
	}

	@BroadcastResponder(action = "STEP_COUNTER_STEPS_CHANGED")
	public void stepCounterChanged(Context context, Intent intent) {
		setTextRecord();
		
		stepsChangedNum +=1;
		if (mIsToday) {
			updateViews(false, context);
			// The chart is rebuilt only after more than 10 step broadcasts, while the numbers
			// update on each one.
			if (stepsChangedNum > 10) {
				resetLineChart();
			}
		}
	}

	public Bitmap takeScreenShot() {
		// The info panel, and the calorie layout when PedometerManager reports no data set, are
		// hidden only for the capture and shown again afterwards. The calorie layout is set
		// visible even if it was hidden before.
		mRLInfo.setVisibility(RelativeLayout.GONE);
		if (!mPedometerManager.isDataSet(getActivity())) {
			mShareLayoutCalories.setVisibility(View.GONE);
		}

		Bitmap temp = ScreenShotUtils.takeScreenShotWithoutCrop(mLLWhole, SINGLE_BITMAP_SIZE);
		// The page and the bottom logo are captured separately and then spliced into one image.
		Bitmap bottomBmp = ScreenShotUtils.takeScreenShotWithoutCrop(mLogo, SINGLE_BITMAP_SIZE);
		mRLInfo.setVisibility(RelativeLayout.VISIBLE);
		mShareLayoutCalories.setVisibility(View.VISIBLE);
		return ScreenShotUtils.spliceImages(temp, bottomBmp);
	}

	@ClickResponder(idStr = "pedometer_arcview_step")
	public void toggleDetection(View view) {
		mPedometerManager.toggleRunning(getActivity());
	}

	protected void updateViews(boolean animate, Context context) {
		showStepViews();
		// The paused layout is used only for today while counting is stopped; a past day always
		// uses the running layout.
		if (mIsToday && !mPedometerManager.isRunning(context)) {
			showPausedViews();
		} else {
			showRunningViews(animate);
		}
	}
}
