/*
 * Shows the days of one workout plan level as a row of circular tab buttons above a pager.
 * onContinueCreate first loads the plan from a JSON asset chosen by type and level ID. It then
 * builds one NewsItem tab per day, the pager adapter and one tab button per item, in that order,
 * because each step sizes itself from the one before. onPageSelected recolours the buttons against
 * mCurrentProcess and scrolls the tab strip to keep the chosen one visible. onResume selects the
 * tab: on the first resume, the day given by stored progress for the type and zero-based level;
 * after that, the last selected day.
 */
package com.norvelor.HealthPlan.workout;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.Common.Widget.LazyMoveViewPager;
import com.norvelor.Common.Widget.PageChangeListener;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.model.NewsItem;

import java.io.InputStream;
import java.util.ArrayList;

@ContentView(id = R.layout.activity_workout_plan_list)
public class WorkoutPlanListActivity extends CCSupportNetworkActivity implements PageChangeListener{


    /**
     * Tagged with intent key z4, like the field of the same name in WorkoutLevelActivity.
     */
    @IntentArgs(key = "z4")
    String mLevelType   = WorkoutLevelActivity.LEVEL_TYPE_HIIT;

    /**
     * Tagged with intent key z0; a one-based level from 1 to 6, used as is for the string-array
     * index and minus one for the preference key level.
     */
    @IntentArgs(key = "z0")
    private int mLevelID    = 1;
    /**
     * Overwritten by getWorkoutDaysData; a level ID outside 1 to 6 keeps this HIIT level 1 file.
     */
    String mCfgFileName = WorkoutConstants.BODY_LEVEL_1;

    protected WorkoutPlanPagerAdapter   mAdapter;
    protected LazyMoveViewPager         mViewPager;
    protected HorizontalScrollView      mScrollLayoutView;
    protected ArrayList<NewsItem>       mTabs;

    private TextView[]                          mTabButtons = null;

    /**
     * Holds one entry per plan day in asset order; the tabs and pager pages are built from its
     * size.
     */
    ArrayList<WorkoutPlan>   mDataList     = new ArrayList<WorkoutPlan>();

    protected boolean useDefaultActionBar() {
        return false;
    }

    /**
     * Fills mDataList from the asset: each array element gives a day name and an exercise array
     * whose objects carry actionId, parsed to an int, and time, kept as text. Any exception, such
     * as a missing asset or bad JSON, is swallowed, so mDataList keeps whatever days were added
     * before it and may be empty, which then yields no tabs.
     */
    private void getWorkoutDaysData() {
        try{

            String[] str = getResources().getStringArray(R.array.td_short_level_name_plan);
            if(mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_HIIT)) {
                // str[mLevelID] reads the same array as WorkoutLevelActivity, whose entry 0 is its
                // first row, so level ID 1 reads entry 1; an unknown type leaves both the title
                // and the file name unchanged.
                setTitle(getString(R.string.hiit_workout)+" - "+str[mLevelID]);
                switch (mLevelID) {
                    case 1:
                        mCfgFileName = WorkoutConstants.BODY_LEVEL_1;
                        break;
                    case 2:
                        mCfgFileName = WorkoutConstants.BODY_LEVEL_2;
                        break;
                    case 3:
                        mCfgFileName = WorkoutConstants.BODY_LEVEL_3;
                        break;
                    case 4:
                        mCfgFileName = WorkoutConstants.BODY_LEVEL_4;
                        break;
                    case 5:
                        mCfgFileName = WorkoutConstants.BODY_LEVEL_5;
                        break;
                    case 6:
                        mCfgFileName = WorkoutConstants.BODY_LEVEL_6;
                        break;
                    default:
                        break;
                }
            }else if(mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_ABS)) {
                setTitle(getString(R.string.abs_workout)+" - "+str[mLevelID]);
                switch (mLevelID) {
                    case 1:
                        mCfgFileName = WorkoutConstants.ABS_LEVEL_1;
                        break;
                    case 2:
                        mCfgFileName = WorkoutConstants.ABS_LEVEL_2;
                        break;
                    case 3:
                        mCfgFileName = WorkoutConstants.ABS_LEVEL_3;
                        break;
                    case 4:
                        mCfgFileName = WorkoutConstants.ABS_LEVEL_4;
                        break;
                    case 5:
                        mCfgFileName = WorkoutConstants.ABS_LEVEL_5;
                        break;
                    case 6:
                        mCfgFileName = WorkoutConstants.ABS_LEVEL_6;
                        break;
                    default:
                        break;
                }
            }else if(mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_ASS)) {
                setTitle(getString(R.string.ass_workout)+" - "+str[mLevelID]);
                switch (mLevelID) {
                    case 1:
                        mCfgFileName = WorkoutConstants.ASS_LEVEL_1;
                        break;
                    case 2:
                        mCfgFileName = WorkoutConstants.ASS_LEVEL_2;
                        break;
                    case 3:
                        mCfgFileName = WorkoutConstants.ASS_LEVEL_3;
                        break;
                    case 4:
                        mCfgFileName = WorkoutConstants.ASS_LEVEL_4;
                        break;
                    case 5:
                        mCfgFileName = WorkoutConstants.ASS_LEVEL_5;
                        break;
                    case 6:
                        mCfgFileName = WorkoutConstants.ASS_LEVEL_6;
                        break;
                    default:
                        break;
                }
            }else if(mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_LEG)) {
                setTitle(getString(R.string.leg_workout)+" - "+str[mLevelID]);
                switch (mLevelID) {
                    case 1:
                        mCfgFileName = WorkoutConstants.LEG_LEVEL_1;
                        break;
                    case 2:
                        mCfgFileName = WorkoutConstants.LEG_LEVEL_2;
                        break;
                    case 3:
                        mCfgFileName = WorkoutConstants.LEG_LEVEL_3;
                        break;
                    case 4:
                        mCfgFileName = WorkoutConstants.LEG_LEVEL_4;
                        break;
                    case 5:
                        mCfgFileName = WorkoutConstants.LEG_LEVEL_5;
                        break;
                    case 6:
                        mCfgFileName = WorkoutConstants.LEG_LEVEL_6;
                        break;
                    default:
                        break;
                }
            }

            // The whole asset is read into one buffer sized by available() and decoded with the
            // platform default charset before parsing.
            InputStream inputStream = getAssets().open(mCfgFileName);
            int lenght = inputStream.available();
            byte[] buffer = new byte[lenght];
            inputStream.read(buffer);
            inputStream.close();
            String result = new String(buffer);
            JSONArray jsonArray = JSONArray.parseArray(result);

            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jobj = (JSONObject) jsonArray.get(i);
                WorkoutPlan data = new WorkoutPlan();
                if (jobj.getString("name") != null) {
                    data.name = jobj.getString("name");
                }

                if (jobj.getString("exercise") != null) {
                    ArrayList<WorkoutExercise> exercise = new ArrayList<WorkoutExercise>();

                    JSONArray alarmArray = JSONArray.parseArray(jobj.getString("exercise"));
                    for (int j = 0; j < alarmArray.size(); j++) {
                        WorkoutExercise category = new WorkoutExercise();
                        JSONObject alarmObj = (JSONObject) alarmArray.get(j);
                        if (alarmObj.get("actionId") != null) {
                            category.actionId = Integer.parseInt(alarmObj.get("actionId").toString());
                        }
                        if (alarmObj.get("time") != null) {
                            category.time = alarmObj.get("time").toString();
                        }
                        exercise.add(category);
                    }
                    data.exercise = exercise;
                }
                mDataList.add(data);
            }


        }catch(Exception e){
        }

    }

    /**
     * Tab ids are the day index as text, so tab i matches mDataList entry i.
     */
    private void initTitleTabs() {

        mTabs = new ArrayList<NewsItem>();
        for(int i=0;i< mDataList.size();i++){
            mTabs.add(new NewsItem(""+i, mDataList.get(i).name));
        }

    }

    /**
     * One listener instance serves every tab button; each button's tag holds its index so taps can
     * be told apart.
     */
    private View.OnClickListener     mOnNewsTabClickListener = new PlanTabViewPagerClickListener(this);


    /**
     * Passes false as the second argument, which selects the page without the animated move.
     */
    public void SelectTab(int index){

        mViewPager.setCurrentItem(index, false);
    }

    private int mCurrentProcess = 0;

    @Override
    protected void onContinueCreate(Bundle saveInstanceState) {
        super.onContinueCreate(saveInstanceState);

        getWorkoutDaysData();

        mViewPager = (LazyMoveViewPager) findViewById(R.id.measure_viewpager);
        mScrollLayoutView = (HorizontalScrollView) findViewById(R.id.msg_tabs_layout_scroll);

        initTitleTabs();

        // Sized from mTabs, so initTitleTabs must run first; onPageSelected indexes this array by
        // page position.
        mTabButtons = new TextView[mTabs.size()];
        mAdapter = new WorkoutPlanPagerAdapter(this, getSupportFragmentManager());
        mAdapter.setItems(mTabs);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(this);

        TextView tV = null;

        LinearLayout tabsLayout = (LinearLayout) findViewById(R.id.msg_tabs_layout_tabs);
        for(int i=0;i<mTabs.size();i++) {
            tV = (TextView)getLayoutInflater().inflate(R.layout.view_tab_head_circle, null);
            LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            localLayoutParams.setMargins((int) getResources().getDimension(R.dimen.margin5), (int) getResources().getDimension(R.dimen.margin5), (int) getResources().getDimension(R.dimen.margin5), (int) getResources().getDimension(R.dimen.margin5));
            tV.setText(mTabs.get(i).getName());

            tV.setLayoutParams(localLayoutParams);
            tabsLayout.addView(tV);

            mTabButtons[i] = tV;
            // The tag stores the index as an Integer for the shared listener.
            tV.setTag(i);
            tV.setOnClickListener(mOnNewsTabClickListener);
        }

    }

    private int mSelIdx = -1;

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {


        // Example with mCurrentProcess 2 and page 4 selected: button 4 turns white on red and is
        // disabled, buttons 0 to 2 turn green, and button 3 and all buttons above 4 turn dark
        // gray. Every other button is enabled again with the listview_pressed_bkg text colour.
        for(int i=0;i<mTabButtons.length;i++) {
            if(arg0 == i) {
                mTabButtons[i].setTextColor(getResources().getColor(android.R.color.white));
                mTabButtons[i].setBackgroundResource(R.drawable.circle_red_workout_plan);
                mTabButtons[i].setEnabled(false);
            }else {
                if(i>mCurrentProcess)
                    mTabButtons[i].setBackgroundResource(R.drawable.circle_dark_gray_workout_plan);
                else
                    mTabButtons[i].setBackgroundResource(R.drawable.circle_green_workout_plan);
                mTabButtons[i].setTextColor(getResources().getColor(R.color.listview_pressed_bkg));
                mTabButtons[i].setEnabled(true);
            }
        }
        // If the button's right edge lies past the visible area, the strip scrolls right so the
        // edge sits margin15 inside. For example, scrollX 0, width 500 and right edge 620 scroll
        // by 120 plus margin15 pixels. If the left edge lies left of scrollX instead, the strip
        // scrolls so the button lines up with the left edge.
        if (mTabButtons[arg0].getRight() > mScrollLayoutView.getScrollX() + mScrollLayoutView.getWidth())
        {
            mScrollLayoutView.scrollBy(mTabButtons[arg0].getRight() + (int) getResources().getDimension(R.dimen.margin15) - mScrollLayoutView.getScrollX() - mScrollLayoutView.getWidth(), 0);
        }
        else if (mTabButtons[arg0].getLeft() < mScrollLayoutView.getScrollX())
        {
            mScrollLayoutView.scrollBy(mTabButtons[arg0].getLeft() - mScrollLayoutView.getScrollX(), 0);
        }

        // Remembered so that onResume returns to this page rather than to the stored progress.
        mSelIdx = arg0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 means no page has been selected yet, so the first resume opens the day given by
        // stored progress, read with 0 as the default.
        if(mSelIdx == -1) {
            int level = mLevelID - 1;

            int cc = (int) PreferenceUtils.get(getApplicationContext(), mLevelType+"_"+level, 0);
            // mCurrentProcess is set only here, so later colouring uses the progress read on the
            // first resume.
            mCurrentProcess = cc;

            SelectTab(mCurrentProcess);
            // Called directly after SelectTab so the tab colours and scroll apply even if the
            // pager reports no page change.
            onPageSelected(mCurrentProcess);
        }else{
            SelectTab(mSelIdx);
            onPageSelected(mSelIdx);
        }


    }
}
