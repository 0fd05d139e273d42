/*
 * Shows a two-choice question whose state is mAnswer: 0 for none, or 1 or 2 for the chosen option,
 * with 2 recorded as normal. onResume clears the choice and re-enables both options, and
 * updateRadioGrp draws the check icons to match. showResult goes no further until 1 or 2 is
 * chosen. A valid answer is saved locally, then either reported to the attached
 * ScoreResultListener or passed to VisionSeruoResultActivity.
 */
package com.norvelor.Measure.vision;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;
import com.norvelor.Common.BaseFragment.CCCheckFragment;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

public class VisionSeruoFragment extends CCCheckFragment {
	
	/**
	 * Only 1 and 2 count as answers; any other value makes showResult prompt for a choice.
	 */
	public int mAnswer ;
	
	private TextView mRadio1,mRadio2;
	private View mCommit;
	
	// 继承回调接口   
    private ScoreResultListener mCb = null;
    private boolean mbShowResult = false;
	
	private void storeData(){
		// Stored under the key visonSeruo; answer 2 maps to the normal text, any other to
		// abnormal.
		String answer =mAnswer == 2 ? 
					getResources().getString(R.string.cc_data_normal) : getResources().getString(R.string.cc_data_disnormal);
		CheckupDataManager.writeDataWithExtra(getActivity(), "visonSeruo", answer, "type:mobile;");
		Toast.makeText(getActivity(), getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
	}
	public VisionSeruoFragment() {
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		
		mRadio1 = (TextView) findViewById(R.id.answer_1);
		mRadio2 = (TextView) findViewById(R.id.answer_2);
		mCommit = findViewById(R.id.commit); 
		
		mRadio1.setOnClickListener(new SeruoOption1ClickListener (this));
		mRadio2.setOnClickListener(new SeruoOption2ClickListener (this));
		mCommit.setOnClickListener(new SeruoShowResultClickListener (this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		View view = inflater.inflate(R.layout.fragment_vision_seruo_measure, null);
		
		return view;
	}
	
	@Override  
    public void onResume() {  
        super.onResume();
        // Runs after onViewCreated has called initView, so the option views exist; each resume
        // starts with no choice.
        mAnswer = 0;
        updateRadioGrp();
        mRadio1.setEnabled(true);
        mRadio2.setEnabled(true);
    }
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
		view.invalidate();
	}

	public void setCb(ScoreResultListener _cb) {
		mCb = _cb;
	}
	
	public void setMbShowResult(boolean mbShowResult) {
		this.mbShowResult = mbShowResult;
	}
	
	public void showResult(){
		
		String answer ;
    	// Zero or any other value outside 1 and 2 only shows a prompt and stores nothing.
    	if ( this.mAnswer != 1 &&
    			this.mAnswer != 2 ) { 
    		Toast.makeText(getActivity(), getResources().getString(R.string.cc_measure_check_seruo_select_answer), Toast.LENGTH_LONG).show();
    	} else {
    		// Saved before either result path, so the record exists even when the callback handles
    		// the display.
    		this.storeData();
    		answer = mAnswer == 2 ? 
    				getResources().getString(R.string.cc_data_normal) : getResources().getString(R.string.cc_data_disnormal);
    		if (mCb != null){
    			// Adds a score of 1, then reports the label through syncResult.
    			mCb.addScore(1);
    			mCb.syncResult(0,0,answer);
    		} else {
    			// 跳转到结果页面
    			Bundle mBundle = new Bundle();
    			// The result activity receives the label text, not the number.
    			mBundle.putString("value", answer);
    			Intent newAct = new Intent(getActivity(), VisionSeruoResultActivity.class);
    			newAct.putExtras(mBundle);
    			
    			newAct.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//如果这个ACTIVITY在任务栈里存着，那么会把位于它上面的ACTIVITY全部干掉
    			
    			startActivity(newAct);
    		}
    		
    	}
	}
	
	public void updateRadioGrp(){
		Drawable iconSelected = this.getActivity().getResources().getDrawable(R.drawable.checkbox_red_select_35);
		// setCompoundDrawables draws with each drawable's own bounds, so every icon is sized to
		// its minimum size first.
		iconSelected.setBounds(0, 0, iconSelected.getMinimumWidth(), iconSelected.getMinimumHeight());

		Drawable iconNotSelected = this.getActivity().getResources().getDrawable(R.drawable.checkbox_red_unselect);
		iconNotSelected.setBounds(0, 0, iconNotSelected.getMinimumWidth(), iconNotSelected.getMinimumHeight());
		// A choice of 1 or 2 marks that option and clears the other; anything else clears both.
		if (mAnswer == 1){
			mRadio1.setCompoundDrawables(iconSelected, null, null, null);
			mRadio2.setCompoundDrawables(iconNotSelected, null, null, null);
		} else if (mAnswer == 2){
			mRadio2.setCompoundDrawables(iconSelected, null, null, null);
			mRadio1.setCompoundDrawables(iconNotSelected, null, null, null);
		} else {
			mRadio1.setCompoundDrawables(iconNotSelected, null, null, null);
			mRadio2.setCompoundDrawables(iconNotSelected, null, null, null);
		}
	}
}
