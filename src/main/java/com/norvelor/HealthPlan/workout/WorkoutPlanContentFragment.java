/*
 * Shows one day of a workout plan inside a pager page. The owner sets mContext, the exercise list,
 * config file name, day type and day number through the public field and setters before the view
 * is built. onViewCreated then calls initView, which turns the exercises into WorkoutAction rows
 * for a WorkoutPlanListAdapter, or shows the rest state when the day has none. initView also
 * derives a zero-based level from the config file name and reads the stored progress for that type
 * and level. It then shows either a play button or a back button, depending on whether this day
 * lies beyond that progress.
 */
package com.norvelor.HealthPlan.workout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.norvelor.Common.BaseFragment.CCCheckFragment;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.R;

import java.util.ArrayList;

public class WorkoutPlanContentFragment extends CCCheckFragment {

    private ListView mListView;
    private TextView mPlayBtn;
    private TextView mBackBtn;

    private ArrayList<WorkoutAction> mArrayList = new ArrayList<>();
    int                              mDayID     = 0;

    private ArrayList<WorkoutExercise> mCfgList = new ArrayList<>();
    String  mCfgFileName = WorkoutConstants.BODY_LEVEL_1;
    String  mDayType     = WorkoutLevelActivity.LEVEL_TYPE_HIIT;
    /**
     * Rebuilds mArrayList from scratch and clears it first so repeated calls do not duplicate
     * rows; with no context or an empty config list it returns and leaves the list as it was. Each
     * actionId indexes both the action-name array and WorkoutConstants.mImgs, so it must be in
     * range for both.
     */
    private void initArrayList() {
        if (mCfgList.size() <= 0 || mContext==null) {
            return;
        }
        mArrayList.clear();
        String[] ss = mContext.getResources().getStringArray(R.array.td_action_name);
        for (int i = 0; i < mCfgList.size(); i++) {
            WorkoutAction wkAction = new WorkoutAction();
            wkAction.mActionID = mCfgList.get(i).actionId;
            wkAction.mTitle = ss[mCfgList.get(i).actionId];
            wkAction.mRate = mCfgList.get(i).time;
            wkAction.mImgIconID = WorkoutConstants.mImgs[mCfgList.get(i).actionId][0];
            mArrayList.add(wkAction);
        }
    }

    /**
     * Must be set before the view is created; while it is null, initView only looks up the three
     * views and shows neither state.
     */
    public Context                   mContext     = null;
    WorkoutPlanListActivity          mListActivity = null;

    @Override
    protected void initView(View root) {
        super.initView(root);

        mListView = (ListView) findViewById(R.id.listView);
        mPlayBtn =  (TextView) findViewById(R.id.btn_play);
        mBackBtn =  (TextView) findViewById(R.id.btn_back);

        if(mContext!=null) {
            initArrayList();
            if (mArrayList.size() > 0) {
                findViewById(R.id.state_wk).setVisibility(View.VISIBLE);
                findViewById(R.id.state_rest).setVisibility(View.GONE);

                WorkoutPlanListAdapter adapter = new WorkoutPlanListAdapter(mContext, mArrayList);
                mListView.setAdapter(adapter);
                mListView.setDivider(null);

                String title = "";
                if (mDayType.equals(WorkoutLevelActivity.LEVEL_TYPE_HIIT)) {
                    title =  getString(R.string.hiit_workout);
                } else if (mDayType.equals(WorkoutLevelActivity.LEVEL_TYPE_ABS)) {
                    title =  getString(R.string.abs_workout);
                } else if (mDayType.equals(WorkoutLevelActivity.LEVEL_TYPE_ASS)) {
                    title =  getString(R.string.ass_workout);
                } else if (mDayType.equals(WorkoutLevelActivity.LEVEL_TYPE_LEG)) {
                    title =  getString(R.string.leg_workout);
                }

                // Any file name outside the six level groups keeps level 0, so its progress is
                // read from the type_0 key.
                int level = 0;
                if (mCfgFileName.equals(WorkoutConstants.BODY_LEVEL_1) || mCfgFileName.equals(WorkoutConstants.ABS_LEVEL_1) || mCfgFileName.equals(WorkoutConstants.ASS_LEVEL_1) || mCfgFileName.equals(WorkoutConstants.LEG_LEVEL_1)) {
                    level = 0;
                } else if (mCfgFileName.equals(WorkoutConstants.BODY_LEVEL_2) || mCfgFileName.equals(WorkoutConstants.ABS_LEVEL_2) || mCfgFileName.equals(WorkoutConstants.ASS_LEVEL_2) || mCfgFileName.equals(WorkoutConstants.LEG_LEVEL_2)) {
                    level = 1;
                } else if (mCfgFileName.equals(WorkoutConstants.BODY_LEVEL_3) || mCfgFileName.equals(WorkoutConstants.ABS_LEVEL_3) || mCfgFileName.equals(WorkoutConstants.ASS_LEVEL_3) || mCfgFileName.equals(WorkoutConstants.LEG_LEVEL_3)) {
                    level = 2;
                } else if (mCfgFileName.equals(WorkoutConstants.BODY_LEVEL_4) || mCfgFileName.equals(WorkoutConstants.ABS_LEVEL_4) || mCfgFileName.equals(WorkoutConstants.ASS_LEVEL_4) || mCfgFileName.equals(WorkoutConstants.LEG_LEVEL_4)) {
                    level = 3;
                } else if (mCfgFileName.equals(WorkoutConstants.BODY_LEVEL_5) || mCfgFileName.equals(WorkoutConstants.ABS_LEVEL_5) || mCfgFileName.equals(WorkoutConstants.ASS_LEVEL_5) || mCfgFileName.equals(WorkoutConstants.LEG_LEVEL_5)) {
                    level = 4;
                } else if (mCfgFileName.equals(WorkoutConstants.BODY_LEVEL_6) || mCfgFileName.equals(WorkoutConstants.ABS_LEVEL_6) || mCfgFileName.equals(WorkoutConstants.ASS_LEVEL_6) || mCfgFileName.equals(WorkoutConstants.LEG_LEVEL_6)) {
                    level = 5;
                }
                int cc =  (int)PreferenceUtils.get(mContext.getApplicationContext(), mDayType+"_"+level, 0);

                // Example: setDayID("3") gives mDayID 2. With stored progress 1, the back button
                // appears and receives 1; with progress 2 or more, the play button appears and the
                // title gets the suffix (3/30).
                if(cc<mDayID) {
                    mPlayBtn.setVisibility(View.GONE);
                    mBackBtn.setVisibility(View.VISIBLE);
                    mBackBtn.setOnClickListener(new PlanTabClickListener(this, cc));
                } else {
                    mBackBtn.setVisibility(View.GONE);
                    mPlayBtn.setVisibility(View.VISIBLE);
                    title += "("+(mDayID+1)+"/30)";
                    mPlayBtn.setOnClickListener(new PlanDayClickListener(this, title));
                }
            } else {
                findViewById(R.id.state_wk).setVisibility(View.GONE);
                findViewById(R.id.state_rest).setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent; the content is filled later in onViewCreated, not here.
        View root= inflater.inflate(R.layout.fragment_workout_plan_content, null);

        return root;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);

        view.invalidate();
    }

    /**
     * Converts a one-based day string to the zero-based mDayID; a string that does not parse keeps
     * the previous value, which is 0 unless set earlier.
     */
    public void setDayID(String id){
        try{
            mDayID = Integer.parseInt(id)-1;
        }catch(Exception e){

        }
    }

    public void setCfgList(ArrayList<WorkoutExercise> d) {
        mCfgList = d;
    }

    public void setCfgFileName(String name) {
        mCfgFileName = name;
    }

    public void setDayType(String type) {
        mDayType = type;
    }

    public void setListActivity(WorkoutPlanListActivity activity){mListActivity = activity;}
}
