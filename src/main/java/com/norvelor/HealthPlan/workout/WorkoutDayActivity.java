/*
 * Runs one day of a workout plan whose exercises come from a JSON asset rather than from code.
 * onContinueCreate first calls getWorkoutDaysData, which reads the asset named by mDayType and
 * turns the day at mDayId into WorkoutAction entries in mArrayList. It then calls
 * initPlayTimeLenth, which sizes the phase-duration arrays from that list and picks durations by
 * the level from getLevel, and it builds the cover-flow items from the same list. The timer, masks
 * and wake lock work as on the six-pack screen: onResume calls startExe, and onPause, onDestroy
 * and pauseExe go through stopExe. A position in mArrayList, mList, mPauseTimeLenth or
 * mPlayTimeLenth refers to the same exercise.
 */
package com.norvelor.HealthPlan.workout;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.Common.Widget.ArcRectView;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.InputStream;
import java.util.ArrayList;

@ContentView(id = R.layout.activity_fast_exe) 
public class WorkoutDayActivity extends CCSupportNetworkActivity
{
	SoundPool soundPool;
	
	@ViewBinding(id = R.id.fancyCoverFlow)
	protected FancyCoverFlow mCoverFlow;

	@ViewBinding(id = R.id.xx_guide_content)
	protected TextView mGuideContent;
	
	@ViewBinding(id = R.id.xx_guide_content_ready)
	protected TextView mGuideContentReady;
	
	@ViewBinding(id = R.id.xx_exe_pre)
	protected View mBtnPre;

	@ViewBinding(id = R.id.xx_exe_next)
	protected View mBtnNext;
	
	@ViewBinding(id = R.id.xx_pause_mask)
	protected View mMaskPause;
	
	@ViewBinding(id = R.id.xx_ready_mask)
	protected View mMaskReady;
	
	@ViewBinding(id = R.id.xx_play_mask)
	protected View mMaskPlay;
	
	@ViewBinding(id = R.id.xx_ready_timer)
	protected TextView mTimerReady;
	
	@ViewBinding(id = R.id.xx_play_timer)
	protected TextView mTimerPlay;
	
	@ViewBinding(id = R.id.arc_rect_timer)
	protected  ArcRectView mArcrectView;
	
	@IntentArgs(key = "z0")
	int mDayId = 0;
	/**
	 * Serves both as the asset file name read by getWorkoutDaysData and as the key that getLevel
	 * maps to a level.
	 */
	@IntentArgs(key = "z4")
	private String mDayType = WorkoutConstants.BODY_LEVEL_1;
	@IntentArgs(key = "d5")
	String mDayTtile = "";
	@IntentArgs(key = "type")
	String mLevelType = WorkoutLevelActivity.LEVEL_TYPE_HIIT;
	
	/**
	 * The chosen day's actions in plan order; everything sized per exercise is derived from this
	 * list.
	 */
	ArrayList<WorkoutAction> mArrayList = new ArrayList<WorkoutAction>();
	
	private ArrayList<WorkoutDayItem> mList;

	ImageView mCurrentFlashView = null;
	
	/**
	 * Position of the selected exercise in mArrayList, not the difficulty level that getLevel
	 * returns.
	 */
	int mCurrentLevel = 0;
	/**
	 * The selected exercise's action: it picks the guide text from td_action_introduce and the
	 * animation frames.
	 */
	int mCurrentActionID = 0;
	boolean mState = false;
	int mStateTime = 0;
	boolean mbMute = false;
	
	final void getAdmob() {
		if (BloodApp.getInstance().mbWorkoutAD) {
			final AdView adView = (AdView)findViewById(R.id.adView);
			if (adView.getVisibility() == View.GONE) {
				
				adView.setVisibility(View.VISIBLE);
				
				// 啟動廣告的讀取工作。
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
				
				adView.setAdListener(new WorkoutDayAdListener(this, adView));
			}
		}
	}

	final void setActionBar() {
		int resid = R.drawable.titlebar_sound;
		if (mbMute) {
			resid = R.drawable.titlebar_mute;
		}
		getCCSupportActionBar().setNaviImgBtn(resid, new WorkoutMuteClickListener(this));
	}
	
	// 暫停
	final void pauseExe() {
		stopExe();
		setGuideContent();
		mMaskPause.setVisibility(View.VISIBLE);
		mMaskReady.setVisibility(View.GONE);
		mMaskPlay.setVisibility(View.GONE);
	}
	
	/**
	 * Both stay null until initPlayTimeLenth runs, and stay null if the day has no actions.
	 */
	int[] mPauseTimeLenth;
	int[] mPlayTimeLenth;
	
	int mTimeIdx = 0;
	
	final void setGuideContent(){

		// The text is picked by action id, not by position, so an action that appears twice shows
		// the same text. With six actions, size - 2 is 4: position 0 hides Previous, 5 hides Next,
		// and 1 to 4 show both.
		String strAction[] = getResources().getStringArray(R.array.td_action_introduce);
		
		mGuideContent.setText(strAction[mCurrentActionID]);
		mGuideContentReady.setText(strAction[mCurrentActionID]);
		
		mGuideContent.setVisibility(View.VISIBLE);
		mGuideContentReady.setVisibility(View.VISIBLE);
		
		if(mCurrentLevel < 1) {
			mBtnPre.setVisibility(View.INVISIBLE);
			mBtnNext.setVisibility(View.VISIBLE);
		} else if(mCurrentLevel > mArrayList.size() - 2) {
			mBtnPre.setVisibility(View.VISIBLE);
			mBtnNext.setVisibility(View.INVISIBLE);
		} else {
			mBtnPre.setVisibility(View.VISIBLE);
			mBtnNext.setVisibility(View.VISIBLE);
		}
	}
	
	Handler timehandler = new Handler();
	Runnable timeunnable = new WorkoutTickRunnable(this);
	
	final Handler handlerStop = new WorkoutDayHandler(this);
    
	private PowerManager.WakeLock mWakeLock = null;
    final void startExe () {
    	timehandler.postDelayed(timeunnable, 1000);
    	mMaskPause.setVisibility(View.GONE);

    	mWakeLock = ((PowerManager)getSystemService (Context.POWER_SERVICE)).newWakeLock(
    			PowerManager.FULL_WAKE_LOCK  
        | PowerManager.ACQUIRE_CAUSES_WAKEUP  
        | PowerManager.ON_AFTER_RELEASE, "Locked");  
		mWakeLock.acquire();
    }
    
    private void stopExe () {
    	Message msg = new Message();
        // The stop is queued as a message and runs on a later pass of the looper, not inside this
        // call.
        handlerStop.sendMessage(msg);
        
        // 螢幕解除長亮模式
		if (mWakeLock != null) {
			try {
				mWakeLock.release();
				mWakeLock = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }

    // 由課表類型取得等級索引 (0 起算)
    final int getLevel() {
    	// Each level number is shared by the body, abs, ass and leg types; for example ABS_LEVEL_4
    	// returns 3. A type that matches none of them falls through to 0, the same as level 1.
    	if(	mDayType.equals(WorkoutConstants.BODY_LEVEL_1)
    		|| mDayType.equals(WorkoutConstants.ABS_LEVEL_1)
			|| mDayType.equals(WorkoutConstants.ASS_LEVEL_1)
			|| mDayType.equals(WorkoutConstants.LEG_LEVEL_1)
    		) {
    		return 0;
    	} else if(	mDayType.equals(WorkoutConstants.BODY_LEVEL_2)
        		|| mDayType.equals(WorkoutConstants.ABS_LEVEL_2)
    			|| mDayType.equals(WorkoutConstants.ASS_LEVEL_2)
    			|| mDayType.equals(WorkoutConstants.LEG_LEVEL_2)
        		) {
        		return 1;
        } else if(	mDayType.equals(WorkoutConstants.BODY_LEVEL_3)
        		|| mDayType.equals(WorkoutConstants.ABS_LEVEL_3)
    			|| mDayType.equals(WorkoutConstants.ASS_LEVEL_3)
    			|| mDayType.equals(WorkoutConstants.LEG_LEVEL_3)
        		) {
            return 2;
        } else if(	mDayType.equals(WorkoutConstants.BODY_LEVEL_4)
            		|| mDayType.equals(WorkoutConstants.ABS_LEVEL_4)
        			|| mDayType.equals(WorkoutConstants.ASS_LEVEL_4)
        			|| mDayType.equals(WorkoutConstants.LEG_LEVEL_4)
            		) {
             return 3;
        } else if(	mDayType.equals(WorkoutConstants.BODY_LEVEL_5)
            		|| mDayType.equals(WorkoutConstants.ABS_LEVEL_5)
        			|| mDayType.equals(WorkoutConstants.ASS_LEVEL_5)
        			|| mDayType.equals(WorkoutConstants.LEG_LEVEL_5)
            		) {
             return 4;
        } else if(	mDayType.equals(WorkoutConstants.BODY_LEVEL_6)
            		|| mDayType.equals(WorkoutConstants.ABS_LEVEL_6)
        			|| mDayType.equals(WorkoutConstants.ASS_LEVEL_6)
        			|| mDayType.equals(WorkoutConstants.LEG_LEVEL_6)
            		) {
             return 5;
        }
		
		return 0;
	}
    
    /**
     * Expects a JSON array of plans, each with an optional name and an optional exercise array of
     * objects with actionId and time; only the plan at mDayId is kept. Any exception, such as a
     * missing asset, malformed JSON or an mDayId past the end, ends the load quietly and leaves
     * mArrayList with whatever was added before it.
     */
    private void getWorkoutDaysData() {
		try {
			ArrayList<WorkoutPlan> list = new ArrayList<WorkoutPlan>();
			InputStream is;
			
			is = getAssets().open(mDayType);
			
			int lenth = is.available();// 取得流的長度
			byte[] buffer = new byte[lenth];// 開啟指定長度的陣列
			// One read is relied on to fill the whole buffer sized from available().
			is.read(buffer);// 將InputStream的數據拉出來
			is.close();
			
			// The bytes are decoded with the platform default charset.
			String strJson = new String(buffer);// 將內容轉為字串
			
			JSONArray jsonarray = JSONArray.parseArray(strJson);
			for(int i=0; i<jsonarray.size(); i++) {
				JSONObject jsonobject = (JSONObject)jsonarray.get(i);
	
				WorkoutPlan exercise = new WorkoutPlan();
				if(jsonobject.getString("name") != null) {
					exercise.name = jsonobject.getString("name");
				}
				if(jsonobject.getString("exercise") != null) {
					ArrayList<WorkoutExercise> list2 = new ArrayList<WorkoutExercise>();
					
					JSONArray	jsonarray2 = JSONArray.parseArray(jsonobject.getString("exercise"));
					for(int j=0; j<jsonarray2.size(); j++) {
						WorkoutExercise exercise2 = new WorkoutExercise();

						JSONObject jsonobject2 = (JSONObject)jsonarray2.get(j);
						// Going through toString before parseInt accepts actionId as a JSON number
						// or a string: 7 and "7" both give 7.
						if(jsonobject2.get("actionId") != null) {
							exercise2.actionId = Integer.parseInt(jsonobject2.get("actionId").toString());
						}
						if(jsonobject2.get("time") != null) {
							exercise2.time = jsonobject2.get("time").toString();
						}
						
						list2.add(exercise2);
					}
					
				    exercise.exercise = list2;  
				}
			    
			    list.add(exercise);
			}
			
			String[] names = getResources().getStringArray(R.array.td_action_name);
			
			ArrayList<WorkoutExercise> list2 = list.get(mDayId).exercise;
			for(int i=0; i<list2.size(); i++) {
				WorkoutAction action = new WorkoutAction();
				action.mActionID = list2.get(i).actionId;
				// The action id indexes both td_action_name and WorkoutConstants.mImgs, so it must
				// be in range for each.
				action.mTitle = names[list2.get(i).actionId];
				action.mRate = list2.get(i).time;
				
				action.mImgIconID = WorkoutConstants.mImgs[list2.get(i).actionId][0];
				
				mArrayList.add(action);
			}
		} catch (Exception ex) {}
    }
    
    /**
     * Base play seconds follow the difficulty from getLevel: levels 0 to 1 give 20, 2 to 3 give
     * 40, 4 to 5 give 60. Actions flagged in WorkoutConstants.mUnit instead play their time value
     * plus 5. mPauseTimeLenth is 10 for the first action and 5 for each one after it. Example: a
     * level index 2 day with three actions, the second flagged with time "30", gives play {40, 35,
     * 40} and pause {10, 5, 5}.
     */
    private void initPlayTimeLenth() {
    	if(mArrayList.size() > 0) {
	    	mPlayTimeLenth = new int[mArrayList.size()];
	    	mPauseTimeLenth = new int[mArrayList.size()];
	    	
	    	int iSrc = 20;
	    	int iLev = getLevel();
	    	if(iLev < 2) {
	    		iSrc = 20;
	    	} else if(iLev < 4) {
	    		iSrc = 40;
	    	} else if(iLev < 6) {
	    		iSrc = 60;
	    	} else {
	    		iSrc = 20;
	    	}
	    	
			for(int i=0; i<mArrayList.size(); i++) {
		    	mPlayTimeLenth[i] = iSrc;
		    	
		    	if(WorkoutConstants.mUnit[mArrayList.get(i).mActionID]) {
		    		// mRate must be an integer string here; any other text throws
		    		// NumberFormatException, which this method does not catch.
		    		mPlayTimeLenth[i] = Integer.parseInt(mArrayList.get(i).mRate) + 5;
		    	}
	    		
	    		if(i == 0) {
	    			mPauseTimeLenth[i] = 10;
	    		} else {
	    			mPauseTimeLenth[i] = 5;
	    		}
			}
    	}
    }

    @Override
	protected void onContinueCreate (Bundle savedInstanceState)
	{
		super.onContinueCreate (savedInstanceState);
			
		setActionBar();
		getCCSupportActionBar().setNaviImgBtn2(R.drawable.pedometer_icon_settings, new OpenLevelClickListener(this));

		// Order matters: initPlayTimeLenth sizes its arrays from the list this call fills, and the
		// item loop below reads the same list.
		getWorkoutDaysData();
		initPlayTimeLenth();
		
		mList = new ArrayList<WorkoutDayItem>();
		
		WorkoutDayItem item;
		for(int i=0; i<mArrayList.size(); i++) {
			item = new WorkoutDayItem(this);
			item.enabled = true;
			item.title = mArrayList.get(i).mTitle;
			item.imageRes = WorkoutConstants.mImgs[mArrayList.get(i).mActionID][0];
			mList.add(item);
		}

		mCoverFlow.setAdapter(new CoverFlowAdapter(this, this, mList));
		mCoverFlow.setOnItemSelectedListener(new CoverFlowItemSelectedListener(this));

		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		soundPool.load(this, R.raw.in, 1);
		soundPool.load(this, R.raw.in2, 2);
		// The last argument of each load is a priority, not the sample id.
		soundPool.load(this, R.raw.tac, 3);

		mMaskReady.setVisibility(View.GONE);
		mMaskPlay.setVisibility(View.GONE);
		mMaskPause.setVisibility(View.GONE);
		
		mMaskReady.setOnClickListener(new PauseButtonListener2(this));
		mMaskPlay.setOnClickListener(new PauseOverlayListener(this));
		mMaskPause.setOnClickListener(new StartClickListener2(this));
		
		mBtnPre.setOnClickListener(new PrevClickListener(this));
		mBtnNext.setOnClickListener(new NextClickListener(this));

		mState = false;
		mStateTime = 0;
		mbMute = false;
		
		mCurrentLevel = 0;
		// Reads the first action, so an empty mArrayList throws IndexOutOfBoundsException here.
		mCurrentActionID = mArrayList.get(0).mActionID;
		
		int iLev = mCurrentLevel+1;
		// The position is shown counting from one, e.g. "- 1/6" for the first of six actions.
		setTitle(getString(R.string.hiit_workout) + " - " + iLev + "/" + mArrayList.size());
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		stopExe();
	}

	@Override
	public void onPause() {
		super.onPause();
		
		stopExe();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Each return to the foreground restarts the timer one second later and takes a new wake
		// lock.
		startExe ();
	}
}
