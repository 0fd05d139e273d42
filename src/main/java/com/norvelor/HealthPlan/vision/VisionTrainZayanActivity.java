/*
 * Full-screen activity for the blink drill, using a ball image with a cover image over it. It
 * holds the shared state that ZayanTimerTask updates on each tick. It also loads fast show and
 * hide animations, each with its own listener. onResume starts the timer and a wake lock; onPause
 * and onDestroy stop it through ZayanTimerHandler and release the lock. A banner ad is loaded only
 * when the app's workout-ad flag is set.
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

@ContentView(id =  R.layout.activity_vision_zayan)
@FullScreen
public class VisionTrainZayanActivity extends CCDoctorActivity40 {

	private ImageView  mBall;
	ImageView mBallCover;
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
	 * Rounds dp to the nearest pixel: 8 dp at density 2.0 gives 16.5, truncated to 16.
	 */
	public static int dip2px(Context context, float dpValue) {

		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	
	/**
	 * The handlers are built with the activity, so they attach to the constructing thread's looper
	 * and keep this activity for as long as they live.
	 */
	public  VisionTrainZayanActivity(){
		timehandler = new Handler();
		timeunnable = new ZayanTimerTask(this);

		// stops the timer task
		handlerStop = new ZayanTimerHandler(this);
	}
	
	private void startExe() {
		timehandler.postDelayed(timeunnable, 1000);
		PowerManager mgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen lit during the drill; ACQUIRE_CAUSES_WAKEUP turns it on
		// at acquire.
		mWakeLock = mgr.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "Locked");
		mWakeLock.acquire();

		
	}
	private void stopExe() {
		Message msg = new Message();
		handlerStop.sendMessage(msg);
		mState =  false;

		// The lock is released and nulled only once, so a second stopExe from onDestroy after
		// onPause does not touch it again.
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

        mBall = (ImageView)findViewById(R.id.cc_ball);
        mBallCover = (ImageView)findViewById(R.id.cc_ball_close);
        mClock =  (ArcView)findViewById(R.id.arcview_vision);
        mTimeBack = (TextView)findViewById(R.id.cc_time_dao);
        mGuide =  (View)findViewById(R.id.cc_guide);
        
        // Both arc ends sit at -90 degrees, so the clock starts empty.
        mClock.setDegreeFrom(-90);
        mClock.setDegreeTo(-90);
        
        // The fast variants are used for both animations. The hide animation carries
        // ZayanCoverHideListener and the show animation carries ZayanCoverRepeatListener.
        mAnimationHide = AnimationUtils.loadAnimation(this,R.anim.anni_hide_fast);
        mAnimationHide.setAnimationListener(new ZayanCoverHideListener(this));
       
        mAnimationShow = AnimationUtils.loadAnimation(this,R.anim.anni_show_fast);
        mAnimationShow.setAnimationListener(new ZayanCoverRepeatListener(this));

        // Starts in the countdown phase with "3" shown. stopExe later clears mState but keeps
        // mStateTime, so a resumed drill counts down again from the stored count.
        mState =  false;
        mStateTime =  0;
        mTimeBack.setText("3");
        
		// The banner loads only when the app-wide flag is set, and its AdView is passed to
		// ZayanAdListener.
		if( BloodApp.getInstance().mbWorkoutAD ) {
			AdView adView = (AdView)this.findViewById(R.id.adView);
	        AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			adView.setAdListener(new ZayanAdListener(this, adView));
		}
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
     * Each resume posts a tick one second out and acquires a new wake lock, pairing with the
     * release in onPause.
     */
    @Override
    public void onResume(){
    	super.onResume();
    	startExe();
    }
    
   
  
}
