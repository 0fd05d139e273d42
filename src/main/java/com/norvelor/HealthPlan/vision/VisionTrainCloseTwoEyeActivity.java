/*
 * Runs a full-screen timed exercise screen built from a ball image, a cover image over it, fast
 * show and hide animations and two sound clips in a SoundPool. onResume posts the timer task with
 * a one-second delay and acquires a screen-bright wake lock. onPause and onDestroy call stopExe,
 * which posts an empty message to handlerStop, clears mState and releases the lock. Each animation
 * has its own listener helper, and those helpers and the timer classes are built with this
 * activity, so they reach mState, mStateTime and mbActioning through package access.
 */
package com.norvelor.HealthPlan.vision;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.ArcView;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCDoctorActivity40;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.FullScreen;
import com.norvelor.HealthCheck.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

@FullScreen
@ContentView(id = R.layout.activity_vision_close_two_eye)
public class VisionTrainCloseTwoEyeActivity extends CCDoctorActivity40 
{
	private ImageView mBall;	
	ImageView mBallCover;
	ArcView mClock;
	TextView mTimeBack;
	View mGuide;
	
	Animation mAnimationShow;
	Animation mAnimationHide;
	 	
	boolean mState = false;
	int mStateTime = 0;
	/**
	 * Reset to false at create time together with the timer state; it is package-private so the
	 * same-package helpers can read and set it.
	 */
	boolean mbActioning = false;
	private PowerManager.WakeLock mWakeLock = null;
	Handler timehandler = new Handler();
	Runnable timeunnable = new CloseTwoEyeTimerTask(this);
	final Handler handlerStop = new CloseTwoEyeTimerHandler(this);
	SoundPool soundPool;
	
	public static int dip2px(Context context, float dpValue) 
	{
		final float scale = context.getResources().getDisplayMetrics().density;

		return (int) (dpValue * scale + 0.5f);
	}

	@SuppressLint("Wakelock")
	private void startExe() 
	{
		timehandler.postDelayed(timeunnable, 1000); 
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// A screen-bright wake lock that also wakes the screen when acquired and keeps it lit a
		// little after release.
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "Locked");
		mWakeLock.acquire();
	}
 
	private void stopExe() 
	{	
		Message message = new Message();  
	    handlerStop.sendMessage(message); 
		mState = false;
		
		// The field is cleared after release, so a second stopExe call from onDestroy after
		// onPause skips the release.
		if (mWakeLock != null) 
		{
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
 		
		mBall = (ImageView) findViewById(R.id.cc_ball);		
		mBallCover = (ImageView) findViewById(R.id.cc_ball_close);
		
		mClock = (ArcView) this.findViewById(R.id.arcview_vision); 
		mTimeBack = (TextView) findViewById(R.id.cc_time_dao);  
		mGuide = findViewById(R.id.cc_guide); 
		
		mClock.setDegreeFrom(-90);
		mClock.setDegreeTo(-90);
		
		mAnimationHide = AnimationUtils.loadAnimation(this, R.anim.anni_hide_fast);
		mAnimationHide.setAnimationListener(new CloseTwoEyeCoverAnimationListener(this));
		mAnimationShow = AnimationUtils.loadAnimation(this, R.anim.anni_show_fast);
		mAnimationShow.setAnimationListener(new CloseTwoEyeBlinkAnimationListener(this));
		
		// Allows up to 10 simultaneous streams on the system stream; the sound IDs that load
		// returns are not kept here.
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);  
		soundPool.load(this, R.raw.cc_zheng, 1);
		soundPool.load(this, R.raw.cc_bi, 2);
		
		mState = false;
		mStateTime = 0;
		mbActioning = false;
		
		// The banner is requested only when the app-wide mbWorkoutAD flag is set.
		if(BloodApp.getInstance().mbWorkoutAD)
		{
			AdView adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();  
			adView.loadAd(adRequest);
			adView.setAdListener(new CloseTwoEyeAdListener(this, adView));
		}
	}
 
	@Override
	public void onDestroy()
	{
  		super.onDestroy();
  		stopExe();
	}

	@Override
	public void onPause()
	{
		super.onPause();
  		stopExe();
	}

	@Override
	public void onResume()
	{
		super.onResume(); 
  		startExe();
	}
	
}
