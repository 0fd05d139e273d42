/*
 * Runs a fixed routine of five exercises on a cover-flow screen, with ready and play countdowns,
 * sound cues and a pause mask. onContinueCreate builds the exercise list, loads the sounds and
 * wires the masks and arrows. onResume then calls startExe, which posts the timer task and holds a
 * screen wake lock. onPause, onDestroy and pauseExe all go through stopExe, which signals
 * handlerStop and releases that lock. The timer and each listener are built with a reference to
 * this activity, so mCurrentLevel, mState, mStateTime and mbMute are the state they share.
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
public class SixPackExeActivity extends CCSupportNetworkActivity
{
	/**
	 * Built in onContinueCreate. The timer plays sample ids 1 and 3, which rely on the three load
	 * calls there running in that order.
	 */
	SoundPool soundPool;
	
	@ViewBinding(id = R.id.fancyCoverFlow)
	protected FancyCoverFlow mCoverFlow;

	@ViewBinding(id = R.id.xx_guide_content)
	protected TextView mGuideContent;
	
	@ViewBinding(id = R.id.xx_guide_content_ready)
	protected TextView mGuideContentReady;
	
	@ViewBinding(id = R.id.xx_exe_pre)
	protected View mBtnPre;

	@ViewBinding(id = R.id.xx_exe_next)
	protected View mBtnNext;
	
	@ViewBinding(id = R.id.xx_pause_mask)
	protected View mMaskPause;
	
	@ViewBinding(id = R.id.xx_ready_mask)
	protected View mMaskReady;
	
	@ViewBinding(id = R.id.xx_play_mask)
	protected View mMaskPlay;
	
	@ViewBinding(id = R.id.xx_ready_timer)
	protected TextView mTimerReady;
	
	@ViewBinding(id = R.id.xx_play_timer)
	protected TextView mTimerPlay;
	
	@ViewBinding(id = R.id.arc_rect_timer)
	protected  ArcRectView mArcrectView;
	
	private ArrayList<WorkoutItem> mList;

	ImageView mCurrentFlashView = null;
	
	int mCurrentLevel = 0;
	/**
	 * False in an exercise's ready countdown, true in its play countdown.
	 */
	boolean mState = false;
	/**
	 * Seconds spent in the current phase.
	 */
	int mStateTime = 0;
	boolean mbMute = false;
	
	/**
	 * One row of frame drawables per exercise, in the same order as the items added in
	 * onContinueCreate; rows hold two or three frames, so a frame index must be bounded by its own
	 * row's length.
	 */
	final int[][] mFlashIDs = {
				{
					R.drawable.icon_crunch_0
					,R.drawable.icon_crunch_1
				}, {
					R.drawable.icon_cyclingcrunch_0
					,R.drawable.icon_cyclingcrunch_1
					,R.drawable.icon_cyclingcrunch_2
				}, {
					R.drawable.icon_glutebridge_0
					,R.drawable.icon_glutebridge_1
				}, {
					R.drawable.icon_jackknifecrunch_0
					,R.drawable.icon_jackknifecrunch_1
					,R.drawable.icon_jackknifecrunch_2
				}, {
					R.drawable.icon_leglift_0
					,R.drawable.icon_leglift_1
				}
			}; 
	
	/**
	 * Starts a banner load only when the app-wide flag is on and the view is still GONE; the view
	 * is made VISIBLE before loading, so a repeat call finds it visible and does nothing.
	 */
	final void getAdmob() {
		if (BloodApp.getInstance().mbWorkoutAD) {
			final AdView adView = (AdView)findViewById(R.id.adView);
			if (adView.getVisibility() == View.GONE) {
				
				adView.setVisibility(View.VISIBLE);
				
				// 啟動廣告的讀取工作。
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
				
				adView.setAdListener(new AdVisibilityListener(this, adView));
			}
		}
	}

	final void setActionBar() {
		int resid = R.drawable.titlebar_sound;
		if (mbMute) {
			resid = R.drawable.titlebar_mute;
		}
		getCCSupportActionBar().setNaviImgBtn(resid, new MuteClickListener(this));
	}
	
	// 暫停
	final void pauseExe() {
		// The timer is stopped before the guide and arrows are reset, and the pause mask is left
		// as the only mask showing.
		stopExe();
		setGuideContent();
		mMaskPause.setVisibility(View.VISIBLE);
		mMaskReady.setVisibility(View.GONE);
		mMaskPlay.setVisibility(View.GONE);
	}
	
	/**
	 * Seconds for each exercise's phases, by position: the first exercise waits 10 and plays 30,
	 * the third waits 6 and plays 20. The length of mPlayTimeLenth also counts the exercises for
	 * the title and arrows.
	 */
	final int[] mPauseTimeLenth = {10, 6, 6, 6, 6};
	final int[] mPlayTimeLenth = {30, 30, 20, 30, 24};
	
	int mTimeIdx = 0;
	
	final void setGuideContent(){

		mGuideContent.setVisibility(View.GONE);
		mGuideContentReady.setVisibility(View.GONE);
		
		mGuideContent.setText("");
		mGuideContentReady.setText("");
		
		// With five exercises, mPlayTimeLenth.length - 2 is 3: position 0 hides Previous, position
		// 4 hides Next, and positions 1 to 3 show both; INVISIBLE keeps the hidden arrow's space
		// in the layout.
		if(mCurrentLevel < 1) {
			mBtnPre.setVisibility(View.INVISIBLE);
			mBtnNext.setVisibility(View.VISIBLE);
		} else if(mCurrentLevel > mPlayTimeLenth.length - 2) {
			mBtnPre.setVisibility(View.VISIBLE);
			mBtnNext.setVisibility(View.INVISIBLE);
		} else {
			mBtnPre.setVisibility(View.VISIBLE);
			mBtnNext.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * A no-argument Handler binds to the looper of the thread that builds the activity, the main
	 * thread, so the tick task runs on the UI thread.
	 */
	Handler timehandler = new Handler();
	Runnable timeunnable = new SixPackTimerTask(this);
	
	final Handler handlerStop = new TimerStopHandler(this);
    
	private PowerManager.WakeLock mWakeLock = null;
    /**
     * The first tick comes one second after the call. A new full wake lock is acquired on each
     * call; ACQUIRE_CAUSES_WAKEUP turns the screen on, and ON_AFTER_RELEASE keeps it lit briefly
     * after release.
     */
    final void startExe () {
    	timehandler.postDelayed(timeunnable, 1000);
    	mMaskPause.setVisibility(View.GONE);
    	
    	mWakeLock = ((PowerManager)getSystemService (Context.POWER_SERVICE)).newWakeLock(
    			PowerManager.FULL_WAKE_LOCK  
        | PowerManager.ACQUIRE_CAUSES_WAKEUP  
        | PowerManager.ON_AFTER_RELEASE, "Locked");  
		mWakeLock.acquire();
    }
    
    private void stopExe () {
    	// The stop is queued as a message, so it runs on a later pass of the looper rather than
    	// inside this call.
    	Message msg = new Message();
        handlerStop.sendMessage(msg);
        
        // 螢幕解除長亮模式
		if (mWakeLock != null) {
			try {
				mWakeLock.release();
				// Clearing the field lets a second stopExe, such as onPause followed by onDestroy,
				// skip the release.
				mWakeLock = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }

    @Override
	protected void onContinueCreate (Bundle savedInstanceState)
	{
		super.onContinueCreate (savedInstanceState);
			
		setActionBar();

		// The position of each add is the index that mCurrentLevel, the timing arrays and the rows
		// of mFlashIDs refer to.
		mList = new ArrayList<WorkoutItem>();
		
		WorkoutItem item;
		
		item = new WorkoutItem(this);
		item.enabled = true;
		item.title = getString(R.string.workout_crunch)
				+ " x15";
		item.imageResId = R.drawable.icon_question;
		mList.add(item);
		
		item = new WorkoutItem(this);
		item.enabled = true;
		item.title = getString(R.string.workout_cyclingcrunch)
				+ " x10";
		item.imageResId = R.drawable.icon_question;
		mList.add(item);
		
		item = new WorkoutItem(this);
		item.enabled = true;
		item.title = getString(R.string.workout_glutebridge)
				+ " x10";
		item.imageResId = R.drawable.icon_question;
		mList.add(item);

		item = new WorkoutItem(this);
		item.enabled = true;
		item.title = getString(R.string.workout_jackknifecrunch)
				+ " x10";
		item.imageResId = R.drawable.icon_question;
		mList.add(item);

		item = new WorkoutItem(this);
		item.enabled = true;
		item.title = getString(R.string.workout_leglift)
				+ " x12";
		item.imageResId = R.drawable.icon_question;
		mList.add(item);

		mCoverFlow.setAdapter(new WorkoutAdapter(this, this, mList));
		mCoverFlow.setOnItemSelectedListener(new LevelSelectedListener(this));

		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		// The last argument of each load is a priority, not the sample id.
		soundPool.load(this, R.raw.in, 1);
		soundPool.load(this, R.raw.in2, 2);
		soundPool.load(this, R.raw.tac, 3);

		mMaskReady.setVisibility(View.GONE);
		mMaskPlay.setVisibility(View.GONE);
		mMaskPause.setVisibility(View.GONE);
		
		mMaskReady.setOnClickListener(new PauseClickListener(this));
		mMaskPlay.setOnClickListener(new PauseButtonListener(this));
		mMaskPause.setOnClickListener(new StartClickListener(this));
		
		mBtnPre.setOnClickListener(new CoverFlowLeftListener(this));
		mBtnNext.setOnClickListener(new CoverFlowRightListener(this));

		mState = false;
		mStateTime = 0;
		mbMute = false;
		
		mCurrentLevel = 0;
		
		int iLev = mCurrentLevel+1;
		setTitle(getString(R.string.cc_train_workout_sixpack) + " - " + iLev + "/" + mPlayTimeLenth.length);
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
		
		// Each return to the foreground restarts the timer one second later and takes a new wake
		// lock, with the pause mask hidden.
		startExe ();
	}
}
