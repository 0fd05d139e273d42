/*
 * Full-screen activity for the two-object vision drill, drawn by a VisionTrainTwoObjectTable view.
 * It holds the countdown and timing state that TwoObjectTimerTask uses, with an arc clock, guide
 * and countdown label. onResume starts the timer one second out and takes a wake lock; onPause and
 * onDestroy message TwoObjectTimerHandler and release the lock.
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
import com.norvelor.HealthPlan.vision.View.VisionTrainTwoObjectTable;

@ContentView(id =  R.layout.activity_vision_two_object_ball)
@FullScreen
public class VisionTrainTwoObjectActivity extends CCDoctorActivity40 {

	VisionTrainTwoObjectTable  mBkg;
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
	 * Rounds to the nearest pixel: 20 dp at density 1.5 gives 30 + 0.5 = 30.5, truncated to 30.
	 */
	public static int dip2px(Context context, float dpValue) {

		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	
	/**
	 * Handler() binds to the constructing thread's looper. The task and the stop handler keep this
	 * activity as their target.
	 */
	public  VisionTrainTwoObjectActivity(){
		timehandler = new Handler();
		timeunnable = new TwoObjectTimerTask(this);

		// stops the timer task
		handlerStop = new TwoObjectTimerHandler(this);
	}
	
	private void startExe() {
		timehandler.postDelayed(timeunnable, 1000);
		PowerManager mgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The wake lock keeps the screen fully on while the drill runs and wakes it when acquired.
		mWakeLock = mgr.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "Locked");
		mWakeLock.acquire();

		
	}
	private void stopExe() {
		Message msg = new Message();
		handlerStop.sendMessage(msg);
		mState =  false;

		// Nulling after release makes the second stopExe call (onPause then onDestroy) a no-op for
		// the lock.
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

        mBkg = (VisionTrainTwoObjectTable)findViewById(R.id.cc_bkg);
        mClock =  (ArcView)findViewById(R.id.arcview_vision);
        mTimeBack = (TextView)findViewById(R.id.cc_time_dao);
        mGuide =  (View)findViewById(R.id.cc_guide);
        
        // Equal start and end angles at -90 give an empty arc at the top.
        mClock.setDegreeFrom(-90);
        mClock.setDegreeTo(-90);
        // stopExe also sets mState to false but leaves mStateTime as it is. After a pause and
        // resume, the drill re-enters the countdown phase with the count it had.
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
     * Every resume posts a new first tick one second out and acquires a new wake lock.
     */
    @Override
    public void onResume(){
    	super.onResume();
    	startExe();
    }
    
  
}
