/*
 * Holds the value, time and date TextViews and the divider of one row.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;
import android.widget.TextView;

public class HistoryViewHolder {
    TextView value;
    TextView time;
    TextView date;
    View divider;
}
