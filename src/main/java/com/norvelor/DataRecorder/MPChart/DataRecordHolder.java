/*
 * Plain holder for one row's date, time, value and result views plus a divider.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;
import android.widget.TextView;

public class DataRecordHolder {
	TextView date;
	View divider;
	TextView result;
	TextView time;
	TextView value;
}
