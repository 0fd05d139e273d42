/*
 * Breath measurement fragment that drives a BreathRecordThread and turns its BlowListener
 * callbacks into Handler messages for BreathHandler. The record thread is torn down in onPause and
 * rebuilt in onResume. A Timer running FrameTimerTask every mFrameTime ms is started and stopped
 * separately through startTimer and stopTimer. Both BreathHandler and FrameTimerTask are
 * constructed with this fragment, next to its public state fields and the 35 frames preloaded into
 * mDrawableArray. Measured values are saved with storeData.
 */
package com.norvelor.Measure.lungsbreathe;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonex.cardioface.ScoreResultListener;
import com.norvelor.Common.BaseFragment.CCCheckFragment;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class LungsBreatheFragment extends CCCheckFragment implements BlowListener {

	public static final int DRAW_FLASH = 1;

	ArrayList<Drawable> mDrawableArray = new ArrayList<Drawable>();
	ImageView mSwingImg;
	SoundWaveView mWaveView;
	
	int mCurImgID = 0;
	int mSkipFrame = 0;

	public final static int STATE_START = 10;
	public final static int STATE_END = 11;
	public final static int STATE_LEVEL_CHANGE = 12;

	public int mRecordState;
	public int mRecordValue;
	public int mVoiceLevel;
	public int mDelayCount;

	/**
	 * Timer period in milliseconds; 83 ms gives roughly 12 ticks per second.
	 */
	public int mFrameTime = 83;

	BreathRecordThread mRecord = null;
	Timer mTimer = null;
	private TimerTask mTimerTask = null;
	
	boolean mbShowResult = false;
	
	ScoreResultListener mCb = null;


	private TextView mShowInfo;
	
	public LungsBreatheFragment() {

	}

	/**
	 * Bound to the looper of the thread that constructs the fragment; the BlowListener callbacks
	 * below only post messages to it.
	 */
	public Handler mHandler = new BreathHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_lungs_measure, null);
		return view;
	}
	
	public void setCb(ScoreResultListener cb){
		mCb = cb;
	}



	public void setMbShowResult(boolean mbShowResult) {
		this.mbShowResult = mbShowResult;
	}
	
	

	public void setVolumeView(int icount) {
	}

	@Override
	public void onLevelChange(int imaxvol) {
		// The level travels in arg1 of a STATE_LEVEL_CHANGE message; arg2 is 0.
		Message msg = mHandler.obtainMessage(STATE_LEVEL_CHANGE, imaxvol, 0);
		msg.sendToTarget();
	}

	@Override
	public void onStartBlow() {
		mHandler.sendEmptyMessage(STATE_START);
	}

	@Override
	public void onStopBlow(int icount) {

		// The blow count travels in arg1 of a STATE_END message.
		Message msg = mHandler.obtainMessage(STATE_END, icount, 0);
		msg.sendToTarget();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stopping both here means no recording or frame ticks continue while the fragment is
		// paused.
		stopRecordThread();
		stopTimer();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resume rebuilds the record thread; the timer is only cleared here and has to be started
		// separately through startTimer.
		startRecordThread();
		stopTimer();
	}

	public void startRecordThread() {
		// Ends any previous thread first, so mRecord is null afterwards and a fresh thread is
		// always created below.
		stopRecordThread();
		if (mRecord == null) {
			mRecord = new BreathRecordThread(this);
			// StartRecordRunnable is posted to run 300 ms later on the calling thread's looper
			// rather than immediately.
			new Handler().postDelayed(new StartRecordRunnable(this), 300);
		}

		// Resets the measurement to value 0 and state STATE_END, the same state a finished blow
		// reports.
		mRecordValue = 0;
		mRecordState = STATE_END; 
	}

	public void stopRecordThread() {
		if (mRecord != null) {
			mRecord.end();
			mRecord = null;
		}
	}

	/**
	 * Lazily creates the Timer and task, then schedules the task after 5 ms and every mFrameTime
	 * ms. Calling it again while the task is already scheduled makes Timer.schedule throw
	 * IllegalStateException, which is caught and ignored, so the first schedule keeps running.
	 */
	final void startTimer() {
		if (mTimer == null) {
			mTimer = new Timer();
		}
		if (mTimerTask == null) {
			mTimerTask = new FrameTimerTask(this);
		}
		if (mTimer != null && mTimerTask != null) {
			try {
				mTimer.schedule(mTimerTask, 5, mFrameTime);
			} catch (IllegalStateException ex) {

			}
		}
	}

	/**
	 * Cancels and nulls both objects because a cancelled Timer or TimerTask cannot be scheduled
	 * again; the next startTimer builds new ones.
	 */
	final void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}


	@Override
	protected void initView(View v) {
		super.initView(v);
		mSwingImg = (ImageView)findViewById(R.id.lungs_swing);
		mShowInfo = (TextView) findViewById(R.id.show_text_info);
		mVolumeView = (ImageView) findViewById(R.id.lungs_volume);
		
		mWaveView = (SoundWaveView) findViewById(R.id.wave);
		
		// Loads drawables breath_0 through breath_34, 35 frames in all, by name; a missing name
		// makes getIdentifier return 0 and getDrawable throw.
		for (int i = 0; i <= 34; i++) {
			int drawableID = getResources().getIdentifier("breath_" + i, "drawable", getActivity().getPackageName());
			mDrawableArray.add(getResources().getDrawable(drawableID));
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
		view.invalidate();
	}

	final void storeData(int ivalue){
		String formulaDescription = "type:mobile;";
		// Saves the value as a decimal string under the lungsBreath key, with type:mobile; as the
		// formula description.
		CheckupDataManager.writeDataWithExtra(getActivity(), "lungsBreath", ivalue+"", formulaDescription);
	}

	private ImageView mVolumeView;
}
