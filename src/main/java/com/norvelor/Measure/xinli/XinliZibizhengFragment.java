/*
 * Presents the Zibi quiz as a list built from two parallel string arrays, one QuizItem per
 * statement, with ZibiItemClickListener toggling items and ZibizhengSubmitClickListener attached
 * to the submit button. storeData saves a normal or abnormal label for a total; setCb and
 * setMbShowResult store host settings in package-visible fields.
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

public class XinliZibizhengFragment extends CCCheckFragment
{
	private ListView mListView;
	private View mSubmit;
	ArrayList<QuizItem> mArrayList = new ArrayList<QuizItem>();
	boolean mbShowResult = false;
	ScoreResultListener mCb = null;
	
	/**
	 * Totals of 26 or less store the normal label, higher ones the abnormal label; e.g. 26 is
	 * normal, 27 abnormal. Saved with extra "type:mobile;" and confirmed by a short toast.
	 */
	final void storeData(int totalscore)
	{
		String status = totalscore <= 26 ? getResources().getString(R.string.cc_data_normal) : getResources().getString(R.string.cc_data_disnormal);
		CheckupDataManager.writeDataWithExtra(getActivity(), "xinliZibi", status, "type:mobile;");
		Toast.makeText(getActivity(), getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
	}
	
	@Override
	protected void initView(final View parent)
	{
		super.initView(parent);
		mListView = (ListView)findViewById(R.id.listView);
		// Cleared first so rebuilding the view does not append a second copy of every item.
		mArrayList.clear();
		final String str[] = getResources().getStringArray(R.array.str_quiz_zibizheng);
		final String key[] = getResources().getStringArray(R.array.str_quiz_zibizheng_key);
		// Checked only when assertions are enabled; otherwise a shorter key array makes key[i]
		// throw in the loop, and extra keys are ignored.
		assert str.length == key.length;
		for (int i = 0; i < str.length; i++)
		{
			QuizItem item = new QuizItem();
			item.string = str[i];
			// Each key must parse as an int, or NumberFormatException is thrown.
			item.value = Integer.parseInt(key[i]);
			item.selected = false;
			mArrayList.add(item);
		}
		XinliQuizListAdapter adapter = new XinliQuizListAdapter(getActivity(), mArrayList);
		mListView.setAdapter(adapter);
		mListView.setDivider(null);
		mListView.setOnItemClickListener(new ZibiItemClickListener(this, adapter));
		mSubmit = findViewById(R.id.buttonSubmit);
		mSubmit.setOnClickListener(new ZibizhengSubmitClickListener(this));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragment_xinli_zibizheng_list, null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		initView(view);
		view.invalidate();
	}

	public void setCb(ScoreResultListener cb)
	{
		mCb = cb;
	}

	public void setMbShowResult(boolean showResult) {
		mbShowResult = showResult;
	}
}
