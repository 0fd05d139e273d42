/*
 * Implements MPAndroidChart's OnChartValueSelectedListener for a WebHistoryBarChatFragment, but
 * both callbacks have empty bodies, so selecting or deselecting a chart value does nothing;
 * neither method reads the stored fragment.
 */
package com.norvelor.DataRecorder.MPChart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

class WebHistoryChartListener implements OnChartValueSelectedListener {
	final WebHistoryBarChatFragment fragment;

	WebHistoryChartListener(WebHistoryBarChatFragment paramWebHistoryBarChatFragment) {
		this.fragment = paramWebHistoryBarChatFragment;
	}

	public void onNothingSelected() {
	}

	public void onValueSelected(Entry paramEntry,
			int paramInt, Highlight paramHighlight) {
	}
}
