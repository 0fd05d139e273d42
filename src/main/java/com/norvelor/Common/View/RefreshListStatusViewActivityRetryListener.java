package com.norvelor.Common.View;

import android.view.View;

/**
 * Panel click handler for the activity-built RefreshListStatusView: it calls the retry callback
 * only in ERROR with a listener set and ignores clicks in all other states.
 */
class RefreshListStatusViewActivityRetryListener implements View.OnClickListener {
	final RefreshListStatusView statusView;
	
	RefreshListStatusViewActivityRetryListener(RefreshListStatusView statusView) {
		this.statusView = statusView;
	}
	
	@Override
	public void onClick(View v) {
		if (statusView.status == ListStatus.ERROR) {
			if (statusView.listener != null) statusView.listener.retryLoadingList();
		}
	}
}
