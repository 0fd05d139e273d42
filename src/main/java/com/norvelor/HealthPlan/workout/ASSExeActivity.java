/*
 * Runs a timed workout screen for the ass plan of twelve levels, on the same layout and control
 * flow as the abs screen: cover flow cards, ready, play and pause masks, a tick runnable posted
 * one second after each start, sound cues and a wake lock. onResume starts through startExe, and
 * onPause or onDestroy stop through stopExe. pauseExe adds the pause mask and refreshed guide
 * text. mCurrentLevel indexes mFlashIDs, the time arrays and the ass_idx keys, and helper objects
 * receive this to reach the package-visible fields.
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
public class ASSExeActivity extends CCSupportNetworkActivity {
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
    /**
     * Frame resources per exercise in level order, two per row. Column 0 of each row becomes the
     * card image.
     */
    final int[][] mFlashIDs = {
            {R.raw.squat_1, R.raw.squat_2},
            {R.raw.reverse_crunch_1, R.raw.reverse_crunch_2},
            {R.raw.forward_lunges_1, R.raw.forward_lunges_2},
            {R.raw.butt_bridge_1, R.raw.butt_bridge_2},
            {R.raw.donkey_kick_left_1, R.raw.donkey_kick_left_2},
            {R.raw.split_squat_right_1, R.raw.split_squat_right_2},
            {R.raw.fire_hydrant_left_1, R.raw.fire_hydrant_left_2},
            {R.raw.fire_hydrant_right_1, R.raw.fire_hydrant_right_1},
            {R.raw.pile_squat_1, R.raw.pile_squat_2},
            {R.raw.donkey_kick_right_1, R.raw.donkey_kick_right_2},
            {R.raw.sumo_squat_calf_1, R.raw.sumo_squat_calf_2},
            {R.raw.split_squat_left_1, R.raw.split_squat_left_2},
    };
    ImageView mCurrentFlashView = null;
    /**
     * Selected level, 0 to 11. setGuideContent, the time arrays and the nav buttons all read it.
     */
    int mCurrentLevel = 0;
    boolean mState = false;
    int mStateTime = 0;
    boolean mbMute = false;
    /**
     * Pause length per level: 10 for level 0 and 6 for the rest, kept the same length as
     * mPlayTimeLenth.
     */
    final int[] mPauseTimeLenth = {10, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6};
    /**
     * Its length, 12, is the level count for the title and the last-level test.
     */
    final int[] mPlayTimeLenth = {30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30};
    int mTimeIdx = 0;

    private ArrayList<AssItem> mList;

    private PowerManager.WakeLock mWakeLock = null;

    Handler timehandler = new Handler();
    Runnable timeunnable = new ABSTimerTask(this);

    final Handler handlerStop = new ASSTimerHandler(this);

    /**
     * Runs only when the app flag mbWorkoutAD is set and the banner is still GONE. Showing it
     * before loading means later calls skip the load while it stays visible.
     */
    final void getAdmob() {
        BloodApp app = BloodApp.getInstance();
        if (app.mbWorkoutAD) {
            AdView admob = (AdView) findViewById(R.id.adView);
            if (admob.getVisibility() == View.GONE) {
                admob.setVisibility(View.VISIBLE);

                admob.loadAd(new AdRequest.Builder().build());
                admob.setAdListener(new ASSAdLoadedListener(this, admob));
            }
        }
    }

    /**
     * stopExe releases the wake lock first, then setGuideContent refreshes text and buttons for
     * mCurrentLevel, leaving the pause mask as the only visible overlay.
     */
    final void pauseExe() {
        stopExe();
        setGuideContent();
        mMaskPause.setVisibility(View.VISIBLE);
        mMaskReady.setVisibility(View.GONE);
        mMaskPlay.setVisibility(View.GONE);
    }

    final void setActionBar() {
        int res = mbMute ? R.drawable.titlebar_mute : R.drawable.titlebar_sound;

        getCCSupportActionBar().setNaviImgBtn(res, new ASSMuteClickListener(this));
    }

    /**
     * Finds the guide text by matching the level's ass_idx key against td_action_name_idx,
     * ignoring case, and taking the td_action_introduce entry at the same index. On no match, both
     * views stay cleared and GONE.
     */
    final void setGuideContent() {
        String[] actionIdx = getResources().getStringArray(R.array.td_action_name_idx);
        String[] actionIntroduce = getResources().getStringArray(R.array.td_action_introduce);
        String[] actionPlanIdx = getResources().getStringArray(R.array.ass_idx);
        mGuideContent.setText("");
        mGuideContentReady.setText("");
        mGuideContent.setVisibility(View.GONE);
        mGuideContentReady.setVisibility(View.GONE);
        for (int i = 0; i < actionIdx.length; i++) {
            if (actionPlanIdx[mCurrentLevel].compareToIgnoreCase((actionIdx[i])) == 0) {
                mGuideContent.setText(actionIntroduce[i]);
                mGuideContentReady.setText(actionIntroduce[i]);

                mGuideContent.setVisibility(View.VISIBLE);
                mGuideContentReady.setVisibility(View.VISIBLE);
                break;
            }
        }

        // For 12 levels, level 0 makes Previous invisible, level 11 (greater than 10) makes Next
        // invisible, and levels 1 to 10 show both.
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
     * Each call creates and acquires a new full wake lock that also wakes the screen, stored in
     * mWakeLock, and the matching stopExe releases it. The first tick follows one second later.
     */
    final void startExe() {
        timehandler.postDelayed(timeunnable, 1000);
        mMaskPause.setVisibility(View.GONE);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE), "Locked");
        mWakeLock.acquire();

    }

    /**
     * This can run twice in a row: after the first release the field is null, so the second call
     * only sends the handler message. A failed release is printed, and the field keeps the lock.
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
        getCCSupportActionBar().setNaviImgBtn2(R.drawable.pedometer_icon_settings, new ASSLevelOpenListener(this));

        String[] planArray = getResources().getStringArray(R.array.ass);
        mList = new ArrayList<AssItem>();
        // Builds one AssItem per R.array.ass title, using the first frame of its row. The array
        // may not have more than 12 entries, the mFlashIDs row count.
        for (int i = 0; i < planArray.length; i++) {
            AssItem item = new AssItem(this);
            item.visible = true;
            item.label = planArray[i];
            item.imageRes = mFlashIDs[i][0];
            mList.add(item);
        }
        mCoverFlow.setAdapter(new AssCoverAdapter(this, this, mList));
        mCoverFlow.setOnItemSelectedListener(new ASSLevelSelectListener(this));

        // A pool of up to 10 streams on the system audio stream. The three cue sounds load with
        // priorities 1 to 3, and the IDs they return are not kept.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(this, R.raw.in, 1);
        soundPool.load(this, R.raw.in2, 2);
        soundPool.load(this, R.raw.tac, 3);
        mMaskReady.setVisibility(View.GONE);
        mMaskPlay.setVisibility(View.GONE);
        mMaskPause.setVisibility(View.GONE);

        mMaskReady.setOnClickListener(new ASSPauseClickListener(this));
        mMaskPlay.setOnClickListener(new ASSPauseTapListener(this));
        mMaskPause.setOnClickListener(new ASSStartClickListener(this));
        mBtnPre.setOnClickListener(new AssLeftClick(this));
        mBtnNext.setOnClickListener(new ASSNextClickListener(this));


        // Level 0 after the reset gives a title ending in " - 1/12".
        mState = false;
        mStateTime = 0;
        mbMute = false;
        mCurrentLevel = 0;
        setTitle(getString(R.string.ass_workout) + " - " + (mCurrentLevel + 1) + "/" + mPlayTimeLenth.length);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopExe();
    }

    @Override
    public void onPause() {
        // stopExe runs here, so the wake lock is not held while the screen is hidden, and onResume
        // acquires a new one.
        super.onPause();
        stopExe();
    }

    @Override
    public void onResume() {
        super.onResume();
        startExe();


    }

}
