/*
 * Runs a timed 13-exercise leg workout screen. The exercises sit in a cover-flow carousel, with
 * ready, play and pause overlay masks on one layout. onContinueCreate builds one carousel item per
 * leg exercise name, loads three sound clips, and hands this activity to listener objects for the
 * masks, carousel and previous/next buttons. startExe posts a tick task on timehandler and takes a
 * screen wake lock; stopExe messages handlerStop and releases the lock. onResume starts and
 * onPause stops, and the package-visible fields such as mCurrentLevel and mbMute hold the workout
 * state.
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
public class LegExeActivity extends CCSupportNetworkActivity {
    ImageView mCurrentFlashView = null;

    int mCurrentLevel = 0;
    boolean mState = false;
    int mStateTime = 0;
    boolean mbMute = false;

    SoundPool soundPool;

    private ArrayList<LegExeCoverItem> mList;
    /**
     * One row of frame resources per exercise, in carousel order. Only column 0 is read here, as
     * each carousel item's image. Every row needs at least one entry, and there must be a row for
     * each name in R.array.leg.
     */
    final int[][] mFlashIDs = {
            {R.raw.calf_raises_1, R.raw.calf_raises_2},
            {R.raw.curtsy_lunge_1, R.raw.curtsy_lunge_2, R.raw.curtsy_lunge_3, R.raw.curtsy_lunge_4},
            {R.raw.calf_raises_left_leg_1, R.raw.calf_raises_left_leg_2},
            {R.raw.side_lunge_1, R.raw.side_lunge_2, R.raw.side_lunge_3, R.raw.side_lunge_4},
            {R.raw.lunge_knee_hops_left_1, R.raw.lunge_knee_hops_left_2, R.raw.lunge_knee_hops_left_3},
            {R.raw.calf_raises_right_leg_1, R.raw.calf_raises_right_leg_2},
            {R.raw.bottom_leg_lift_left_1, R.raw.bottom_leg_lift_left_2},
            {R.raw.bottom_leg_lift_right_1, R.raw.bottom_leg_lift_right_2},
            {R.raw.lunge_knee_hops_right_1, R.raw.lunge_knee_hops_right_2, R.raw.lunge_knee_hops_right_3},
            {R.raw.side_leg_circles_left_1},
            {R.raw.side_leg_circles_right_1},
            {R.raw.backward_lunge_with_front_kick_left_1, R.raw.backward_lunge_with_front_kick_left_2, R.raw.backward_lunge_with_front_kick_left_3},
            {R.raw.backward_lunge_with_front_kick_right_1, R.raw.backward_lunge_with_front_kick_right_2, R.raw.backward_lunge_with_front_kick_right_3}
    };

    /**
     * Per-level pause and play lengths, indexed in parallel with mFlashIDs; the first level gets a
     * longer pause (10 versus 6). mPlayTimeLenth.length (13) also serves as the level count for
     * the title and the next-button check.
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
     * Requests a banner only when the app-wide workout-ad flag is on and the view is still GONE.
     * Making it VISIBLE before loading means later calls skip the request while the view stays
     * visible.
     */
    final void getAdmob() {
        //adview
        if (BloodApp.getInstance().mbWorkoutAD) {
            AdView adView = (AdView) findViewById(R.id.adView);
            if (adView.getVisibility() == View.GONE) {
                adView.setVisibility(View.VISIBLE);
                com.google.android.gms.ads.AdRequest areq = new com.google.android.gms.ads.AdRequest.Builder().build();
                adView.loadAd(areq);
                adView.setAdListener(new LegAdListener(this, adView));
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
     * Picks the mute or sound icon from mbMute, so calling it again after mbMute changes refreshes
     * the icon.
     */
    final void setActionBar() {
        int naviIcon = mbMute ? R.drawable.titlebar_mute : R.drawable.titlebar_sound;
        getCCSupportActionBar().setNaviImgBtn(naviIcon, new LegMuteClick(this));
    }

    final void setGuideContent() {
        // The level's key from R.array.leg_idx is matched case-insensitively against
        // R.array.td_action_name_idx. The text at the same position in R.array.td_action_introduce
        // is then shown in both the play and ready views.
        String[] dic = getResources().getStringArray(R.array.td_action_name_idx);
        String[] values = getResources().getStringArray(R.array.td_action_introduce);
        String[] values_idx = getResources().getStringArray(R.array.leg_idx);

        // Cleared and hidden first, so a level whose key has no match shows no stale text from the
        // previous level.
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

        // Level 0 hides previous. With 13 levels, 13 - 2 = 11, so only level 12, the last, hides
        // next; levels 1 to 11 show both. INVISIBLE keeps each button's space in the layout.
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
        // The tick task first runs one second after each start.
        timehandler.postDelayed(timeunnable, 1000);
        mMaskPause.setVisibility(View.GONE);

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The flags are distinct bits, so adding them equals OR-ing them: the screen stays fully
        // on, turns on when acquired, and stays lit briefly after release. The lock has no
        // timeout, so it stays held until stopExe releases it.
        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK + PowerManager.ACQUIRE_CAUSES_WAKEUP + PowerManager.ON_AFTER_RELEASE, "Locked");
        mWakeLock.acquire();
    }

    private void stopExe() {
        Message message = new Message();
        // Sent on every stop, even when nothing is running, before the wake lock is released.
        handlerStop.sendMessage(message);
        if (mWakeLock != null) {
            try {
                mWakeLock.release();
                // Nulling the field lets a repeated stop, such as onPause followed by onDestroy,
                // skip the release.
                mWakeLock = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private PowerManager.WakeLock mWakeLock = null;

    Handler timehandler = new Handler();

    /**
     * Both are built during field initialization with this activity, before onContinueCreate has
     * bound any views.
     */
    Runnable timeunnable = new LegTickTask(this);

    final Handler handlerStop = new LegExeTimeoutHandler(this);

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        //actionbar
        setActionBar();

        int naviRight2 = R.drawable.pedometer_icon_settings;
        getCCSupportActionBar().setNaviImgBtn2(naviRight2, new LegExeAbsLevelClickListener(this));

        // One carousel item per name in R.array.leg, titled with that name and showing the
        // exercise's first frame. A name array longer than mFlashIDs' 13 rows would throw here.
        String[] values = getResources().getStringArray(R.array.leg);
        mList = new ArrayList<LegExeCoverItem>();
        for (int i = 0; i < values.length; i++) {
            LegExeCoverItem item = new LegExeCoverItem(this);
            item.enabled = true;
            item.title = values[i];
            item.imageResId = mFlashIDs[i][0];
            mList.add(item);
        }

        LegExeCoverAdapter adapter = new LegExeCoverAdapter(this, this, mList);
        mCoverFlow.setAdapter(adapter);
        mCoverFlow.setOnItemSelectedListener(new LegExeLevelSelectListener(this));

        // Allows up to 10 simultaneous streams on the system audio stream; the sound IDs returned
        // by the load calls are not kept here.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(this, R.raw.in, 1);
        soundPool.load(this, R.raw.in2, 2);
        soundPool.load(this, R.raw.tac, 3);

        // All three masks start hidden, and onResume's startExe hides the pause mask again.
        mMaskReady.setVisibility(View.GONE);
        mMaskPlay.setVisibility(View.GONE);
        mMaskPause.setVisibility(View.GONE);
        mMaskReady.setOnClickListener(new LegExePauseButtonListener(this));
        mMaskPlay.setOnClickListener(new LegExePauseIconListener(this));
        mMaskPause.setOnClickListener(new LegExeStartClickListener(this));
        mBtnPre.setOnClickListener(new LegExePrevClickListener(this));
        mBtnNext.setOnClickListener(new LegRightClick(this));

        // Resets to level 0 and unmuted before the title shows level 1 of 13.
        mState = false;
        mStateTime = 0;
        mbMute = false;
        mCurrentLevel = 0;
        setTitle(getString(R.string.leg_workout) + " - " + (mCurrentLevel + 1) + "/" + mPlayTimeLenth.length);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause has normally already run stopExe, so the wake lock is null here and only the
        // handler message is sent again.
        this.stopExe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the wake lock whenever the screen leaves the foreground; onResume acquires a
        // new one.
        this.stopExe();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.startExe();
    }
}
