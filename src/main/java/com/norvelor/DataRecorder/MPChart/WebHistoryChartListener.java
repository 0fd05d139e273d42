package com.norvelor.DataRecorder.MPChart;

/**
 * Chart selection listener for the web history fragment; both callbacks ignore the selection.
 */
class WebHistoryChartListener implements com.github.mikephil.charting.i.d {
	final WebHistoryBarChatFragment fragment;

	WebHistoryChartListener(WebHistoryBarChatFragment paramWebHistoryBarChatFragment) {
		this.fragment = paramWebHistoryBarChatFragment;
	}

	public void onNothingSelected() {
	}

	public void onValueSelected(com.github.mikephil.charting.d.o paramEntry,
			int paramInt, com.github.mikephil.charting.f.d paramHighlight) {
	}
}
