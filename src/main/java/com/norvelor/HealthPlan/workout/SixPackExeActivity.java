package com.norvelor.HealthPlan.workout;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ImageView;
import android.widget.TextView;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.Common.Widget.ArcRectView;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Workout player for the fixed five-exercise six-pack routine. It runs a one-second tick that
 * alternates a ready countdown with a play count and moves the cover flow to the next exercise.
 */
@ContentView(id = R.layout.activity_fast_exe) 
public class SixPackExeActivity extends CCSupportNetworkActivity
{
	/**
	 * Built in onContinueCreate. The timer plays sample ids 1, 2 and 3, which rely on the three
	 * load calls there running in that order.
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
	
	/**
	 * Index into mList, mFlashIDs, mPlayTimeLenth and mPauseTimeLenth, so all four must keep five
	 * entries in the same order.
	 */
	int mCurrentLevel = 0;
	/**
	 * Set while a tick is running. A tick that finds it set does nothing and posts no follow-up
	 * tick.
	 */
	boolean mState = false;
	/**
	 * Phase counter for the timer. A value of -5 marks a move to the next exercise; the next tick
	 * resets it to 0 and shows the play mask. A positive value is the count shown on screen.
	 */
	int mStateTime = 0;
	boolean mbMute = false;
	
	/**
	 * Animation frames for each exercise, one row per cover-flow position. mTimeIdx steps through
	 * a row and wraps back to 0.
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
	 * Shows and loads the banner only while it is GONE, so repeat calls do not reload it.
	 */
	final void getAdmob() {
		if (BloodApp.getInstance().mbWorkoutAD) {
			final AdView adView = (AdView)findViewById(R.id.adView);
			if (adView.getVisibility() == View.GONE) {
				
				adView.setVisibility(View.VISIBLE);
				
				// 啟動廣告的讀取工作。
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
				
				adView.setAdListener(new AdListener() {
					@Override
				    public void onAdLoaded() {
				    	super.onAdLoaded();
				    	adView.setVisibility(View.VISIBLE);
				    }			   
				 });
			}
		}
	}

	// 選擇項目
	public final class LevelSelectedListener implements OnItemSelectedListener {

		/**
		 * Only the selected item stays enabled, so the adapter can draw it differently. The title
		 * then shows that exercise with its repeat count.
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id)
		{
			for(int i=0; i<mList.size(); i++) {
				if (i == position) {
					mList.get(i).enabled = true;
				} else {
					mList.get(i).enabled = false;
				}
			}
			
			mCurrentLevel = position;
			((WorkoutAdapter)mCoverFlow.getAdapter()).notifyDataSetChanged();	
			setGuideContent();
			
			String[] title = new String[]{
					getString(R.string.workout_crunch)
				, getString(R.string.workout_cyclingcrunch)
				, getString(R.string.workout_glutebridge)
				, getString(R.string.workout_jackknifecrunch)
				, getString(R.string.workout_leglift) 
				};
			
			// Counts shown in the title are indexed by position. They are kept separately from the
			// " xN" suffixes built into the item titles in onContinueCreate.
			int[] times = new int[]{10, 15, 15, 12, 10};
			setTitle(title[mCurrentLevel] + " x" + Integer.toString(times[mCurrentLevel]));	
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}		
	}

	// 靜音 
	public final class MuteClickListener implements OnClickListener {
		public void onClick(final View view) {
			mbMute = !mbMute;
			setActionBar();
		}
	}

	// 向前 
	public final class CoverFlowLeftListener implements OnClickListener {
		public void onClick(final View view) {
			// Moving the selection fires LevelSelectedListener, which updates mCurrentLevel. The
			// bounds check stops at the first item.
			if (mCurrentLevel > 0) {
				mCoverFlow.setSelection(mCurrentLevel - 1);
			}
		}
	}
	
	// 向後 
	public final class CoverFlowRightListener implements OnClickListener {
		public void onClick(final View view) {
			// Stops at the last item, because mList.size()-1 is the highest valid position.
			if (mCurrentLevel < mList.size()-1) {
				mCoverFlow.setSelection(mCurrentLevel + 1);
			}
		}
	}

	// 開始運動 
	public final class StartClickListener implements OnClickListener {
		public void onClick(final View view) {
			startExe ();
		}
	}
	
	final void setActionBar() {
		int resid = R.drawable.titlebar_sound;
		if (mbMute) {
			resid = R.drawable.titlebar_mute;
		}
		getCCSupportActionBar().setNaviImgBtn(resid, new MuteClickListener ());
	}
	
	// 暫停
	final void pauseExe() {
		stopExe();
		setGuideContent();
		mMaskPause.setVisibility(View.VISIBLE);
		mMaskReady.setVisibility(View.GONE);
		mMaskPlay.setVisibility(View.GONE);
	}
	
	public final class PauseClickListener implements OnClickListener {
		public void onClick(final View view) {
			pauseExe();
		}
	}
	
	public final class PauseButtonListener implements OnClickListener {

		@Override
		public void onClick(final View view) {
			pauseExe();
		}
	}
	
	/**
	 * Per-exercise seconds, indexed by mCurrentLevel. The timer checks ready-phase counts against
	 * mPauseTimeLenth and play-phase counts against mPlayTimeLenth.
	 */
	final int[] mPauseTimeLenth = {10, 6, 6, 6, 6};
	final int[] mPlayTimeLenth = {30, 30, 20, 30, 24};
	
	int mTimeIdx = 0;
	
	/**
	 * Hides both guide texts, and hides the previous button on the first item and the next button
	 * on the last. With five entries, the next button is hidden when the level is above 3.
	 */
	final void setGuideContent(){

		mGuideContent.setVisibility(View.GONE);
		mGuideContentReady.setVisibility(View.GONE);
		
		mGuideContent.setText("");
		mGuideContentReady.setText("");
		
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
	
	Handler timehandler = new Handler();
	Runnable timeunnable = new Runnable() {
		public void run() {

			// Re-entry guard. The flag is cleared only at the end of the branch below.
			if(!mState) {
				mState = true;

				if(mCurrentLevel < mList.size()) {
					// Sample 1 plays only at the very start of the first exercise. Sample 2 plays
					// when the count has just reached 1.
					if((mCurrentLevel == 0) && (mStateTime == 0)) {
						soundPool.play(1, 1, 1, 0, 0, 1);
					} else if((mCurrentLevel >= 0) && (mStateTime == 1)) {
						soundPool.play(2, 1, 1, 0, 0, 1);
					}
					// The frame view is looked up again on every tick, because the selected
					// cover-flow view changes after setSelection.
					mCurrentFlashView = (ImageView)mCoverFlow.getSelectedView().findViewById(R.id.xx_icon_00);
					mCurrentFlashView.setImageResource(mFlashIDs[mCurrentLevel][mTimeIdx]);
					
					int iRate;
					
					// A negative value is the hand-off mark set below. It switches the screen from
					// the ready mask to the play mask and plays sample 3.
					if(mStateTime < 0) {
						// go to play mask
						mStateTime = 0;
						soundPool.play(3, 1, 1, 0, 0, 1);
						mMaskReady.setVisibility(View.GONE);
						mMaskPlay.setVisibility(View.VISIBLE);
					}
					
					// This branch runs only when the tick starts at 0. It counts against the play
					// length. Later ticks in the phase have positive values and go to the else
					// branch, which uses the pause length.
					if(mStateTime <= 0) {
						mWakeLock = ((PowerManager)getSystemService (Context.POWER_SERVICE)).newWakeLock(
								PowerManager.SCREEN_BRIGHT_WAKE_LOCK  
						        | PowerManager.ACQUIRE_CAUSES_WAKEUP  
						        | PowerManager.ON_AFTER_RELEASE, "Locked");  
						mWakeLock.acquire();
						
						iRate = mPlayTimeLenth[mCurrentLevel];
						mStateTime++;
						mTimerPlay.setText(Integer.toString(mStateTime));
						setGuideContent();
					} else {
						iRate = mPauseTimeLenth[mCurrentLevel];
						mStateTime++;
						mTimerReady.setText(Integer.toString(mStateTime));
					}
					
					if(mStateTime >= iRate) {
						
						// The count passes iRate only if it was not caught at equality. In that
						// case it restarts at 0 and advances the animation frame, wrapping at the
						// row length.
						if(mStateTime > iRate) {
							mStateTime = 0;
							mTimeIdx++;
							
							if(mTimeIdx >= mFlashIDs[mCurrentLevel].length) {
								mTimeIdx = 0;
							}
						}
						
						// Reached on the last exercise with a negative count. The timer stays
						// where it is and does not advance.
						if(mCurrentLevel > mList.size()-2 && (mStateTime < 0)) {
							// 訓練結束
						} else {
							// Example: the first exercise has a pause length of 10. On the tick
							// where the count reaches 10, the count is set to -5, the ready mask
							// is shown and the selection moves to the next exercise.
							if((mStateTime > 0) && (mStateTime == iRate)) {
								mStateTime = -5;
								mMaskReady.setVisibility(View.VISIBLE);
								mMaskPlay.setVisibility(View.GONE);

								mCoverFlow.setSelection(mCurrentLevel+1);
							}
						}
					}
					
					mState = false;
				}

				// Reschedules itself every second until handlerStop removes the callback.
				timehandler.postDelayed(timeunnable, 1000);
			}
		}
	};
	
	final Handler handlerStop = new Handler() {
		
		@Override
       public void handleMessage (final Message msg)
       {
			// Removes only pending ticks. A tick already running finishes and may post one more.
			timehandler.removeCallbacks(timeunnable);
        }
    };
    
	private PowerManager.WakeLock mWakeLock = null;
    /**
     * Schedules the first tick one second later and keeps the screen on. The caller must pair this
     * with stopExe, which releases the lock.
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
    	// Stopping goes through a message, so the callback is removed on the handler's thread.
    	Message msg = new Message();
        handlerStop.sendMessage(msg);
        
        // 螢幕解除長亮模式
		if (mWakeLock != null) {
			// Release can throw if the lock is already released, so errors are only logged.
			try {
				mWakeLock.release();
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
		mCoverFlow.setOnItemSelectedListener(new LevelSelectedListener ());

		// Up to 10 streams on the system stream. Samples load asynchronously, so a play call made
		// before loading finishes may be silent.
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		soundPool.load(this, R.raw.in, 1);
		soundPool.load(this, R.raw.in2, 2);
		soundPool.load(this, R.raw.tac, 3);

		mMaskReady.setVisibility(View.GONE);
		mMaskPlay.setVisibility(View.GONE);
		mMaskPause.setVisibility(View.GONE);
		
		mMaskReady.setOnClickListener(new PauseClickListener ());
		mMaskPlay.setOnClickListener(new PauseButtonListener ());
		mMaskPause.setOnClickListener(new StartClickListener ());
		
		mBtnPre.setOnClickListener(new CoverFlowLeftListener ());
		mBtnNext.setOnClickListener(new CoverFlowRightListener ());

		mState = false;
		mStateTime = 0;
		mbMute = false;
		
		mCurrentLevel = 0;
		
		// The title shows a 1-based position. For example, level 0 of 5 shows "1/5".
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
		
		// Resuming always restarts the timer, including the very first time the screen is shown.
		startExe ();
	}
}
