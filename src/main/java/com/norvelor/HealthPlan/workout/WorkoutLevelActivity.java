/*
 * Shows the plan-level picker for one workout type. onContinueCreate fills seven level labels from
 * a string array and picks the title, picture and intro text by matching mLevelType against the
 * four type constants. It attaches a click listener to the first label and to the parent views of
 * the other six. onResume refreshes the six status labels from stored preferences, so progress
 * saved elsewhere shows whenever the screen comes back. The stored keys are the type string, an
 * underscore and a zero-based level index, the same keys WorkoutPlanListActivity and
 * WorkoutPlanContentFragment read.
 */
package com.norvelor.HealthPlan.workout;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.R;

@ContentView(id = R.layout.activity_wk_plan_level)
public class WorkoutLevelActivity extends CCSupportNetworkActivity {

    /**
     * These four strings serve both as intent values and as preference key prefixes, so changing
     * one leaves any progress stored under the old prefix unread.
     */
    public static String LEVEL_TYPE_HIIT = "hiit";
    public static String LEVEL_TYPE_ABS = "abs";
    public static String LEVEL_TYPE_ASS = "ass";
    public static String LEVEL_TYPE_LEG = "leg";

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

    @ViewBinding(id = R.id.wk_intro)
    private TextView mIntro;
    @ViewBinding(id = R.id.wk_img)
    private ImageView mImgs;

    /**
     * Tagged with intent key z4 and starts as the HIIT type; a value matching none of the four
     * constants leaves the title, image and intro at their layout defaults.
     */
    @IntentArgs(key = "z4")
    String mLevelType = LEVEL_TYPE_HIIT;

    @Override
    protected void onContinueCreate(Bundle saveInstanceState) {
        super.onContinueCreate(saveInstanceState);

        // The array needs at least seven entries or the indexing below throws; entry 0 labels the
        // first row and entries 1 to 6 the numbered levels, which matches how
        // WorkoutPlanListActivity indexes it by level ID.
        String[] str = getResources().getStringArray(R.array.td_short_level_name_plan);
        mLevel0.setText(str[0]);
        mLevel1.setText(str[1]);
        mLevel2.setText(str[2]);
        mLevel3.setText(str[3]);
        mLevel4.setText(str[4]);
        mLevel5.setText(str[5]);
        mLevel6.setText(str[6]);


        if (mLevelType.equals(LEVEL_TYPE_HIIT)) {
            setTitle(getString(R.string.hiit_workout));
            mImgs.setImageResource(R.drawable.workout_hiit);
            mIntro.setText(getString(R.string.intro_classic));
        } else if (mLevelType.equals(LEVEL_TYPE_ABS)) {
            setTitle(getString(R.string.abs_workout));
            mImgs.setImageResource(R.drawable.sixpack);
            mIntro.setText(getString(R.string.intro_abs));
        } else if (mLevelType.equals(LEVEL_TYPE_ASS)) {
            setTitle(getString(R.string.ass_workout));
            mImgs.setImageResource(R.drawable.workout_ass);
            mIntro.setText(getString(R.string.intro_ass));
        } else if (mLevelType.equals(LEVEL_TYPE_LEG)) {
            setTitle(getString(R.string.leg_workout));
            mImgs.setImageResource(R.drawable.workout_leg);
            mIntro.setText(getString(R.string.intro_leg));
        }

        // The first label takes its listener directly, while levels 1 to 6 attach it to the parent
        // view so the whole row responds to taps.
        mLevel0.setOnClickListener(new LevelStartClickListener(this));
        ((View) mLevel1.getParent()).setOnClickListener(new LevelPlan1ClickListener(this));
        ((View) mLevel2.getParent()).setOnClickListener(new LevelPlan2ClickListener(this));
        ((View) mLevel3.getParent()).setOnClickListener(new LevelPlan3ClickListener(this));
        ((View) mLevel4.getParent()).setOnClickListener(new LevelPlan4ClickListener(this));
        ((View) mLevel5.getParent()).setOnClickListener(new LevelPlan5ClickListener(this));
        ((View) mLevel6.getParent()).setOnClickListener(new LevelPlan6ClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mLevelType.equals(LEVEL_TYPE_HIIT)) {


        } else if (mLevelType.equals(LEVEL_TYPE_ABS)) {


        } else if (mLevelType.equals(LEVEL_TYPE_ASS)) {


        } else if (mLevelType.equals(LEVEL_TYPE_LEG)) {

        }

        // The first row has no stored progress, so its status is cleared rather than read.
        mStatus0.setText("");
        TextView[] view = new TextView[]{mStatus1, mStatus2, mStatus3, mStatus4, mStatus5, mStatus6};
        // progress stored per plan level
        for (int i = 0; i < view.length; i++) {
            // Status view i+1 reads key type_i with 0 passed as the default; for the abs type,
            // mStatus3 shows the value under "abs_2", the same key WorkoutPlanListActivity reads
            // for level ID 3.
            int cc = (int) PreferenceUtils.get(getApplicationContext(), mLevelType + "_" + i, 0);
            view[i].setText("" + cc);
        }
    }
}
