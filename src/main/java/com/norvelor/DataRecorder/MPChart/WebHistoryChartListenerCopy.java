/*
 * Behaves exactly like WebHistoryChartListener: both OnChartValueSelectedListener callbacks are
 * empty, so chart selection changes trigger nothing and the stored fragment goes unread here.
 */
package com.norvelor.DataRecorder.MPChart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

class WebHistoryChartListenerCopy implements OnChartValueSelectedListener {
	final WebHistoryBarChatFragment fragment;

	WebHistoryChartListenerCopy(
			WebHistoryBarChatFragment paramWebHistoryBarChatFragment) {
		this.fragment = paramWebHistoryBarChatFragment;
	}

	public void onNothingSelected() {
	}

	public void onValueSelected(Entry paramEntry,
			int paramInt, Highlight paramHighlight) {
	}
}
