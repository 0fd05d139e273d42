package com.norvelor.Common.View;

import android.view.View;

/**
 * Panel click handler for the view-built RefreshListStatusView: in ERROR with a listener present
 * it requests a reload, and otherwise it does nothing.
 */
class RefreshListStatusViewRetryListener implements View.OnClickListener {
	final RefreshListStatusView statusView;
	
	RefreshListStatusViewRetryListener(RefreshListStatusView statusView) {
		this.statusView = statusView;
	}
	
	@Override
	public void onClick(View v) {
		if (statusView.status == ListStatus.ERROR) {
			if (statusView.listener != null) statusView.listener.retryLoadingList();
		}
	}
}
