/*
 * Runs a stepwise eye-chart test: for each symbol shown by mCheckImg the user picks one of four
 * directions, and the fragment steps between levels, records the outcome and reports it. Answers
 * reach onClickControlPannel, which updates the counters nCurStep and nErrStep, the static
 * mScoreList shared by all instances, the row of answer icons, and the level Gallery. onResume
 * resets all of this, so each resume starts a new test. A final result goes to the optional
 * ScoreResultListener, is written through CheckupDataManager, and, unless turned off, opens
 * VisionValueResultActivity.
 */
package com.norvelor.Measure.vision;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;
import com.norvelor.Common.BaseFragment.CCCheckFragment;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

public class VisionValueFragment extends CCCheckFragment {

	/**
	 * Gallery values run from 30 to 52, which is 23 entries, the same count as the two level
	 * tables.
	 */
	public static int MIN_HEIGHT = 30;
	public static int MAX_HEIGHT = 52;
	public static int DEFAULT_MALE_HEIGHT = 35;

	private View mBtnUp;
	private View mBtnDown;
	private View mBtnLeft;
	private View mBtnRight;
	
	/**
	 * The entries at matching indices pair a decimal acuity with a five-point value; for example,
	 * index 2 pairs 1f with 5.0f.
	 */
	public static float[] mTableXiaoshu = { 1.5f, 1.2f, 1f, 0.8f, 0.6f, 0.5f, 0.4f, 0.3f, 0.25f, 0.2f, 0.15f, 0.12f, 0.1f, 0.08f, 0.06f, 0.05f, 0.04f, 0.03f, 0.025f, 0.02f, 0.015f, 0.012f, 0.01f };
	public static float[] mTableDashu = { 5.2f, 5.1f, 5.0f, 4.9f, 4.8f, 4.7f, 4.6f, 4.5f, 4.4f, 4.3f, 4.2f, 4.1f, 4.0f, 3.9f, 3.8f, 3.7f, 3.6f, 3.5f, 3.4f, 3.3f, 3.2f, 3.1f, 3.0f };
	/**
	 * Returns the decimal value paired with an exact float match in mTableDashu. For example, 4.0f
	 * returns 0.1f, and any value not in the table returns 0.
	 */
	public static float getStringXiaoshu(float s) {
		for (int i = 0; i < mTableDashu.length; i++) {
			if (s == mTableDashu[i])
				return mTableXiaoshu[i];
		}
		return 0;
	}
	/**
	 * Holds one entry per level: 0 means not decided, 1 means passed and 2 means failed.
	 */
	public static int[] mScoreList = new int[mTableXiaoshu.length];

	// Correct and wrong answers counted at the current level
	int nCurStep = 0;
	int nErrStep = 0;

	private View mRootView;
	public EyeItem mCheckImg;
	public ViewGroup mCheckImgLayout;
	public ViewGroup mImgScoreList;
	private ViewGroup mControlPannel;
	boolean mClickable = true;
	private View mGuideTxt;
	protected Gallery mGallery;

	private void addToScoreList(boolean isOK) {
		ImageView img = new ImageView(getActivity());

		if (isOK) {
			img.setImageResource(R.drawable.icon_done_green);
		} else {
			img.setImageResource(R.drawable.icon_close_red);
		}

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(40, 40);
		lp.leftMargin = 10;
		lp.rightMargin = 10;

		// Index 0 puts the newest 40 by 40 px icon ahead of the earlier ones.
		mImgScoreList.addView(img, 0, lp);
	}

	private void cleanScoreList() {
		mImgScoreList.removeAllViews();
	}

	private void initData() {
		for (int i = 0; i < mTableXiaoshu.length; i++) {
			mScoreList[i] = 0;
		}

		nCurStep = 0;
		nErrStep = 0;

		cleanScoreList();
	}

	GestureDetector gestureDetector;
	private TouchCallback myOnTouchListener;

	@Override
	protected void initView(View rootView) {
		mRootView = rootView;

		mCheckImg = (EyeItem) findViewById(R.id.vision_value_check_img);
		mCheckImgLayout = (ViewGroup) findViewById(R.id.vision_value_check_img_layout);
		mImgScoreList = (ViewGroup) findViewById(R.id.vision_value_check_score);
		mBtnUp = findViewById(R.id.vision_value2_up);
		mBtnDown = findViewById(R.id.vision_value2_down);
		mBtnLeft = findViewById(R.id.vision_value2_left);
		mBtnRight = findViewById(R.id.vision_value2_right);
		mGuideTxt = findViewById(R.id.guide_info);
		mGallery = ((Gallery) findViewById(R.id.level_setting));
		
		mBtnUp.setOnClickListener(new ClickControlPannel0Listener(VisionValueFragment.this));
		mBtnDown.setOnClickListener(new ClickControlPannel2Listener(VisionValueFragment.this));
		mBtnLeft.setOnClickListener(new ClickControlPannel1Listener(VisionValueFragment.this));
		mBtnRight.setOnClickListener(new ClickControlPannel3Listener(VisionValueFragment.this));

		initAdapter();

		gestureDetector = new GestureDetectorBuilder(getActivity(), new GestureResultListener(VisionValueFragment.this)).Buile();

		myOnTouchListener = new GestureTouchForwarder(this);

		// Touch forwarding is registered only when the host is one of these two activities; any
		// other host gets none.
		if (getActivity() instanceof VisionMeasureActivity) {
			((VisionMeasureActivity) getActivity()).registerMyOnTouchListener(myOnTouchListener);
		} else if (getActivity() instanceof VisionValueActivity) {
			((VisionValueActivity) getActivity()).registerMyOnTouchListener(myOnTouchListener);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragment_vision_value_measure, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
	}

	@Override
	public void onResume() {
		super.onResume();

		initData();

		// Selection is an offset from MIN_HEIGHT, so the default of 35 selects entry 5.
		mGallery.setSelection(DEFAULT_MALE_HEIGHT - MIN_HEIGHT);

		mCheckImg.resetCheck();
	}

	protected void initAdapter() {
		VisionLevelAdapter adapter = new VisionLevelAdapter(getActivity(), MIN_HEIGHT, MAX_HEIGHT);

		mGallery.setOnItemSelectedListener(new LevelSpinnerListener(VisionValueFragment.this, adapter));

		mGallery.setAdapter(adapter);
		mGallery.setSelection(DEFAULT_MALE_HEIGHT - MIN_HEIGHT);
	}

	public void setClickable(boolean clickable) {
		mClickable = clickable;
	}

	/**
	 * Handles a direction key press; ids outside 0..3 count as wrong answers
	 */
	final void onClickControlPannel(int id) {

		if (id >= 0 && id <= 3) {
			if (!mCheckImg.isRightAnswser(id)) {
				onClickControlPannel_ErrProc();
			} else {
				// A level passes on the third correct answer in a row: the first two raise
				// nCurStep to 1 and 2 and add green icons, and any wrong answer resets nCurStep to
				// 0.
				if (nCurStep == 2) {
					if (mCheckImg.isTheBossLevel()) {
						initData();
						storeData(true);
						onShowResult(true);
					} else {
						cleanScoreList();
						mScoreList[mCheckImg.mCurLevel] = 1;
						mCheckImg.gradeLevel();

						// Converts the level to a Gallery position. At level 0 this reads
						// mTableDashu[22], which is 3.0f; times 10 that is 30, and minus
						// MIN_HEIGHT the position is 0.
						mGallery.setSelection((int) (mTableDashu[mTableDashu.length - 1 - mCheckImg.mCurLevel] * 10) - MIN_HEIGHT);

						nCurStep = 0;
						nErrStep = 0;
					}
				} else {
					nCurStep++;

					addToScoreList(true);

					mCheckImg.newStep();
				}
			}
		} else {
			onClickControlPannel_ErrProc();
		}

	}

	private void onClickControlPannel_ErrProc() {
		// Three mistakes at this level
		if (nErrStep >= 3) {
			// The test ends as failed at the lowest level, or when the level just below was
			// already passed; otherwise it drops one level.
			if (mCheckImg.mCurLevel == 0 || mScoreList[mCheckImg.mCurLevel - 1] == 1) {
				initData();

				storeData(false);
				onShowResult(false);
			} else {
				cleanScoreList();

				mScoreList[mCheckImg.mCurLevel] = 2;
				mCheckImg.reduceLevel();

				mGallery.setSelection((int) (mTableDashu[mTableDashu.length - 1 - mCheckImg.mCurLevel] * 10) - MIN_HEIGHT);

				nCurStep = 0;
				nErrStep = 0;
			}
		} else {
			nCurStep = 0;

			addToScoreList(false);

			mCheckImg.newStep();

			nErrStep++;
		}
	}

	private void onShowResult(boolean found) {
		// Notifies the listener first; the result screen opens only when mbShowResult is still
		// true.
		if (mCb != null) {
			mCb.addScore(3);
			mCb.syncResult(0, 0, mCheckImg.getResultStrXiaoshu(found));
		}
		
		
		if (mbShowResult) {
			Bundle bundle = new Bundle();
			// The result string is turned into a float for the result activity, and
			// FLAG_ACTIVITY_CLEAR_TOP is set on its intent.
			bundle.putFloat("value", Float.parseFloat(mCheckImg.getResultStrXiaoshu(found)));
	
			Intent intent = new Intent(getActivity(), VisionValueResultActivity.class);
			intent.putExtras(bundle);
			
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			startActivity(intent);
		}
	}

	private void storeData(boolean hasResult) {
		// Stored under the key "visionValue" with the extra "type:mobile;", then a short toast
		// confirms the save.
		CheckupDataManager.writeDataWithExtra(getActivity(), "visionValue", mCheckImg.getResultStrXiaoshu(hasResult), "type:mobile;");

		Toast.makeText(getActivity(), getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
	}

	private ScoreResultListener mCb = null;

	public void setCb(ScoreResultListener cb) {
		mCb = cb;
	}

	private boolean mbShowResult = true;

	public void setMbShowResult(boolean mbShowResult) {
		this.mbShowResult = mbShowResult;
	}

}
