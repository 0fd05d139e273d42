/*
 * Runs the quick workout screen of four exercises on the shared layout: cover flow cards built in
 * code with rep counts, ready, play and pause masks, a tick runnable posted one second after each
 * start, sound cues and a screen wake lock. Unlike the plan screens, it adds no settings button,
 * and its setGuideContent never fills in text. onResume starts via startExe, onPause and onDestroy
 * stop via stopExe, and mCurrentLevel is the shared index into mFlashIDs and both time arrays.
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
public class FastExeActivity extends CCSupportNetworkActivity {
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
     * Drawable frames per exercise, in the same order as the cards (knee raise, squat, lunge,
     * jumping jack), with two or three frames each. The cards themselves show icon_question
     * instead.
     */
    final int[][] mFlashIDs = {
            {
                    R.drawable.icon_kneeraise_0,
                    R.drawable.icon_kneeraise_1,
                    R.drawable.icon_kneeraise_2,
            },
            {
                    R.drawable.icon_squat_0,
                    R.drawable.icon_squat_1,
            },
            {
                    R.drawable.icon_lunge_0,
                    R.drawable.icon_lunge_1,
            },
            {
                    R.drawable.icon_jumpingjack_0,
                    R.drawable.icon_jumpingjack_1,
                    R.drawable.icon_jumpingjack_2,
            },

    };
    ImageView mCurrentFlashView = null;
    /**
     * Ranges from 0 to 3 and indexes the mFlashIDs rows and both time arrays.
     */
    int mCurrentLevel = 0;
    boolean mState = false;
    int mStateTime = 0;
    boolean mbMute = false;
    /**
     * Level 0 pauses for 10 and the rest for 6, parallel to mPlayTimeLenth.
     */
    final int[] mPauseTimeLenth = {10, 6, 6, 6};
    /**
     * Its length of 4 sets the level count in the title and the last-level test.
     */
    final int[] mPlayTimeLenth = {30, 30, 30, 30};
    int mTimeIdx = 0;

    private ArrayList<FastItem> mList;

    private PowerManager.WakeLock mWakeLock = null;

    Handler timehandler = new Handler();
    Runnable timeunnable = new FastTickTask(this);
    final Handler handlerStop = new FastHandler(this);

    /**
     * Acts only when mbWorkoutAD is set and the banner is GONE. Making the banner visible first
     * keeps later calls from loading again.
     */
    final void getAdmob() {
        BloodApp app = BloodApp.getInstance();
        if (app.mbWorkoutAD) {
            AdView admob = (AdView) findViewById(R.id.adView);
            if (admob.getVisibility() == View.GONE) {
                admob.setVisibility(View.VISIBLE);

                admob.loadAd(new AdRequest.Builder().build());
                admob.setAdListener(new FastAdListener(this, admob));
            }
        }
    }

    /**
     * Stops, clears the guide text, refreshes the nav buttons and shows only the pause mask.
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

        getCCSupportActionBar().setNaviImgBtn(res, new FastMuteClick(this));
    }

    /**
     * Clears and hides both guide views, then sets the nav buttons. With 4 levels, level 0 hides
     * Previous, level 3 (greater than 2) hides Next, and levels 1 and 2 show both.
     */
    final void setGuideContent() {
        mGuideContent.setText("");
        mGuideContentReady.setText("");
        mGuideContent.setVisibility(View.GONE);
        mGuideContentReady.setVisibility(View.GONE);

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
     * Creates a new full wake lock per call, waking the screen. stopExe releases only the one in
     * mWakeLock, so calls are meant to alternate with it. The first tick runs after 1000 ms.
     */
    final void startExe() {
        timehandler.postDelayed(timeunnable, 1000);
        mMaskPause.setVisibility(View.GONE);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE), "Locked");
        mWakeLock.acquire();

    }

    /**
     * Sends the message first, then releases the lock. The null reset lets onDestroy after onPause
     * skip the release, while a release that throws is printed and leaves the field set.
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

        // Four cards in mFlashIDs order, each label combining a string resource with a rep count
        // (x10 or x15). Adding a card needs matching rows in mFlashIDs and both time arrays.
        mList = new ArrayList<FastItem>();
        FastItem item;
        item = new FastItem(this);
        item.visible = true;//true:show
        item.label = getString(R.string.workout_kneeraise) + " x10";
        item.imageRes = R.drawable.icon_question;
        mList.add(item);
        item = new FastItem(this);
        item.visible = true;
        item.label = getString(R.string.workout_squat) + " x15";
        item.imageRes = R.drawable.icon_question;
        mList.add(item);
        item = new FastItem(this);
        item.visible = true;
        item.label = getString(R.string.workout_lunge) + " x15";
        item.imageRes = R.drawable.icon_question;
        mList.add(item);
        item = new FastItem(this);
        item.visible = true;
        item.label = getString(R.string.workout_jumpingjack) + " x10";
        item.imageRes = R.drawable.icon_question;
        mList.add(item);

        mCoverFlow.setAdapter(new FastCoverAdapter(this, this, mList));
        mCoverFlow.setOnItemSelectedListener(new FastItemSelectedListener(this));

        // Up to 10 streams on the system audio stream, loading three cue sounds whose returned IDs
        // are not stored.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(this, R.raw.in, 1);
        soundPool.load(this, R.raw.in2, 2);
        soundPool.load(this, R.raw.tac, 3);
        mMaskReady.setVisibility(View.GONE);
        mMaskPlay.setVisibility(View.GONE);
        mMaskPause.setVisibility(View.GONE);

        mMaskReady.setOnClickListener(new FastPauseClickListener(this));
        mMaskPlay.setOnClickListener(new FastPauseButtonListener(this));
        mMaskPause.setOnClickListener(new FastStartClick(this));
        mBtnPre.setOnClickListener(new FastLeftClick(this));
        mBtnNext.setOnClickListener(new FastRightClick(this));

        // The state is reset after the wiring, so the title ends in " - 1/4".
        mState = false;
        mStateTime = 0;
        mbMute = false;
        mCurrentLevel = 0;
        setTitle(getString(R.string.cc_train_workout_quick) + " - " + (mCurrentLevel + 1) + "/" + mPlayTimeLenth.length);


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
        // This also runs on first display, so the first tick comes one second after the screen
        // appears.
        super.onResume();
        startExe();


    }

}
