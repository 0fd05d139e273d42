/*
 * Lists the depression questionnaire items from a string array, each starting unanswered, and
 * attaches a submit listener to the button. storeData turns a score into a normal or abnormal
 * label and saves it under "xinliYiyu". The hosting activity sets the result callback and the
 * show-result flag.
 */
package com.norvelor.Measure.xinli;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;
import com.norvelor.Common.BaseFragment.CCCheckFragment;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

import java.util.ArrayList;

public class XinliYiyuzhengFragment extends CCCheckFragment
{

	private View mSubmit;

	private ListView mListView;

	ArrayList<XinliChoice> mArrayList = new ArrayList<XinliChoice>();

	boolean mbShowResult = false;

	ScoreResultListener mCb = null;
	
	final void storeData(float score)
	{
		// Scores up to 20 count as normal, so a score of 20 stores the normal text and 21 stores
		// the abnormal one. The record carries the extra "type:mobile;".
		String result = score <= 20 ? getResources().getString(R.string.cc_data_normal) : getResources().getString(R.string.cc_data_disnormal);
		CheckupDataManager.writeDataWithExtra(getActivity(), "xinliYiyu", result, "type:mobile;");
		Toast.makeText(getActivity(), getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
	}


	@Override
	protected void initView(View view)
	{
		super.initView(view);
		mListView = (ListView) findViewById(R.id.listView);
		
		// Clearing first keeps the items from doubling if the view is created again.
		mArrayList.clear();
		
		String[] steps = getResources().getStringArray(R.array.str_quiz_yiyuzheng);

		for (int i = 0; i < steps.length; i++)
		{
			XinliChoice step = new XinliChoice();
			step.string = steps[i];
			// The value -1 marks a question as not yet answered.
			step.selected = -1;
			mArrayList.add(step);
		}
		
		XinliChoiceAdapter stepContolAdap = new XinliChoiceAdapter(getActivity(), mArrayList);
		mListView.setAdapter(stepContolAdap);
		mListView.setDivider(null);

		mSubmit = findViewById(R.id.buttonSubmit);
		mSubmit.setOnClickListener(new YiyuSubmitListener(this));
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflated without a parent; initView runs later, from onViewCreated, once the view
		// exists.
		View v = inflater.inflate(R.layout.fragment_xinli_zibizheng_list, null);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		initView(view);
		view.invalidate();
	}

	public void setCb(ScoreResultListener mCb)
	{
		this.mCb = mCb;
	}
	public void setMbShowResult(boolean flg)
	{
		this.mbShowResult = flg;
	}
	
	
	
}
