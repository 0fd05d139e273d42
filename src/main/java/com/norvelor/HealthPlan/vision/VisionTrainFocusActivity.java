/*
 * Runs a full-screen timed screen in which a view scales up and rotates over a background table
 * and then returns, alongside an arc clock and a text view that starts at 3. onResume posts the
 * timer task after one second and takes a screen-bright wake lock. onPause and onDestroy stop it
 * through an empty message to handlerStop. updateAnimation builds a fresh random show and hide
 * pair on each call and starts the show half on mBall. The listener on the show half is given this
 * activity and can reach mAnimationHide through package access.
 */
package com.norvelor.HealthPlan.vision;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.ArcView;
import com.norvelor.Common.BaseActivity.CCDoctorActivity40;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.FullScreen;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthPlan.vision.View.VisionTrainBackgroundTable;

import java.util.Random;

@FullScreen
@ContentView(id = R.layout.activity_vision_focus)
public class VisionTrainFocusActivity extends CCDoctorActivity40 
{
	private VisionTrainBackgroundTable mBkg;
	View mBall;

	 ArcView mClock; 
	 
	 TextView mTimeBack;
	 View mGuide;
	 
	 private AnimationSet mAnimationShow = null;
	 AnimationSet mAnimationHide = null;
	 
	 public static int dip2px(Context context, float dpValue) 
	 {
	     final float scale = context.getResources().getDisplayMetrics().density;
	     
	     return (int) (dpValue * scale + 0.5f);
	 }
	 
	 boolean mState = false;
	 int mStateTime = 0;
	 private PowerManager.WakeLock mWakeLock = null;
	 Handler timehandler = new Handler();
	 Runnable timeunnable = new FocusTimerTask(this);
	 final Handler handlerStop = new FocusTimerHandler(this);

	 @SuppressLint("Wakelock")
	 private void startExe() 
	 {
		 timehandler.postDelayed(timeunnable, 1000); 
		 PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		 mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "Locked");
		 mWakeLock.acquire();
	}

	private void stopExe() 
	{	
		Message message = new Message();  
		handlerStop.sendMessage(message); 
		mState = false;
		// The lock is nulled after release, so the later stopExe call from onDestroy skips it.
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

	// Random zoom and rotation for the show animation; the hide animation plays it back in reverse.
	final void updateAnimation()
    {		
		mAnimationShow = new AnimationSet(true);  
		// A new generator seeded with the current time is created on each call, so two calls
		// within the same millisecond draw the same value.
		Random random = new Random(System.currentTimeMillis());
		// One draw sets both values: i runs from 0 to 44, giving a scale of 2.0 to 6.4 and a
		// rotation of 0, 90, 180 or 270 degrees; for i = 17 the view grows to 3.7 times its size
		// and turns 90 degrees.
		int i = random.nextInt(45); 
		float newvalue = 2.0f + i/10.0f;
		float rotate = 90.0f * (i % 4);
	
		// The pivot is at the view's centre on both axes, so the view grows in place rather than
		// from a corner; the rotation below uses the same pivot.
		ScaleAnimation animationS = new ScaleAnimation(1.0f, newvalue, 1.0f, newvalue,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		animationS.setDuration(2500); 
		animationS.setRepeatCount(0);

	 	RotateAnimation animationR = new  RotateAnimation(0, rotate, Animation.RELATIVE_TO_SELF, 0.5f,  Animation.RELATIVE_TO_SELF, 0.5f);
		animationR.setDuration(2500); 
		animationR.setRepeatCount(0);
					
		mAnimationShow.addAnimation(animationS);
		mAnimationShow.addAnimation(animationR);
			
		// Reuses newvalue and rotate from this same call, so the hide set ends exactly where the
		// show set began; no listener is attached to it here.
		mAnimationHide = new AnimationSet(true);

		ScaleAnimation animationHideS = new ScaleAnimation(newvalue, 1.0f, newvalue, 1.0f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		animationHideS.setDuration(2500);
		animationHideS.setRepeatCount(0);

 		RotateAnimation animationHideR = new  RotateAnimation(rotate, 0, Animation.RELATIVE_TO_SELF, 0.5f,  Animation.RELATIVE_TO_SELF, 0.5f);
		animationHideR.setDuration(2500);
		animationHideR.setRepeatCount(0);
		
		mAnimationHide.addAnimation(animationHideS);
		mAnimationHide.addAnimation(animationHideR);

		mAnimationShow.setAnimationListener(new FocusBallAnimationListener(this));

		mBall.startAnimation(mAnimationShow);
 	}
	
	
	@Override  
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
 	

		mBkg = (VisionTrainBackgroundTable) findViewById(R.id.cc_bkg);
		mBall = findViewById(R.id.cc_ball);	
		
		mClock = (ArcView) this.findViewById(R.id.arcview_vision); 
		
		mTimeBack = (TextView) findViewById(R.id.cc_time_dao); 
		
		mGuide = findViewById(R.id.cc_guide); 
		
		mBkg.setShowCenter(false);
		mClock.setDegreeFrom(-90);
		mClock.setDegreeTo(-90);
		
		mState = false;
		mStateTime = 0;
		mTimeBack.setText("3");
 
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
