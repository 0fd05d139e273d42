/*
 * Shows step data one day per ViewPager page, with previous/next arrows, a calories panel and
 * buttons that open the history charts. PedometerManager's shared instance is the single data
 * source: onResume reloads it and may show one achievement dialog, and onPause saves it. The date
 * field holds the viewed day as year-month-day text, and updateDateViews keeps it in step with the
 * pager position. Broadcasts for dataset, step-count and running-state changes rerun reloadData,
 * updateSettingBtn and updateRunningBtn. mStateComponent is not view-bound, so setStateComponent
 * must supply it before onResume, which uses it directly.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvelor.DataRecorder.MPChart.HistoryBarChartActivity;
import com.norvelor.DataRecorder.MPChart.HistoryGrapActivity;
import com.norvelor.G7Annotation.Annotation.BroadcastResponder;
import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Fragment.G7Fragment;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date.DateUtils;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog.StepCounter5000Dialog;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog.StepCounterRecordBreakingDialog;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog.StepCounterUserInfoDialog;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.FoodCalorieInfo;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.view.PedometerStateView;
import com.norvelor.HealthCheck.R;

import java.util.Calendar;

@ContentView(id = R.layout.dau_activity_pedometer)
public class PedometerFunctionFragment extends G7Fragment implements ViewPager.OnPageChangeListener
{

    public static final String TAG = "PedometerFunctionFragment";

    /**
     * Starts as today's date. IntentArgs binds it to the "h12" argument key, and reloadData uses
     * it to pick the page to show.
     */
    @IntentArgs(key = "h12")
    public String date = DateUtils.getServerStrYMD(Calendar.getInstance());

    protected PedometerStaticPagerAdapter mAdapter;

    @ViewBinding(id = R.id.step_counter_linear_layout_content)
    protected View mContentLayout;

    @ViewBinding(id = R.id.step_counter_image_view_previous_date)
    protected View mPreviousDate;

    @ViewBinding(id = R.id.step_counter_image_view_next_date)
    protected View mNextDate;

    @ViewBinding(id = R.id.step_counter_viewpager)
    protected ViewPager mViewPager;

    /**
     * Supplied through setStateComponent, which also installs its click listeners.
     */
    public PedometerStateView mStateComponent;

    @ViewBinding(id = R.id.stepcounter_btn_setting)
    private View mViewSettings;

    @ViewBinding(id = R.id.stepcounter_btn_calories)
    private LinearLayout mViewCalories;

    @ViewBinding(id = R.id.stepcounter_textview_calories)
    private TextView mTextCalories;

    @ViewBinding(id = R.id.stepcounter_imageview_food)
    private ImageView mImageFood;

    /**
     * Reads the viewed date's calories from PedometerManager and turns them into a food equivalent
     * with FoodCalorieInfo. When that equivalent count is zero, only the calorie figure is shown,
     * and the icon is made INVISIBLE so it keeps its space in the layout.
     */
    private void countCalories()
    {
        PedometerManager instance = PedometerManager.sharedInstance();
        int calories = instance.getCalories(date, getActivity());
        FoodCalorieInfo foodCalorieInfo = new FoodCalorieInfo();
        foodCalorieInfo.setCalories(calories);
        if (foodCalorieInfo.getDoubledCount() > 0)
        {
            mTextCalories.setText("消耗" + calories + "大卡 ≈ " + foodCalorieInfo.getChineseCount());
            mImageFood.setImageResource(foodCalorieInfo.getWhiteIcon());
            mImageFood.setVisibility(View.VISIBLE);
        }
        else
        {
            mTextCalories.setText("消耗" + calories + "大卡");
            mImageFood.setVisibility(View.INVISIBLE);
        }
    }

    @ClickResponder(idStr = {"step_counter_image_view_previous_date", "step_counter_image_view_previous_date_top", "step_counter_image_view_next_date_top", "step_counter_image_view_next_date"})
    public void dateChanged(View view)
    {
        // Both previous-date buttons step back; the next-date buttons fall into the else branch and
        // move forward.
        if (view.getId() == R.id.step_counter_image_view_previous_date
                || view.getId() == R.id.step_counter_image_view_previous_date_top)
        {
            // There is no bounds check here; ViewPager clamps an out-of-range index to the first
            // or last page.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        }
        else
        {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }
        // setCurrentItem also fires onPageSelected when the page changes, so these updates can run
        // twice. Both only recompute views from current state, so repeating them is harmless.
        updateDateViews();
        updateSettingBtn();
    }

    @ClickResponder(id = R.id.stepcounter_btn_daily)
    public void gotoGrap(View view)
    {
        HistoryGrapActivity.openHistoryGrapActivity_StepNumer(getActivity());
    }

    @ClickResponder(id = R.id.stepcounter_btn_monthly)
    public void gotoHistory(View view)
    {
        HistoryBarChartActivity.openHistoryBarActivity_StepCounter(getActivity());
    }

    @Override
    protected void initView(View fragmentView)
    {
        super.initView(fragmentView);
        // Uses the child fragment manager, so the page fragments belong to this fragment.
        mAdapter = new PedometerStaticPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        try
        {
            // Lets the state view follow drag progress between neighbouring pages. Exceptions are
            // printed and dropped so a failure there does not interrupt paging.
            mStateComponent.setStateAngle(position, positionOffset);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageSelected(int position)
    {
        updateDateViews();
        updateSettingBtn();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Persists the manager's data every time the fragment leaves the foreground.
        PedometerManager.sharedInstance().saveData();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Both arguments are null because reloadData never reads them; they exist to match the
        // broadcast signature.
        reloadData(null, null);
        updateSettingBtn();
        updateRunningBtn();
        // A record beaten today is announced first; the 5000-step streak otherwise. Each dialog
        // marks itself shown for the day.
        PedometerManager pm = PedometerManager.sharedInstance();
        int dayOf5000;
        // dayOf5000 is assigned inside the else-if condition, so the streak is looked up only when
        // no record dialog is shown.
        if (!TextUtils.isEmpty(pm.getPreviousRecordDate(false, getActivity())))
        {
            StepCounterRecordBreakingDialog dialog = new StepCounterRecordBreakingDialog();
            dialog.setData(getActivity());
            showDialog(dialog, "StepCounterRecordBreakingDialog");
        }
        else if ((dayOf5000 = pm.getDayOf5000(false, getActivity())) > 0)
        {
            StepCounter5000Dialog dialog = new StepCounter5000Dialog();
            dialog.setData(dayOf5000, getActivity());
            showDialog(dialog, "StepCounter5000Dialog");
        }
    }

    /**
     * The body is empty, so this fragment adds nothing to the saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
    }

    @BroadcastResponder(action = "STEP_COUNTER_DATASET_CHANGED")
    public void reloadData(Context context, Intent intent)
    {
        // checkDataToday runs before any index is read. Any failure is printed and otherwise
        // ignored, leaving the pager as it was.
        try
        {
            PedometerManager pedometerManager = PedometerManager.sharedInstance(getActivity());
            pedometerManager.checkDataToday(getActivity());

            // Pages span every stored day up to today: a current-date index of 6 gives 7 pages,
            // numbered 0 to 6.
            mAdapter.setPageCount(pedometerManager.getCurrentDateIndex() + 1);
            mAdapter.notifyDataSetChanged();
            mStateComponent.setTodayIndex(pedometerManager.getCurrentDateIndex());
            // Returns to the page for the date being viewed rather than jumping to today, so a
            // reload keeps the user's place.
            mViewPager.setCurrentItem(pedometerManager.getDateIndex(date));
            updateDateViews();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @BroadcastResponder(action = "STEP_COUNTER_RUNNING_STATE_CHANGED")
    public void runningStateChanged(Context context, Intent intent)
    {
        updateRunningBtn();
    }

    public void setStateComponent(PedometerStateView ui)
    {
        mStateComponent = ui;
        // Both listeners receive this fragment so clicks inside the state view can call back into
        // it.
        ui.setListeners(new PedometerFunctionToggleClickListener(this),
                        new PedometerFunctionEmptyClickListener(this));
    }

    @ClickResponder(idStr = {"stepcounter_btn_setting", "stepcounter_btn_calories"})
    public void setUserInfo(View view)
    {
        StepCounterUserInfoDialog dialog = new StepCounterUserInfoDialog();
        // The dismiss listener holds this fragment, and the dialog is shown with an empty tag.
        dialog.setListener(new PedometerFunctionDismissListener(this));
        showDialog(dialog, "");
    }

    @ClickResponder(idStr = "stepcounter_btn_share")
    public void share(View view)
    {
    }

    @BroadcastResponder(action = "STEP_COUNTER_STEPS_CHANGED")
    public void stepCountChanged(Context context, Intent intent)
    {
        updateSettingBtn();
    }

    /**
     * Derives date from the pager position, not the other way round. Each arrow is then shown only
     * if PedometerManager reports a neighbouring day; an empty answer sets it to GONE, removing it
     * from the layout.
     */
    protected void updateDateViews()
    {
        PedometerManager instance = PedometerManager.sharedInstance();
        instance.checkDataToday(getActivity());

        date = instance.getStepRecordDate(mViewPager.getCurrentItem());

        if (!TextUtils.isEmpty(instance.getPreviousDay(date)))
        {
            mPreviousDate.setVisibility(View.VISIBLE);
        }
        else
        {
            mPreviousDate.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(instance.getNextDay(date)))
        {
            mNextDate.setVisibility(View.VISIBLE);
        }
        else
        {
            mNextDate.setVisibility(View.GONE);
        }
    }

    private void updateRunningBtn()
    {
        // The state view picks its own resource; this fragment passes nothing in.
        mStateComponent.setRunningResource();
    }

    /**
     * Shows the settings button until PedometerManager reports user data as set, then swaps it for
     * the calories panel and recomputes the figure. Every step broadcast reruns this, so the
     * calories follow the live count.
     */
    protected void updateSettingBtn()
    {
        PedometerManager pm = PedometerManager.sharedInstance();
        if (pm.isDataSet(getActivity()))
        {
            mViewSettings.setVisibility(View.GONE);
            mViewCalories.setVisibility(View.VISIBLE);
            countCalories();
        }
        else
        {
            mViewSettings.setVisibility(View.VISIBLE);
            mViewCalories.setVisibility(View.GONE);
        }
    }
}
