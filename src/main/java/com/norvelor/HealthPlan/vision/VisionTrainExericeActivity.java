/*
 * Plays a four-part guided exercise in which each part has its own picture in mBall and its own
 * narration clip from the assets, and previous and next buttons move between parts. A playTitleN
 * call first stops the running timer and player and records the part number. It then updates the
 * buttons and picture and plays that part's clip with a part-specific completion listener.
 * playContent plays a separate clip and restarts the timer and wake lock. mediaPlayer, mNumber and
 * mTitleID are shared with the same-package timer, handler and listener helpers, all of which are
 * built with this activity.
 */
package com.norvelor.HealthPlan.vision;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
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

import java.io.IOException;

@FullScreen
@ContentView(id = R.layout.activity_vision_exerice)
public class VisionTrainExericeActivity extends CCDoctorActivity40 
{
    ImageView  	mBall;
    ArcView  		mClock;
    
    View mGuide;
    TextView mTimeBack; 
    
    /**
     * These are the previous and next buttons; updateIndicator hides whichever one has no part to
     * move to.
     */
    private View  	mPre;
    private View  	mNext;
	
    MediaPlayer mediaPlayer = null;
    
    final int getSndLenth()
    {
    	return 29;
    }
    
    /**
     * Index of the part now playing: 0 until a playTitle method runs, then 1 to 4.
     */
    int mTitleID = 0;
	
	private void setBgImg1()
	{
		mBall.setImageResource(R.drawable.zayan_ex1);
		mBall.invalidate();
	}
	
	private void setBgImg2()
	{
		mBall.setImageResource(R.drawable.zayan_ex2);
		mBall.invalidate();
	}
	
	private void setBgImg3()
	{
		mBall.setImageResource(R.drawable.zayan_ex3);
		mBall.invalidate();
	}
	
	private void setBgImg4()
	{
		mBall.setImageResource(R.drawable.zayan_ex4);
		mBall.invalidate();
	}
	 
	boolean mState = false;
	int mStateTime = 0;
	int mNumber = 0;
	
	private PowerManager.WakeLock mWakeLock = null;
	Handler timehandler = new Handler();
	Runnable timeunnable = new ExerciseTimerTask(this);
	final Handler handlerStop = new ExerciseTimerHandler(this);

	@SuppressLint("Wakelock")
	private void startExe() 
	{
		timehandler.postDelayed(timeunnable, 1000); 
		PowerManager	pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "Locked");
		mWakeLock.acquire();
	}
 	
	/**
	 * Package-private and final rather than private, so helpers in the package can call it; unlike
	 * the sibling screens, it resets mNumber instead of mState.
	 */
	final void stopExe() 
	{	
		Message message = new Message();  
	    handlerStop.sendMessage(message);
		mNumber = 0;
		
		// Releasing and nulling the player frees its native resources and leaves the field null,
		// so the next play call starts from a fresh instance.
		if(mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}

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
		mClock = (ArcView) this.findViewById(R.id.arcview_vision); 
		
		mTimeBack = (TextView) findViewById(R.id.cc_time_dao); 
		mGuide = findViewById(R.id.cc_guide);
		
		mPre = findViewById(R.id.cc_pre);
		mNext = findViewById(R.id.cc_next);
		// The screen starts on the first part, so the previous button is hidden here to match
		// updateIndicator's rule for mTitleID below 2.
		mPre.setVisibility(View.INVISIBLE);
		
		
		mClock.setDegreeFrom(-90);
		// Unlike the other vision screens, the arc ends start one degree apart here, at -90 and
		// -89, and each playTitle call resets the end back to -89.
		mClock.setDegreeTo(-89);
		
		setBgImg1();
	 
		mPre.setOnClickListener(new ExercisePreviousClickListener(this));
		mNext.setOnClickListener(new ExerciseNextClickListener(this));
		
    	mState = false;
		mStateTime = 0;
		mTimeBack.setText("3");
		
		if(BloodApp.getInstance().mbWorkoutAD)
		{
			AdView adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();  
			adView.loadAd(adRequest);
			adView.setAdListener(new ExerciseAdListener(this, adView));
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
 
	public void playContent() 
    {
        AssetManager am = getAssets();
        
        try {
              // openFd works only on assets stored uncompressed in the package; if it or any later
              // step throws IOException, the catch only prints the stack trace and nothing plays.
              AssetFileDescriptor afd = am.openFd("snd/cc_1234.mp3");                                
              mediaPlayer = new MediaPlayer();
              // The descriptor covers the containing file, so the start offset and length select
              // just this asset's bytes.
              mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
              mediaPlayer.prepare();
              mediaPlayer.start();

              // The timer and wake lock start only after playback has begun; if an earlier step
              // throws, startExe is skipped.
              startExe();
              mediaPlayer.setOnCompletionListener(new ExerciseTitleCompletionListener(this));
              } 
              catch (IOException e) {
                  e.printStackTrace();
              }
    }
   
    public void playTitle1() 
    {
        AssetManager am = getAssets();
        
        mTitleID = 1;
        mNumber = 0;
    	mClock.setDegreeTo(-89);
    	mClock.invalidate();
    	// stopExe has to run before the new player is created, because it releases the previous
    	// player and nulls the field, so the earlier narration stops before this one starts.
    	stopExe();
    	// Runs after mTitleID is set, so the buttons reflect the new part.
    	updateIndicator();
		setBgImg1();
		
        try {
              AssetFileDescriptor afd = am.openFd("snd/cc_eye_diyijie.mp3");
              mediaPlayer = new MediaPlayer();
              mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
              mediaPlayer.prepare();
              mediaPlayer.start();
              // Each part passes its own completion listener class, which fires when this clip
              // finishes.
              mediaPlayer.setOnCompletionListener(new ExerciseContentCompletionListener(this));
              } 
              catch (IOException e) {
                  e.printStackTrace();
              }
    }
    
    public void playTitle2() 
    {
        AssetManager am = getAssets();
        
        mTitleID = 2;
        mNumber = 0;
    	mClock.setDegreeTo(-89);
    	mClock.invalidate();
    	stopExe();
    	updateIndicator();
		setBgImg2();
		
        try {
              AssetFileDescriptor afd = am.openFd("snd/cc_eye_dierjie.mp3");
              mediaPlayer = new MediaPlayer();
              mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
              mediaPlayer.prepare();
              mediaPlayer.start();
              mediaPlayer.setOnCompletionListener(new ExerciseContentCompletionListener2(this));
              } 
              catch (IOException e) {
                  e.printStackTrace();
              }
    }
    
    public void playTitle3() 
    {
        AssetManager am = getAssets();
        
        mTitleID = 3;
    	mClock.setDegreeTo(-89);
    	mClock.invalidate();
        mNumber = 0;
    	stopExe();
    	updateIndicator();
		setBgImg3();
		
        try {
              AssetFileDescriptor afd = am.openFd("snd/cc_eye_disanjie.mp3");
              mediaPlayer = new MediaPlayer();
              mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
              mediaPlayer.prepare();
              mediaPlayer.start();
              mediaPlayer.setOnCompletionListener(new ExerciseContentCompletionListener3(this));
              } 
              catch (IOException e) {
                  e.printStackTrace();
              }
    }
    
    public void playTitle4() 
    {
        AssetManager am = getAssets();

        mTitleID = 4;
    	mClock.setDegreeTo(-89);
    	mClock.invalidate();
        mNumber = 0;
    	stopExe();
    	updateIndicator();
		setBgImg4();
		
        try {
              AssetFileDescriptor afd = am.openFd("snd/cc_eye_disijie.mp3");
              mediaPlayer = new MediaPlayer();
              mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
              mediaPlayer.prepare();
              mediaPlayer.start();
              mediaPlayer.setOnCompletionListener(new ExerciseContentCompletionListener4(this));
              } 
              catch (IOException e) {
                  e.printStackTrace();
              }
    }
    
    public void updateIndicator()
	{
		// Parts 0 and 1 show only the next button, part 4 shows only the previous button, and
		// parts 2 and 3 show both; for example, after playTitle3 mTitleID is 3, so the else branch
		// shows both buttons.
		if(mTitleID < 2)
		{
	    	mPre.setVisibility(View.INVISIBLE);
	    	mNext.setVisibility(View.VISIBLE);
		}
		else if(mTitleID > 3)
		{
	    	mPre.setVisibility(View.VISIBLE);
	    	mNext.setVisibility(View.INVISIBLE);
		}
		else
		{
	    	mPre.setVisibility(View.VISIBLE);
	    	mNext.setVisibility(View.VISIBLE);
		}
		
		mPre.invalidate();
		mNext.invalidate();
	}
}
