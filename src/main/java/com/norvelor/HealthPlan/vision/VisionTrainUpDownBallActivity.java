/*
 * Full-screen activity for the up-down ball vision drill, drawn by a VisionTrainUpDownTable view.
 * It holds the mState and mStateTime values that UpDownBallTimerTask advances on each tick. The
 * timer and a screen wake lock start in onResume; they end in onPause or onDestroy through
 * UpDownBallTimerHandler and a guarded lock release.
 */
package com.norvelor.HealthPlan.vision;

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
import com.norvelor.HealthPlan.vision.View.VisionTrainUpDownTable;

@ContentView(id =  R.layout.activity_vision_up_down_ball)
@FullScreen
public class VisionTrainUpDownBallActivity extends CCDoctorActivity40 {

	VisionTrainUpDownTable  mBkg;
	ArcView mClock;
	View mGuide;
	TextView mTimeBack;

	boolean  mState =  false;//false  表示  正在进行倒计时数。
	int  mStateTime =  0;//表示  时间   
	private PowerManager.WakeLock mWakeLock = null;
	
	Handler  timehandler;
	Runnable timeunnable;
	final Handler handlerStop ;
	
		
	/**
	 * Adds 0.5 before the int cast to round: 15 dp at density 3.0 gives 45.5, truncated to 45.
	 */
	public static int dip2px(Context context, float dpValue) {

		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	
	/**
	 * Both handlers are created in the constructor, so they use the looper of the creating thread.
	 * Both hold this activity.
	 */
	public  VisionTrainUpDownBallActivity(){
		timehandler = new Handler();
		timeunnable = new UpDownBallTimerTask(this);

		// stops the timer task
		handlerStop = new UpDownBallTimerHandler(this);
	}
	
	private void startExe() {
		timehandler.postDelayed(timeunnable, 1000);
		PowerManager mgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP keeps the screen on and bright for the drill
		// and turns it on when acquired.
		mWakeLock = mgr.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "Locked");
		mWakeLock.acquire();

		
	}
	private void stopExe() {
		Message msg = new Message();
		handlerStop.sendMessage(msg);
		mState =  false;

		// The null check and reset mean repeated stopExe calls release the lock at most once per
		// acquire.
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

        mBkg = (VisionTrainUpDownTable)findViewById(R.id.cc_bkg);
        mClock =  (ArcView)findViewById(R.id.arcview_vision);
        mTimeBack = (TextView)findViewById(R.id.cc_time_dao);
        mGuide =  (View)findViewById(R.id.cc_guide);
        
        // The arc starts with zero sweep at the top position (-90 degrees).
        mClock.setDegreeFrom(-90);
        mClock.setDegreeTo(-90);
        // The countdown phase starts at zero elapsed ticks with "3" displayed. stopExe later
        // resets only mState, not mStateTime.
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


    /**
     * Each resume posts a tick one second later and acquires a fresh wake lock.
     */
    @Override
    public void onResume(){
    	super.onResume();
    	startExe();
    }
    
  
}
