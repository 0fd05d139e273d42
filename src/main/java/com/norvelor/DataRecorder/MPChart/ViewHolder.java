/*
 * Holds the row subviews that FaceAdapter looks up once for each inflated row.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;
import android.widget.TextView;

public class ViewHolder {
	TextView value;
	TextView time;
	TextView result;
	View divider;
}
