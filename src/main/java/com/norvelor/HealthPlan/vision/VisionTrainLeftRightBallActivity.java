/*
 * Hosts a full-screen timed screen drawn by a custom table view, with an arc clock, a guide view
 * and a text view that starts at 3. The only lifecycle logic is the timer and wake lock. onResume
 * posts the timer task with a one-second delay and acquires a screen-bright lock. onPause and
 * onDestroy call stopExe, which posts an empty message to handlerStop, clears mState and releases
 * the lock. The timer task and the stop handler are given this activity and use its
 * package-private fields.
 */
package com.norvelor.HealthPlan.vision;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.ArcView;
import com.norvelor.Common.BaseActivity.CCDoctorActivity40;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.FullScreen;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthPlan.vision.View.VisionTrainLeftRightTable;

@FullScreen
@ContentView(id = R.layout.activity_vision_left_right_ball)
public class VisionTrainLeftRightBallActivity extends CCDoctorActivity40 
{
     
	 VisionTrainLeftRightTable mBkg;
 	 
	 ArcView mClock;
	 View mGuide;
	   
	 TextView mTimeBack;
	
	 public static int dip2px(Context context, float dpValue) 
	 {
	     final float scale = context.getResources().getDisplayMetrics().density;
	     
	     // Rounds positive values to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5 =
	     // 28.0, so the result is 28.
	     return (int) (dpValue * scale + 0.5f);
	 }
	  
	 boolean mState = false;
	 int mStateTime = 0;
	 private PowerManager.WakeLock mWakeLock = null;
	 Handler timehandler = new Handler();
	 Runnable timeunnable = new LeftRightTimerTask(this);
	 final Handler handlerStop = new LeftRightStopHandler(this);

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
		// The lock is nulled after release, so the second stopExe call from onDestroy after
		// onPause does nothing here.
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
 	

		mBkg = (VisionTrainLeftRightTable) findViewById(R.id.cc_bkg);
		mClock = (ArcView) this.findViewById(R.id.arcview_vision); 
		
		mTimeBack = (TextView) findViewById(R.id.cc_time_dao); 
		
		mGuide = findViewById(R.id.cc_guide);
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
