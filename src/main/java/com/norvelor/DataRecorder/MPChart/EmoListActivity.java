/*
 * Shows a list of records starting from a begin date chosen by the current mode (day, week, month
 * or year), with one button per mode. The shared field mMode drives both getBeginDateByMode, which
 * feeds the adapter, and updateBtns, which highlights the active button. onCreate sets the title,
 * wires the buttons and styles them, and onResume rebuilds the list each time the screen returns.
 * reloadData and mMode are package-visible, so code outside the class can change the mode and then
 * rebuild.
 */
package com.norvelor.DataRecorder.MPChart;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.DataRecorder.NumberPadUtils;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;

import java.util.Calendar;

@ContentView(id = R.layout.activity_wave_list_history)
public class EmoListActivity extends CCSupportNetworkActivity {
	@ViewBinding(id = R.id.btn_day)
	protected TextView mBtnDay;

	@ViewBinding(id = R.id.btn_week)
	protected TextView mBtnWeek;

	@ViewBinding(id = R.id.btn_month)
	protected TextView mBtnMonth;

	@ViewBinding(id = R.id.btn_year)
	protected TextView mBtnYear;
	@ViewBinding(id = R.id.listView)
	private ListView mListView;
	private final int DAY_MODE = 1;
	private final int WEEK_MODE = 2;
	private final int MONTH_MODE = 3;
	private final int YEAR_MODE = 4;
	/**
	 * Week is the default, so the first resume lists records from seven days back.
	 */
	int mMode = WEEK_MODE;

	// Returns the start date (yyyy-MM-dd) of the period shown in the given mode.
	private String getBeginDateByMode(int mode) {
		Calendar c = Calendar.getInstance();
		// Day mode falls through every branch, leaving today's date as the begin date.
		if (mode == WEEK_MODE) {
			c.add(Calendar.DAY_OF_MONTH, -7);
		} else if (mode == MONTH_MODE) {
			// Calendar.add clamps the day when the earlier month is shorter, so the result is
			// still a valid date.
			c.add(Calendar.MONTH, -1);
		} else if (mode == YEAR_MODE) {
			c.add(Calendar.YEAR, -1);
		}
		// Calendar.MONTH is zero-based, hence the +1; January is 0 and becomes month 1.
		String tweekBeginDate = c.get(Calendar.YEAR) + "-"
				+ NumberPadUtils.LeftPad_Tow_Zero(c.get(Calendar.MONTH) + 1)
				+ "-" + NumberPadUtils.LeftPad_Tow_Zero(c.get(Calendar.DATE));
		return tweekBeginDate;
	}

	final void reloadData() {
		// A fresh adapter is built on every reload, so the list always reflects the current mode's
		// begin date.
		EmoRecordAdapter pAdapater = new EmoRecordAdapter(this,
				getBeginDateByMode(mMode));
		mListView.setAdapter(pAdapater);
		// A null divider removes the lines between rows.
		mListView.setDivider(null);
		updateBtns();
	}

	private void updateBtns() {
		// Every button is reset first so the previously active one is re-enabled and restyled;
		// only then is the current one inverted.
		mBtnDay.setEnabled(true);
		mBtnWeek.setEnabled(true);
		mBtnMonth.setEnabled(true);
		mBtnYear.setEnabled(true);

		mBtnDay.setBackgroundColor(getResources().getColor(R.color.text_white));
		mBtnWeek.setBackgroundColor(getResources()
				.getColor(R.color.text_white));
		mBtnMonth.setBackgroundColor(getResources().getColor(
				R.color.text_white));
		mBtnYear.setBackgroundColor(getResources()
				.getColor(R.color.text_white));

		mBtnDay.setTextColor(getResources().getColor(R.color.text_red));
		mBtnWeek.setTextColor(getResources().getColor(R.color.text_red));
		mBtnMonth.setTextColor(getResources().getColor(R.color.text_red));
		mBtnYear.setTextColor(getResources().getColor(R.color.text_red));

		if (mMode == DAY_MODE) {
			// The active button is disabled, so clicking the mode already shown does nothing.
			mBtnDay.setEnabled(false);
			mBtnDay.setBackgroundColor(getResources().getColor(
					R.color.text_red));
			mBtnDay.setTextColor(getResources().getColor(R.color.text_white));
		} else if (mMode == WEEK_MODE) {
			mBtnWeek.setEnabled(false);
			mBtnWeek.setBackgroundColor(getResources().getColor(
					R.color.text_red));
			mBtnWeek.setTextColor(getResources().getColor(R.color.text_white));
		} else if (mMode == MONTH_MODE) {
			mBtnMonth.setEnabled(false);
			mBtnMonth.setBackgroundColor(getResources().getColor(
					R.color.text_red));
			mBtnMonth
					.setTextColor(getResources().getColor(R.color.text_white));
		} else if (mMode == YEAR_MODE) {
			mBtnYear.setEnabled(false);
			mBtnYear.setBackgroundColor(getResources().getColor(
					R.color.text_red));
			mBtnYear.setTextColor(getResources().getColor(R.color.text_white));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String strDataEmo = getString(R.string.cc_data_emo);
		String strBodyWaveHistory = getString(R.string.cc_bodywave_history);
		setTitle(strDataEmo + " - " + strBodyWaveHistory);
		mBtnDay.setOnClickListener(new EmoModeOneListener(this));
		mBtnWeek.setOnClickListener(new EmoModeTwoListener(this));
		mBtnMonth.setOnClickListener(new EmoModeThreeListener(this));
		mBtnYear.setOnClickListener(new EmoModeFourListener(this));
		// The list itself is filled in onResume, which runs after onCreate.
		updateBtns();
	}

	@Override
	protected void onResume() {
		super.onResume();
		reloadData();
	}
}
