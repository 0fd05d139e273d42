/*
 * Shows one exercise's name and introduction, with a looping frame animation, for the action index
 * passed in the intent under z0. onContinueCreate fills the texts and the first frame and may
 * start a banner. onResume starts the frame loop on timehandler. onPause and onDestroy stop it by
 * sending a message to handlerStop, which removes the pending tick.
 */
package com.norvelor.HealthPlan.workout;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

// 顯示運動介紹看板
@ContentView(id = R.layout.activity_action_detail) 
public class WorkoutActionInfoActivity extends CCSupportNetworkActivity
{
	@ViewBinding(id = R.id.action_info)
	private TextView 			mInfo;
	
	@ViewBinding(id = R.id.action_guide)
	private TextView 			mGuide;
	
	@ViewBinding(id = R.id.action_imgs)
	ImageView 			mImgs;
	
	/**
	 * Row index into td_action_name, td_action_introduce and WorkoutConstants.mImgs, so all three
	 * need an entry at this index.
	 */
	@IntentArgs(key = "z0")
	int mActionId = 0;
	
	/**
	 * Index of the next frame to show; it is not reset on resume, so the animation carries on from
	 * where it paused.
	 */
	int mTimeIdx = 0;
	
	Handler timehandler = new Handler();
	Runnable timeunnable = new Runnable() {
		public void run() {
			// Once the index passes the last frame, the loop shows frame 0 and holds it for 1500
			// ms; every other frame lasts 600 ms. With three frames: 0, 1 and 2 for 600 ms each,
			// then 0 for 1500 ms, then 1, and so on.
			if(mTimeIdx >= WorkoutConstants.mImgs[mActionId].length) {
				mTimeIdx = 0;
				mImgs.setImageResource(WorkoutConstants.mImgs[mActionId][mTimeIdx]);
				timehandler.postDelayed(this, 1500);
			} else {
				mImgs.setImageResource(WorkoutConstants.mImgs[mActionId][mTimeIdx]);
				timehandler.postDelayed(this, 600);
			}
			mTimeIdx++;
		}
	};
	
	final Handler handlerStop = new Handler() {
		
		@Override
	   public void handleMessage (final Message msg)
	   {
			timehandler.removeCallbacks(timeunnable);
	    }
	};

	@Override
	protected void onContinueCreate (Bundle savedInstanceState)
	{
		super.onContinueCreate (savedInstanceState);
		
		String[] strName = getResources().getStringArray(R.array.td_action_name);
		setTitle(strName[mActionId]);
		mInfo.setText(strName[mActionId]);	
		
		strName = getResources().getStringArray(R.array.td_action_introduce);
		mGuide.setText(strName[mActionId]);
	
		mImgs.setImageResource(WorkoutConstants.mImgs[mActionId][0]);

		if(BloodApp.getInstance().mbWorkoutAD) {
			final AdView adView = (AdView)findViewById(R.id.adView);
			
			// 啟動廣告的讀取工作。
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			
			adView.setAdListener(new AdListener() {
			    @Override
			    public void onAdLoaded() {
			    	super.onAdLoaded();
			    	// The banner becomes visible only after an ad has loaded.
			    	adView.setVisibility(View.VISIBLE);
			    }
			 });
		}		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		Message msg = new Message();
    	handlerStop.sendMessage(msg);
	}

	@Override
	public void onPause() {
		super.onPause();
    	Message msg = new Message();
    	handlerStop.sendMessage(msg);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// An action with a single frame needs no loop. Otherwise the first tick comes 400 ms after
		// resuming, so frame 0 shows for 1000 ms in all.
		if(WorkoutConstants.mImgs[mActionId].length > 1) {
			timehandler.postDelayed(timeunnable, 400);
		}
    }
	
}
