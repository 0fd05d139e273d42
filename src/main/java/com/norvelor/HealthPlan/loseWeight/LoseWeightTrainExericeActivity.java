/*
 * Runs a ten-step guided weight-loss workout screen in which each step shows its own title and
 * animation and plays a narration clip while an arc clock fills. On resume, a one-second timer
 * starts and a wake lock is taken; the timer counts down three seconds, starts playback, and then
 * advances the clock on each tick. When a clip ends or a button is tapped, the helper listeners
 * change mTitleID and then call updateStepInfo followed by playContent. Pausing or destroying the
 * screen stops the timer, the player and the wake lock. The listener classes read and write the
 * package-private fields directly.
 */
package com.norvelor.HealthPlan.loseWeight;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.View;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.ArcView;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCDoctorActivity40;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.FullScreen;
import com.norvelor.HealthCheck.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

@ContentView(id=R.layout.activity_lose_weight_exerice)
@FullScreen

public class LoseWeightTrainExericeActivity extends CCDoctorActivity40 {
	
	private GifView 	mBall;
	private View  		    mPre = null;
	private View  		    mNext = null;
	
	private TextView  mTrainTxt;
	private TextView  mTrainTitle;
	MediaPlayer 	  mediaPlayer=null;
	ArcView			  mClock;
	/**
	 * Current step, 1 to 10; updateStepInfo and updateIndicator read it, and the listeners change
	 * it.
	 */
	int mTitleID = 1;
	
	/**
	 * False during the opening three-second countdown, true once narration has started.
	 */
	boolean mState = false;
	/**
	 * Ticks counted by the timer; only its first three ticks matter while mState is false.
	 */
	int mStateTime = 0;
	/**
	 * Seconds elapsed in the current clip, reset to 0 by playContent and stopExe; it sets the arc
	 * angle.
	 */
	int mNumber = 0;
	TextView mTimeBack;
	
	private WakeLock mWakeLock = null;
	/**
	 * 语音时长(秒)
	 */
	final int getSndLenth(){
		return 29;
	}
	
	@SuppressWarnings("deprecation")
	private void startExe(){
		
		// The first tick comes after 10 ms, so the countdown text drops from 3 to 2 almost at
		// once; later ticks are 1 s apart.
		timehandler.postDelayed(timeunnable, 10);
		
		PowerManager mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Keeps the screen on and bright during the workout, turns it on if it is off, and
		// restarts the normal screen-off timeout on release.
		mWakeLock = mPowerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "Locked");
		mWakeLock.acquire();
	}
	
	private void stopExe(){
		
		// Cancels the timer through StopHandler, which removes the pending runnable once the
		// message is handled.
		Message msg = new Message();
		handlerStop.sendMessage(msg);
		mNumber = 0;
		
		if(mediaPlayer!=null){
			mediaPlayer.release();
			mediaPlayer = null;
		}
	
		// The null check and reset mean a second stopExe, as onPause followed by onDestroy
		// produces, does not release the lock again.
		if(mWakeLock != null) {
			try {
				mWakeLock.release();
				mWakeLock = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
}
	
	/**
	 * Both are created with the activity; the runnable reposts itself on timehandler until
	 * StopHandler removes it.
	 */
	Handler timehandler = new Handler();
	Runnable timeunnable = new TrainTimerRunnable(this);
	
	final Handler handlerStop = new StopHandler(this);
	
	@Override
    protected void onContinueCreate(Bundle savedInstanceState){
		super.onContinueCreate(savedInstanceState);
		
		mBall 	= (GifView) findViewById(R.id.cc_ball);
		mClock  = (ArcView) findViewById(R.id.arcview_vision);
		mTimeBack = (TextView) findViewById(R.id.cc_time_dao);
		mPre	=  findViewById(R.id.cc_pre);
		mNext	=  findViewById(R.id.cc_next);
		// Hidden from the start; updateIndicator also keeps both buttons hidden until the
		// countdown ends.
		mPre.setVisibility(View.INVISIBLE);
		
		mTrainTxt  = (TextView) findViewById(R.id.cc_ball_text);
		mTrainTitle= (TextView) findViewById(R.id.cc_ball_title);
		
		// A one-degree span is the empty clock state, which playContent and
		// TrainCompletionListener also restore.
		mClock.setDegreeFrom(-90);
		mClock.setDegreeTo(-89);
		
		updateStepInfo();
		
		mPre.setOnClickListener(new PreStepClickListener(this));
		
		mNext.setOnClickListener(new NextStepClickListener(this));
		
		
		mState = false;
		mStateTime = 0;
		mNumber = 0;
		// Matches the three-tick countdown in TrainTimerRunnable.
		mTimeBack.setText(3+"");
		
		// Ads are requested only when the app-wide flag allows it; AdLoadListener then makes the
		// view visible.
		if(BloodApp.getInstance().mbWorkoutAD){
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			mAdView.setAdListener(new AdLoadListener(this, mAdView));
		}

    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		stopExe();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// mState is left unchanged, so once the countdown has run, a later resume skips it and
		// goes straight to clock ticks.
		stopExe();
	}
	
	@Override
	public void onResume() {
		super.onResume();

		startExe();
	}
	
	public void playContent(){
		
        AssetManager assetManager = getAssets();
        // Resets the arc and the second count so the clock restarts with each clip; every step
        // plays the same asset.
        mClock.setDegreeTo(-89);
		mClock.invalidate();
		mNumber = 0;
		updateIndicator();

        try {
        	AssetFileDescriptor afd = assetManager.openFd("snd/cc_1234.mp3");
        	mediaPlayer = new MediaPlayer();
        	mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        	mediaPlayer.prepare();
        	mediaPlayer.start();
        	
        	// The completion listener moves the workout to the next step automatically.
        	mediaPlayer.setOnCompletionListener(new TrainCompletionListener(this));
        	
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Step 1 shows only the next button, step 10 only the previous one, and steps 2 to 9 both;
	 * during the countdown both stay hidden whatever the step.
	 */
	public void updateIndicator(){
		if(mTitleID < 2){
			mPre.setVisibility(View.INVISIBLE);
			mNext.setVisibility(View.VISIBLE);
		}
		else if(mTitleID > 9){
			mPre.setVisibility(View.VISIBLE);
			mNext.setVisibility(View.INVISIBLE);
		}
		else{
			mPre.setVisibility(View.VISIBLE);
			mNext.setVisibility(View.VISIBLE);
		}
		
		if(!mState){
			mPre.setVisibility(View.INVISIBLE);
			mNext.setVisibility(View.INVISIBLE);
		}
		
		mPre.invalidate();
		mNext.invalidate();
	}
	
	/**
	 * Loads the title string and animation for mTitleID; an id outside 1 to 10 leaves both
	 * unchanged and only refreshes the buttons.
	 */
	public void updateStepInfo(){
		if(mTitleID == 1){
            mTrainTitle.setText(getResources().getText(R.string.jianfei_tui_1));
            mBall.setMovieResource(R.drawable.train_lose_weight_1);
            mBall.setMovieTime(1000);
		}
		else if(mTitleID == 2){
            mTrainTitle.setText(getResources().getText(R.string.jianfei_tui_2));
            mBall.setMovieResource(R.drawable.train_lose_weight_2);
            mBall.setMovieTime(1000);
		}
		else if(mTitleID == 3){
            mTrainTitle.setText(getResources().getText(R.string.jianfei_tui_3));
            mBall.setMovieResource(R.drawable.train_lose_weight_3);
            mBall.setMovieTime(1000);
		}
		else if(mTitleID == 4){
            mTrainTitle.setText(getResources().getText(R.string.jianfei_tui_4));
            mBall.setMovieResource(R.drawable.train_lose_weight_4);
            mBall.setMovieTime(1000);
		}
		else if(mTitleID == 5){
            mTrainTitle.setText(getResources().getText(R.string.jianfei_tui_5));
            mBall.setMovieResource(R.drawable.train_lose_weight_5);
            mBall.setMovieTime(1000);
		}
		else if(mTitleID == 6){
            mTrainTitle.setText(getResources().getText(R.string.jianfei_tui_6));
            mBall.setMovieResource(R.drawable.train_lose_weight_6);
            mBall.setMovieTime(1000);
		}
		else if(mTitleID == 7){
            mTrainTitle.setText(getResources().getText(R.string.jianfei_tui_7));
            mBall.setMovieResource(R.drawable.train_lose_weight_7);
            mBall.setMovieTime(1000);
		}
		else if(mTitleID == 8){
            mTrainTitle.setText(getResources().getText(R.string.jianfei_tui_8));
            mBall.setMovieResource(R.drawable.train_lose_weight_8);
            mBall.setMovieTime(1000);
		}
		else if(mTitleID == 9){
            mTrainTitle.setText(getResources().getText(R.string.jianfei_tui_9));
            mBall.setMovieResource(R.drawable.train_lose_weight_9);
            mBall.setMovieTime(1000);
		}
		else if(mTitleID == 10){
            mTrainTitle.setText(getResources().getText(R.string.jianfei_tui_10));
            mBall.setMovieResource(R.drawable.train_lose_weight_10);
            mBall.setMovieTime(1000);
		}
		
		mTrainTitle.invalidate();
		
		mBall.invalidate();
		
		updateIndicator();
	}
}
