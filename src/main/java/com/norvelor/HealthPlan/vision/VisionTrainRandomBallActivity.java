/*
 * Full-screen activity for the random-ball vision drill. It holds the state that
 * RandomBallTimerTask reads and writes on each tick, and ties that timer to the lifecycle.
 * onResume posts the first tick and takes a screen wake lock; onPause and onDestroy message the
 * stop handler and release the lock. onContinueCreate binds the views and sets the arc and
 * countdown label to their starting state.
 */
package com.norvelor.HealthPlan.vision;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.ArcView;
import com.norvelor.Common.BaseActivity.CCDoctorActivity40;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.FullScreen;
import com.norvelor.HealthCheck.R;

@ContentView(id =  R.layout.activity_vision_random_ball)
@FullScreen
public class VisionTrainRandomBallActivity extends CCDoctorActivity40 {

	View  mBkg;
	View  mBall;
	ArcView mClock;
	View mGuide;
	TextView mTimeBack;

	boolean  mState =  false;//false  表示  正在进行倒计时数。
	int  mStateTime =  0;//表示  时间   
	private PowerManager.WakeLock mWakeLock = null;
	
	Handler  timehandler;
	Runnable timeunnable;
	final Handler handlerStop ;
	
	Animation mAnimationShow;
	Animation mAnimationHide;
		
	/**
	 * Converts dp to pixels, rounding to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5
	 * = 28.0, truncated to 28.
	 */
	public static int dip2px(Context context, float dpValue) {

		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	
	/**
	 * Both handlers are created at construction, so they attach to the looper of the thread
	 * building the activity. The timer task and the stop handler each keep a reference to this
	 * activity.
	 */
	public  VisionTrainRandomBallActivity(){
		timehandler = new Handler();
		timeunnable = new RandomBallTimerTask(this);

		// stops the timer task
		handlerStop = new TimerStopHandler(this);
	}
	
	private void startExe() {
		timehandler.postDelayed(timeunnable, 1000);
		PowerManager mgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen bright during the drill. ACQUIRE_CAUSES_WAKEUP turns the
		// screen on when the lock is acquired, and ON_AFTER_RELEASE keeps it on briefly after
		// release.
		mWakeLock = mgr.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "Locked");
		mWakeLock.acquire();

		
	}
	private void stopExe() {
		Message msg = new Message();
		handlerStop.sendMessage(msg);
		mState =  false;

		// Nulling the field after release means onPause followed by onDestroy releases the lock
		// only once.
		if (mWakeLock != null) {
			try {
				mWakeLock.release();
				mWakeLock = null;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
	}
	


	
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        mBkg = (View)findViewById(R.id.cc_bkg);
        mBall = (View)findViewById(R.id.cc_ball);
        mClock =  (ArcView)findViewById(R.id.arcview_vision);
        mTimeBack = (TextView)findViewById(R.id.cc_time_dao);
        mGuide =  (View)findViewById(R.id.cc_guide);
        
        // Both ends of the arc are at -90 degrees, so the clock starts empty.
        mClock.setDegreeFrom(-90);
        mClock.setDegreeTo(-90);
        
        mAnimationShow = AnimationUtils.loadAnimation(this,R.anim.anni_show);
        mAnimationShow.setAnimationListener(new BallHideAfterShowListener(this));

        mAnimationHide = AnimationUtils.loadAnimation(this,R.anim.anni_hide);

        // Sets the countdown phase with "3" shown, the first value of the countdown.
        mState =  false;
        mStateTime =  0;
        mTimeBack.setText("3");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    	stopExe();
    }
    
    @Override
    public void onPause(){
    	super.onPause();
    	stopExe();
    }


    @Override
    public void onResume(){
    	super.onResume();
    	startExe();
    }
    
    
  
}
