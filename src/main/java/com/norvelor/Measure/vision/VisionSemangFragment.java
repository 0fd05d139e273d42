/*
 * Runs a five-round picture test. restartTest clears the answers, draws five distinct picture
 * names and shows round 0. gotoStep then sets the picture, the ten and digit pickers, the arrows
 * and the step dots for whichever round is chosen. getScore and setStepState compare mAnswerArray
 * with mImageArray through isIntEqualString, and the listener objects built in initView each
 * receive this fragment. Going to round 5 ends the test: the result is stored locally, then either
 * reported to the attached ScoreResultListener or sent as extras to VisionSemangResultActivity.
 */
package com.norvelor.Measure.vision;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;
import com.norvelor.Common.BaseFragment.CCCheckFragment;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

import java.util.Arrays;
import java.util.Random;

public class VisionSemangFragment extends CCCheckFragment {
	
	private ImageView mCurImage;
	
	private NumberPicker mNumberPickerTen,mNumberPickerDigit;
	private View mIgnorBtn,mEnterBtn;
	private View mPreArrow,mNextArrow;
	
	/**
	 * Round currently shown, 0 to 4; gotoStep sets it.
	 */
	int mCurStep = 0;
	/**
	 * Entered number per round, with 0 meaning not answered yet; gotoStep splits it across the two
	 * pickers, so 42 sets ten to 4 and digit to 2.
	 */
	int mAnswerArray[] = new int[5];
	/**
	 * Picture name per round; restartTest empties it before each draw, so the duplicate check in
	 * generateImageArray does not see the previous round's names.
	 */
	private String[] mImageArray = new String[5];
	
	private ViewGroup [] mStepArray = new ViewGroup [5];
    /**
     * Step container ids in round order; their count bounds the loops in initView and
     * setStepState.
     */
    static final int [] mStepTopIds = {R.id.semang_step_1_top ,R.id.semang_step_2_top ,R.id.semang_step_3_top ,R.id.semang_step_4_top ,R.id.semang_step_5_top};
	
	
	// 继承回调接口   
    private ScoreResultListener mCb = null;
    
	public VisionSemangFragment() {
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
		view.invalidate();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_vision_semang_measure, null);
		
		return view;
	}
	
	@Override  
    public void onResume() {  
        super.onResume();
        // Each return to the fragment starts a fresh test with new pictures and cleared answers.
        restartTest();
    }
	

	private void generateImageArray() {
		// Twenty names; isIntEqualString accepts the number before any underscore as the right
		// answer.
		String imgFileName[] = { 
				
				 "2_2","2", "5_2", "5", "6_2", "6", "7", "8", "12", "15", "16", 
				 "18", "29", "42_2", "42", "57_2", "57", "74_2", "74", "96"
				};
		int len = imgFileName.length;
		// Draws five distinct names by rejection: while the drawn name is already in mImageArray,
		// the index is drawn again, which ends because 20 names exceed 5 slots.
		for ( int i = 0 ; i < 5; i++ ) {
			Random rand = new Random();
			int usrNum = rand.nextInt(imgFileName.length);
			
			while (Arrays.asList(mImageArray).contains(imgFileName[usrNum])) {
				usrNum = rand.nextInt(imgFileName.length);
			}
			mImageArray[i] = imgFileName[usrNum];
		}
	}
	
	private View.OnClickListener mEnterBtnClick = new VisionSemangNextCheckedClickListener (this);
	final void gotoStep(int pos){
		try {
			// Position 5 is one past the last round and finishes the test; the data is stored
			// before either result path.
			if ( pos == 5 ) {
				storeCheckData();
				if (mCb != null ){
					// Only a perfect score of 100 counts as normal.
					String strData = getScore() == 100 ?
							getResources().getString(R.string.cc_data_normal):
								getResources().getString(R.string.cc_data_disnormal);
					mCb.syncResult(0,0,strData);
					mCb.addScore(3);
				} else {
					// 跳转到结果页面
					Bundle mBundle = new Bundle();
					// These three keys are the ones VisionSemangResultActivity reads back.
					mBundle.putInt("value", getScore());
					mBundle.putStringArray("key",mImageArray);    
					mBundle.putIntArray("answer",mAnswerArray);
					
					Intent newAct = new Intent(getActivity(), VisionSemangResultActivity.class);
					newAct.putExtras(mBundle);
					
					newAct.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//如果这个ACTIVITY在任务栈里存着，那么会把位于它上面的ACTIVITY全部干掉
		            
		            startActivity(newAct);
				}
				
			} else if ( pos >= 0 && pos <= 4 ){
				if ( pos < 5 ) {
					// The ten picker shows only for two-digit names, e.g. '12' or '42_2'; '7' or
					// '2_2' hide it.
					if (!isTwoBits(mImageArray[pos])){
						mNumberPickerTen.setVisibility(View.GONE);
					} else {
						mNumberPickerTen.setVisibility(View.VISIBLE);
					}
				}
				mCurStep = pos;
				if ( pos > 0 ) {
					mPreArrow.setVisibility(View.VISIBLE);
				} else {
					mPreArrow.setVisibility(View.INVISIBLE);
				}
				if ( pos < 4 ) {
					mNextArrow.setVisibility(View.VISIBLE);
				} else {
					mNextArrow.setVisibility(View.INVISIBLE);
				}
				// Looks up the drawable at run time by the prefix plus the picture name;
				// getIdentifier returns 0 for an unknown name.
				int id = getResources().getIdentifier("daltonismo"+mImageArray[pos], "drawable", getActivity().getPackageName());
				mCurImage.setImageResource(id);
				// An answered round restores its number, e.g. 57 gives ten 5 and digit 7; an
				// unanswered one resets both pickers to 5.
				if (mAnswerArray[pos] != 0){
					mNumberPickerTen.setValue(mAnswerArray[pos]/10);
					mNumberPickerDigit.setValue(mAnswerArray[pos]%10);
				} else {
					mNumberPickerTen.setValue(5);
					mNumberPickerDigit.setValue(5);
				}
				// Repaints all five dots with this round marked.
				setStepState(pos);
				
			}
		} catch (Exception e) {
		}
		
	}
	
	/**
	 * Returns true when the picture name starts with the number, and "_" is appended when the name
	 * has one. For example, 42 matches "42_2" and 2 matches "2"; 1 does not match "12".
	 */
	public static boolean isIntEqualString (String _imgStr, int _usrNum) {
		boolean ret = false;
		boolean hasTwoBit ;
		String usrNumStr = "";
		if (_imgStr.contains("_")){
			hasTwoBit = true; 
		} else {
			hasTwoBit = false;
		}
		if (hasTwoBit) {
			usrNumStr = Integer.toString(_usrNum)+"_";
		} else {
			usrNumStr = Integer.toString(_usrNum);
		}
		
		
		// With an underscore a prefix match suffices, so 42 passes '42_2' through '42_' while 4
		// fails; without one the whole name must equal the number.
		ret = hasTwoBit ? _imgStr.startsWith(usrNumStr) : _imgStr.equals(usrNumStr);
		
		return ret;
	}
	
	private boolean isTwoBits(String testImg){
		boolean ret = true;
		
		// True when the number part has two characters: length 2 with no underscore, or an
		// underscore at index 2, so '12' and '74_2' pass while '8' and '6_2' do not.
		int pos = testImg.indexOf('_');
		if (pos == -1){
			if (testImg.length() != 2 )
				ret = false;
		} else {
			if ( pos != 2) 
				ret = false;
		}
		
		return ret;
	}
	
	private void restartTest(){
		for (int i = 0; i < mAnswerArray.length; i++ ) {
			mAnswerArray[i] = 0;
		}
		for (int i = 0; i < mImageArray.length; i++ ) {
			mImageArray[i] = "";
		}
		generateImageArray();
		gotoStep(0);
	}
	
	private void setStepState(int curPos){
		for (int i = 0; i < mStepTopIds.length; i++){
			// The first child of each step container is its dot image.
			ImageView curStep = (ImageView)((ViewGroup)mStepArray[i]).getChildAt(0);
			if (curStep != null ){
				// A correct answer wins; an unanswered 0 gets the current-style dot and any other
				// number the wrong one.
				if (isIntEqualString(mImageArray[i], mAnswerArray[i])) {
					curStep.setImageResource(R.drawable.dot_steps_right);
				} else if ( mAnswerArray[i] == 0) {
					curStep.setImageResource(R.drawable.dot_steps_current);
				} else {
					curStep.setImageResource(R.drawable.dot_steps_wrong);
				}
				// The shown round overrides its earlier state with the finished-style dot.
				if ( i == curPos ) {
					curStep.setImageResource(R.drawable.dot_steps_finished);
				}
			}
		}
	}
	
	private View.OnClickListener mStepClick = new VisionSemangStepClickListener(this);
	
	private void storeCheckData() {
		String strData =getScore() == 100 ?
				getResources().getString(R.string.cc_data_normal): 
				getResources().getString(R.string.cc_data_disnormal);
		// Saved under the key visionSemang with the normal or abnormal text and a fixed extra
		// string.
		CheckupDataManager.writeDataWithExtra(getActivity(), "visionSemang", strData, "type:mobile;");
		Toast.makeText(getActivity(), getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
	}

	private View.OnClickListener mIgnorBtnClick = new VisionSemangSkipClickListener (this );
	
	public int getScore () {
		int ret = 0;
		// Adds 20 per correct round, so five rounds give 0 to 100 in steps of 20; three matches
		// give 60.
		for (int i = 0; i < mImageArray.length; i++ ) {
			
			if (isIntEqualString(mImageArray[i], mAnswerArray[i])) {
				ret += 20;
			}
		}
		return ret;
	}
	
	public String getUsrInput (){
		String ret = "";
		boolean hasTwoBit = false;
		// The ten picker counts only while visible: ten 4 and digit 2 give "42", a hidden ten
		// gives "2", and ten 0 with digit 7 gives "07".
		if (mNumberPickerTen.getVisibility() == View.VISIBLE ){
			hasTwoBit = true; 
		}
		if (hasTwoBit) {
			ret += mNumberPickerTen.getValue();
		}
		ret += mNumberPickerDigit.getValue();
		return ret;
	}

	public void setCb(ScoreResultListener _cb) {
		// With a callback set, finishing reports through it instead of opening the result
		// activity.
		mCb = _cb;
	}
	
	@Override
	protected void initView(View view){
		super.initView(view);
		
		mCurStep = 0;
		
		// Each step container gets the shared step listener.
		for ( int i = 0; i < mStepTopIds.length; i++){
			mStepArray[i] = (ViewGroup) findViewById(mStepTopIds[i]);
			mStepArray[i].setOnClickListener(mStepClick);
			
		}
		
		mPreArrow = findViewById(R.id.pre_btn);
		mNextArrow = findViewById(R.id.next_btn);
		
		mCurImage = (ImageView) findViewById(R.id.semang_img);
		
		mIgnorBtn = findViewById(R.id.ignor_btn);
		mEnterBtn = findViewById(R.id.enter_btn);
		
		mNumberPickerTen = (NumberPicker) view.findViewById(R.id.number_picker_ten);
		// Both pickers span 0 to 9; blocking descendant focus stops the inner text field from
		// taking focus.
		mNumberPickerTen.setMaxValue(9);  
		mNumberPickerTen.setMinValue(0);
		mNumberPickerTen.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);  
		
		mNumberPickerDigit = (NumberPicker) view.findViewById(R.id.number_picker_digit);
		mNumberPickerDigit.setMaxValue(9);  
		mNumberPickerDigit.setMinValue(0);
		mNumberPickerDigit.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);  
		
		mIgnorBtn.setOnClickListener(mIgnorBtnClick);
		mPreArrow.setOnClickListener(new VisionSemangPrevClickListener (this));
		mNextArrow.setOnClickListener(new VisionSemangNextClickListener (this));
		mEnterBtn.setOnClickListener(mEnterBtnClick);
		
		// Runs last because gotoStep needs the pickers, arrows and image found above; onResume
		// then runs it again.
		restartTest();
	}
}
