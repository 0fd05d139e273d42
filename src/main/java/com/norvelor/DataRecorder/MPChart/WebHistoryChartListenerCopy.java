package com.norvelor.DataRecorder.MPChart;

/**
 * Second chart selection listener for the same fragment; it also ignores every selection.
 */
class WebHistoryChartListenerCopy implements com.github.mikephil.charting.i.d {
	final WebHistoryBarChatFragment fragment;

	WebHistoryChartListenerCopy(
			WebHistoryBarChatFragment paramWebHistoryBarChatFragment) {
		this.fragment = paramWebHistoryBarChatFragment;
	}

	public void onNothingSelected() {
	}

	public void onValueSelected(com.github.mikephil.charting.d.o paramEntry,
			int paramInt, com.github.mikephil.charting.f.d paramHighlight) {
	}
}
