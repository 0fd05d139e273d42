/*
 * Runs a timed abs workout screen: a cover flow of exercise cards, ready, play and pause overlay
 * masks, a tick runnable posted one second after each start, three sound cues and a screen wake
 * lock. onContinueCreate builds the cards, wires listeners and resets state. onResume calls
 * startExe, onPause and onDestroy call stopExe, and pauseExe stops and shows the pause mask.
 * mCurrentLevel is the shared index into the frame table, both time arrays and the abs_idx guide
 * keys, and the package-visible fields are handed with this to the helper listeners and tasks.
 */
package com.norvelor.HealthPlan.workout;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.Common.Widget.ArcRectView;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

@ContentView(id = R.layout.activity_fast_exe)
public class ABSExeActivity extends CCSupportNetworkActivity {
    //region BindView
    @ViewBinding(id = R.id.arc_rect_timer)
    protected ArcRectView mArcrectView;
    @ViewBinding(id = R.id.xx_exe_next)
    protected View mBtnNext;
    @ViewBinding(id = R.id.xx_exe_pre)
    protected View mBtnPre;
    @ViewBinding(id = R.id.fancyCoverFlow)
    protected FancyCoverFlow mCoverFlow;
    @ViewBinding(id = R.id.xx_ready_mask)
    protected View mMaskReady;
    @ViewBinding(id = R.id.xx_play_mask)
    protected View mMaskPlay;
    @ViewBinding(id = R.id.xx_pause_mask)
    protected View mMaskPause;
    @ViewBinding(id = R.id.xx_play_timer)
    protected TextView mTimerPlay;
    @ViewBinding(id = R.id.xx_ready_timer)
    protected TextView mTimerReady;
    @ViewBinding(id = R.id.xx_guide_content_ready)
    protected TextView mGuideContentReady;
    @ViewBinding(id = R.id.xx_guide_content)
    protected TextView mGuideContent;
    //endregion
    SoundPool soundPool;
    ImageView mCurrentFlashView = null;
    /**
     * Zero-based index of the selected exercise. It picks the mFlashIDs row, both time-array
     * entries and the abs_idx key, so it must stay below 14.
     */
    int mCurrentLevel = 0;
    boolean mState = false;
    int mStateTime = 0;
    boolean mbMute = false;
    /**
     * One row of raw frame resources per exercise, in level order, each holding one to seven
     * frames. Only column 0 is read here, as the card image, so no row may be empty.
     */
    final int[][] mFlashIDs = {
            {R.raw.jumping_squat_1, R.raw.jumping_squat_2},
            {R.raw.reverse_crunch_1, R.raw.reverse_crunch_2},
            {R.raw.straight_arm_plank_1},
            {R.raw.russian_twist_1, R.raw.russian_twist_2},
            {R.raw.bird_dog_1, R.raw.bird_dog_2},
            {R.raw.burpee_1, R.raw.burpee_2, R.raw.burpee_3, R.raw.burpee_4, R.raw.burpee_5, R.raw.burpee_6, R.raw.burpee_7},
            {R.raw.long_arm_crunch_1, R.raw.long_arm_crunch_2},
            {R.raw.one_leg_bridge_1, R.raw.one_leg_bridge_2},
            {R.raw.one_leg_push_up_1, R.raw.one_leg_push_up_2},
            {R.raw.plank_1},
            {R.raw.cross_arm_crunch_1, R.raw.cross_arm_crunch_2},
            {R.raw.mountain_climber_1, R.raw.mountain_climber_2, R.raw.mountain_climber_3, R.raw.mountain_climber_4},
            {R.raw.bridge_1},
            {R.raw.bicycle_crunch_1, R.raw.bicycle_crunch_2, R.raw.bicycle_crunch_3, R.raw.bicycle_crunch_4},
    };

    /**
     * Per-level pause length, parallel to mPlayTimeLenth: level 0 gets 10 and every later level
     * gets 6.
     */
    final int[] mPauseTimeLenth = {10, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6};
    /**
     * Per-level play length. Its length of 14 is the level count used in the title and in
     * setGuideContent, so a new level must grow both arrays and mFlashIDs together.
     */
    final int[] mPlayTimeLenth = {30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30};
    int mTimeIdx = 0;

    private ArrayList<LevelItem> mList;

    private PowerManager.WakeLock mWakeLock = null;

    Handler timehandler = new Handler();
    Runnable timeunnable = new AbsTickTask(this);

    final Handler handlerStop = new ABSExeHandler(this);

    /**
     * Loads the banner only when the app-wide mbWorkoutAD flag is set and the view is still GONE.
     * Because the view is made visible before loading, later calls skip the load.
     */
    final void getAdmob() {
        BloodApp app = BloodApp.getInstance();
        if (app.mbWorkoutAD) {
            AdView admob = (AdView) findViewById(R.id.adView);
            if (admob.getVisibility() == View.GONE) {
                admob.setVisibility(View.VISIBLE);

                admob.loadAd(new AdRequest.Builder().build());
                admob.setAdListener(new ABSExeAdListener(this, admob));
            }
        }
    }

    final void pauseExe() {
        stopExe();
        setGuideContent();
        mMaskPause.setVisibility(View.VISIBLE);
        mMaskReady.setVisibility(View.GONE);
        mMaskPlay.setVisibility(View.GONE);
    }

    /**
     * The icon follows mbMute at call time, so call this again after mbMute changes.
     */
    final void setActionBar() {
        int res = mbMute ? R.drawable.titlebar_mute : R.drawable.titlebar_sound;

        getCCSupportActionBar().setNaviImgBtn(res, new ABSExeMuteClickListener(this));
    }

    final void setGuideContent() {
        String[] actionIdx = getResources().getStringArray(R.array.td_action_name_idx);
        String[] actionIntroduce = getResources().getStringArray(R.array.td_action_introduce);
        String[] actionPlanIdx = getResources().getStringArray(R.array.abs_idx);
        mGuideContent.setText("");
        mGuideContentReady.setText("");
        mGuideContent.setVisibility(View.GONE);
        mGuideContentReady.setVisibility(View.GONE);
        for (int i = 0; i < actionIdx.length; i++) {
            // The level's abs_idx key is compared, ignoring case, with each td_action_name_idx
            // entry, and the first match's index picks the td_action_introduce text. With no
            // match, both views stay empty and GONE from the reset above.
            if (actionPlanIdx[mCurrentLevel].compareToIgnoreCase((actionIdx[i])) == 0) {
                mGuideContent.setText(actionIntroduce[i]);
                mGuideContentReady.setText(actionIntroduce[i]);

                mGuideContent.setVisibility(View.VISIBLE);
                mGuideContentReady.setVisibility(View.VISIBLE);
                break;
            }
        }

        // With 14 levels, level 0 hides Previous, level 13 is greater than 12 and hides Next, and
        // levels 1 to 12 show both. INVISIBLE keeps the buttons' space, so the layout does not
        // shift.
        if (mCurrentLevel < 1) {
            mBtnPre.setVisibility(View.INVISIBLE);
            mBtnNext.setVisibility(View.VISIBLE);
        } else if (mCurrentLevel > mPlayTimeLenth.length - 2) {
            mBtnPre.setVisibility(View.VISIBLE);
            mBtnNext.setVisibility(View.INVISIBLE);
        } else {
            mBtnPre.setVisibility(View.VISIBLE);
            mBtnNext.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The first tick runs one second later, and the full wake lock turns the screen on and keeps
     * it lit. stopExe releases only the lock held in mWakeLock, so each call should be paired with
     * one stopExe.
     */
    final void startExe() {
        timehandler.postDelayed(timeunnable, 1000);
        mMaskPause.setVisibility(View.GONE);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE), "Locked");
        mWakeLock.acquire();

    }

    /**
     * Nulling the field lets a second call, such as onDestroy after onPause, skip the release. An
     * exception from release is only printed and leaves the field set.
     */
    private void stopExe() {
        Message msg = new Message();
        //update ui handler
        handlerStop.sendMessage(msg);

        if (mWakeLock != null) {
            try {
                mWakeLock.release();
                mWakeLock = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        setActionBar();
        getCCSupportActionBar().setNaviImgBtn2(R.drawable.pedometer_icon_settings, new ABSLevelOpenListener(this));

        String[] planArray = getResources().getStringArray(R.array.abs);
        mList = new ArrayList<LevelItem>();
        // One card per R.array.abs entry, each shown with the first frame of the same-numbered
        // mFlashIDs row. More than 14 entries would index past the table.
        for (int i = 0; i < planArray.length; i++) {
            LevelItem item = new LevelItem(this);
            item.enabled = true;
            item.title = planArray[i];
            item.imageResId = mFlashIDs[i][0];
            mList.add(item);
        }
        mCoverFlow.setAdapter(new ABSLevelAdapter(this, this, mList));
        mCoverFlow.setOnItemSelectedListener(new ABSLevelSelectListener(this));

        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(this, R.raw.in, 1);
        soundPool.load(this, R.raw.in2, 2);
        soundPool.load(this, R.raw.tac, 3);
        mMaskReady.setVisibility(View.GONE);
        mMaskPlay.setVisibility(View.GONE);
        mMaskPause.setVisibility(View.GONE);

        mMaskReady.setOnClickListener(new ABSPauseClickListener(this));
        mMaskPlay.setOnClickListener(new ABSPauseTapListener(this));
        mMaskPause.setOnClickListener(new ABSStartClickListener(this));
        mBtnPre.setOnClickListener(new ABSPrevClickListener(this));
        mBtnNext.setOnClickListener(new AbsCoverFlowRightListener(this));


        // The reset runs after the wiring, so the title ends in " - 1/14" for level 0.
        mState = false;
        mStateTime = 0;
        mbMute = false;
        mCurrentLevel = 0;
        setTitle(getString(R.string.abs_workout) + " - " + (mCurrentLevel + 1) + "/" + mPlayTimeLenth.length);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopExe();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopExe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on first display, so ticking begins one second after the screen appears.
        startExe();


    }

}
