/*
 * Drives a full-screen timed exercise screen that combines a ball image, show and hide animations,
 * four sound clips loaded into a SoundPool, and an arc clock. onResume posts the timer task with a
 * one-second delay and takes a screen-bright wake lock. onPause and onDestroy both call stopExe,
 * which posts an empty message to handlerStop, clears mState and releases the lock. The timer,
 * handler and listener helpers are each given this activity and read its package-private fields
 * directly, so mState and mStateTime are shared with them.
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
@ContentView(id = R.layout.activity_vision_blind_move)
public class VisionTrainBlindMoveActivity extends CCDoctorActivity40 
{
	ImageView mBall;
	ArcView mClock;

	TextView mTimeBack;
	View mGuide;
	
	Animation mAnimationShow;
	Animation mAnimationHide;
	
	public static int dip2px(Context context, float dpValue) 
	{
		final float scale = context.getResources().getDisplayMetrics().density;

		// Adding 0.5 before the int cast rounds positive values to the nearest pixel: at density
		// 1.5, 3 dp gives 4.5 + 0.5 = 5.0, so the result is 5.
		return (int) (dpValue * scale + 0.5f);
	}
		
	boolean mState = false;
	int mStateTime = 0;
	private PowerManager.WakeLock mWakeLock = null;
	Handler timehandler = new Handler();
	Runnable timeunnable = new BlindMoveTimer(this);
	final Handler handlerStop = new BlindMoveTimerHandler(this);
	SoundPool soundPool;

	@SuppressLint("Wakelock")
	private void startExe() 
	{
		timehandler.postDelayed(timeunnable, 1000); 
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Keeps the screen on at full brightness, turns it on when the lock is acquired, and lets
		// it stay lit briefly after release.
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "Locked");
		mWakeLock.acquire();
	}

	private void stopExe() 
	{	
		Message message = new Message();  
	    handlerStop.sendMessage(message); 
		mState = false;
		// The null check and the reset after release let stopExe run twice, as happens when
		// onPause is followed by onDestroy, without releasing the lock a second time.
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
	
	int curDirection = -1;

	@Override  
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
 		
		mBall = (ImageView) findViewById(R.id.cc_ball);	
		mClock = (ArcView) this.findViewById(R.id.arcview_vision); 
		mTimeBack = (TextView) findViewById(R.id.cc_time_dao);  
		mGuide = findViewById(R.id.cc_guide); 
		
		mClock.setDegreeFrom(-90);
		mClock.setDegreeTo(-90);
		
		mAnimationShow = AnimationUtils.loadAnimation(this, R.anim.anni_show);
		// Only the show animation gets a listener here; the hide animation runs without one.
		mAnimationShow.setAnimationListener(new BlindMoveBallHideListener(this));
		mAnimationHide = AnimationUtils.loadAnimation(this, R.anim.anni_hide);
		
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);  
		soundPool.load(this, R.raw.cc_zuo, 1);
		soundPool.load(this, R.raw.cc_you, 2);
		soundPool.load(this, R.raw.cc_xia, 3);
		soundPool.load(this, R.raw.cc_shang, 4);
		
		mState = false;
		mStateTime = 0;
		
		if(BloodApp.getInstance().mbWorkoutAD)
		{
			AdView adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();  
			adView.loadAd(adRequest);
			adView.setAdListener(new BlindMoveAdListener(this, adView));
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
