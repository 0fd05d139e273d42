package com.norvelor.DataRecorder.MPChart;

import android.view.View;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.WaveView;

/**
 * Plain view holder for a wave list row; the adapter fills these fields.
 */
public class WaveDataHolder {
	TextView date;
	View divider;
	TextView time;
	WaveView value;
}
