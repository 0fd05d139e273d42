/*
 * Click handler on the ListStatusView panel: in ERROR with a listener set it asks for the list to
 * be loaded again, otherwise it does nothing.
 */
package com.norvelor.Common.View;

import android.view.View;

class ListStatusViewRetryListener implements View.OnClickListener {
	final ListStatusView statusView;
	
	ListStatusViewRetryListener(ListStatusView statusView) {
		this.statusView = statusView;
	}
	
	@Override
	public void onClick(View v) {
		if (statusView.status == ListStatus.ERROR) {
			if (statusView.listener != null) statusView.listener.retryLoadingList();
		}
	}
}
