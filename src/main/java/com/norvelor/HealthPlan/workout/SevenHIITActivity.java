/*
 * Runs a timed 13-exercise high-intensity workout screen, built like the leg screen but with its
 * own exercise list, animations and helper classes. The exercises sit in a cover-flow carousel,
 * with ready, play and pause overlay masks. onContinueCreate fills the carousel from
 * R.array.classic, loads three sound clips, and passes this activity to every listener, tick task
 * and stop handler. onResume calls startExe, which posts the tick task and holds a screen wake
 * lock. onPause calls stopExe, which messages handlerStop and releases the lock.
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
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

@ContentView(id = R.layout.activity_fast_exe)
public class SevenHIITActivity extends CCSupportNetworkActivity {
    ImageView mCurrentFlashView = null;

    int mCurrentLevel = 0;
    boolean mState = false;
    int mStateTime = 0;
    boolean mbMute = false;

    SoundPool soundPool;

    private ArrayList<SevenHIITCoverItem> mList;
    /**
     * Frame resources for each exercise, one row per carousel position. Only the first frame of a
     * row is read here, for the item image, so R.array.classic must not name more exercises than
     * there are rows.
     */
    final int[][] mFlashIDs = {
            {R.raw.jumping_jacks_1, R.raw.jumping_jacks_2, R.raw.jumping_jacks_3, R.raw.jumping_jacks_4, R.raw.jumping_jacks_5, R.raw.jumping_jacks_6},
            {R.raw.wall_sit_1},
            {R.raw.push_up_1, R.raw.push_up_2},
            {R.raw.abdominal_crunch_1, R.raw.abdominal_crunch_2},
            {R.raw.step_up_onto_chair_1, R.raw.step_up_onto_chair_2, R.raw.step_up_onto_chair_3, R.raw.step_up_onto_chair_4, R.raw.step_up_onto_chair_5},
            {R.raw.squat_1, R.raw.squat_2},
            {R.raw.tricip_dip_1, R.raw.tricip_dip_2},
            {R.raw.plank_1},
            {R.raw.high_knees_1, R.raw.high_knees_2, R.raw.high_knees_3, R.raw.high_knees_4},
            {R.raw.lunge_1, R.raw.lunge_2, R.raw.lunge_3, R.raw.lunge_4},
            {R.raw.push_up_rotation_1, R.raw.push_up_rotation_2, R.raw.push_up_rotation_3, R.raw.push_up_rotation_4},
            {R.raw.right_side_plank_1},
            {R.raw.left_side_plank_1}
    };

    /**
     * Parallel per-level pause and play lengths; only level 0 differs, with a pause of 10 instead
     * of 6. The length 13 doubles as the number of levels.
     */
    final int mPauseTimeLenth[] = {10, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6};
    final int mPlayTimeLenth[] = {30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30};
    int mTimeIdx = 0;

    @ViewBinding(id = R.id.xx_ready_mask) protected View mMaskReady;
    @ViewBinding(id = R.id.xx_pause_mask) protected View mMaskPause;
    @ViewBinding(id = R.id.xx_play_mask) protected View mMaskPlay;
    @ViewBinding(id = R.id.arc_rect_timer) protected ArcRectView mArcrectView;
    @ViewBinding(id = R.id.xx_guide_content) protected TextView mGuideContent;
    @ViewBinding(id = R.id.xx_guide_content_ready) protected TextView mGuideContentReady;
    @ViewBinding(id = R.id.fancyCoverFlow) protected FancyCoverFlow mCoverFlow;
    @ViewBinding(id = R.id.xx_play_timer) protected TextView mTimerPlay;
    @ViewBinding(id = R.id.xx_ready_timer) protected TextView mTimerReady;
    @ViewBinding(id = R.id.xx_exe_pre) protected View mBtnPre;
    @ViewBinding(id = R.id.xx_exe_next) protected View mBtnNext;

    /**
     * Loads an ad only when the app flag allows workout ads and the view is GONE. The view is
     * shown before the request, so repeated calls do not reload while it is visible.
     */
    final void getAdmob() {
        //adview
        if (BloodApp.getInstance().mbWorkoutAD) {
            AdView adView = (AdView) findViewById(R.id.adView);
            if (adView.getVisibility() == View.GONE) {
                adView.setVisibility(View.VISIBLE);
                com.google.android.gms.ads.AdRequest areq = new com.google.android.gms.ads.AdRequest.Builder().build();
                adView.loadAd(areq);
                adView.setAdListener(new SevenHIITAdListener(this, adView));
            }
        }
    }

    //停止顶浮按钮事件
    final void pauseExe() {
        stopExe();
        setGuideContent();
        mMaskPause.setVisibility(View.VISIBLE);
        mMaskReady.setVisibility(View.GONE);
        mMaskPlay.setVisibility(View.GONE);
    }

    /**
     * The icon follows mbMute, so this must be called again after mbMute toggles.
     */
    final void setActionBar() {
        int naviIcon = mbMute ? R.drawable.titlebar_mute : R.drawable.titlebar_sound;
        getCCSupportActionBar().setNaviImgBtn(naviIcon, new SevenHIITMuteClickListener(this));
    }

    final void setGuideContent() {
        // Guide text comes from a two-step lookup. The level's key in R.array.classic_idx is
        // compared case-insensitively with each entry of R.array.td_action_name_idx, and the
        // matching index selects the text in R.array.td_action_introduce.
        String[] dic = getResources().getStringArray(R.array.td_action_name_idx);
        String[] values = getResources().getStringArray(R.array.td_action_introduce);
        String[] values_idx = getResources().getStringArray(R.array.classic_idx);

        // Reset first so an unmatched key leaves both views empty and hidden rather than showing
        // the old level's text.
        mGuideContent.setText("");
        mGuideContentReady.setText("");

        mGuideContent.setVisibility(View.GONE);
        mGuideContentReady.setVisibility(View.GONE);

        for (int strIdx = 0; strIdx < dic.length; strIdx++) {
            if (values_idx[mCurrentLevel].compareToIgnoreCase(dic[strIdx]) == 0) {
                mGuideContent.setText(values[strIdx]);
                mGuideContentReady.setText(values[strIdx]);

                mGuideContent.setVisibility(View.VISIBLE);
                mGuideContentReady.setVisibility(View.VISIBLE);

                break;
            }
        }

        // With 13 levels the threshold is 11. Level 0 hides the previous arrow, level 12 hides the
        // next arrow, and levels 1 to 11 show both.
        if (mCurrentLevel < 1) {
            mBtnPre.setVisibility(View.INVISIBLE);
            mBtnNext.setVisibility(View.VISIBLE);
        } else {
            if (mCurrentLevel > mPlayTimeLenth.length - 2) {
                mBtnPre.setVisibility(View.VISIBLE);
                mBtnNext.setVisibility(View.INVISIBLE);
            } else {
                mBtnPre.setVisibility(View.VISIBLE);
                mBtnNext.setVisibility(View.VISIBLE);
            }
        }
    }

    final void startExe() {
        // The first tick is scheduled one second after the start.
        timehandler.postDelayed(timeunnable, 1000);
        mMaskPause.setVisibility(View.GONE);

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The added flags are separate bits, so the sum is their union: full brightness, waking
        // the screen on acquire, and a short lit period after release. The lock is held without a
        // timeout until stopExe.
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK + PowerManager.ACQUIRE_CAUSES_WAKEUP + PowerManager.ON_AFTER_RELEASE, "Locked");
        mWakeLock.acquire();
    }

    private void stopExe() {
        Message message = new Message();
        // A blank message goes to handlerStop on every call, whether or not a lock is held.
        handlerStop.sendMessage(message);
        if (mWakeLock != null) {
            try {
                mWakeLock.release();
                // Clearing the reference makes the next stop skip the release, as happens when
                // onDestroy follows onPause.
                mWakeLock = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private PowerManager.WakeLock mWakeLock = null;

    Handler timehandler = new Handler();

    /**
     * Created while the activity object is constructed, before any view binding in
     * onContinueCreate.
     */
    Runnable timeunnable = new SevenHIITTimerTask(this);

    final Handler handlerStop = new SevenHIITTimeoutHandler(this);

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        //actionbar
        setActionBar();

        int naviRight2 = R.drawable.pedometer_icon_settings;
        getCCSupportActionBar().setNaviImgBtn2(naviRight2, new SevenHIITLevelClickListener(this));

        // Builds one enabled carousel item per exercise name, using that exercise's first frame as
        // its image. A name without a matching mFlashIDs row would throw.
        String[] values = getResources().getStringArray(R.array.classic);
        mList = new ArrayList<SevenHIITCoverItem>();
        for (int i = 0; i < values.length; i++) {
            SevenHIITCoverItem item = new SevenHIITCoverItem(this);
            item.enabled = true;
            item.title = values[i];
            item.imageResId = mFlashIDs[i][0];
            mList.add(item);
        }

        SevenHIITCoverAdapter adapter = new SevenHIITCoverAdapter(this, this, mList);
        mCoverFlow.setAdapter(adapter);
        mCoverFlow.setOnItemSelectedListener(new SevenHIITLevelSelectListener(this));

        // Allows 10 streams at once on the system stream; the IDs returned by load are discarded.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(this, R.raw.in, 1);
        soundPool.load(this, R.raw.in2, 2);
        soundPool.load(this, R.raw.tac, 3);

        // Every mask begins hidden before the click listeners are attached.
        mMaskReady.setVisibility(View.GONE);
        mMaskPlay.setVisibility(View.GONE);
        mMaskPause.setVisibility(View.GONE);
        mMaskReady.setOnClickListener(new SevenHIITPauseButtonListener(this));
        mMaskPlay.setOnClickListener(new SevenHIITPauseIconListener(this));
        mMaskPause.setOnClickListener(new SevenHIITStartClickListener(this));
        mBtnPre.setOnClickListener(new SevenHIITPrevClickListener(this));
        mBtnNext.setOnClickListener(new SevenHIITNextClickListener(this));

        // Starts at level 0, unmuted, so the title reads level 1 of 13.
        mState = false;
        mStateTime = 0;
        mbMute = false;
        mCurrentLevel = 0;
        setTitle(getString(R.string.hiit_workout) + " - " + (mCurrentLevel + 1) + "/" + mPlayTimeLenth.length);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Usually runs after onPause has already stopped, so only the stop message repeats.
        this.stopExe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The wake lock is dropped each time the screen is paused and taken again on resume.
        this.stopExe();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.startExe();
    }
}
