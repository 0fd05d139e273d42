/*
 * Holds the wave row's subviews that WaveDataAdapter looks up once for each inflated row.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.WaveView;

public class WaveDataHolder {
	WaveView value;
	TextView date;
	TextView time;
	View divider;
}
