/*
 * Panel click handler that calls the retry callback only when the ListStatusView is in ERROR and
 * has a listener; clicks in any other state are ignored.
 */
package com.norvelor.Common.View;

import android.view.View;

class ListStatusViewActivityRetryListener implements View.OnClickListener {
	final ListStatusView statusView;
	
	ListStatusViewActivityRetryListener(ListStatusView statusView) {
		this.statusView = statusView;
	}
	
	@Override
	public void onClick(View v) {
		if (statusView.status == ListStatus.ERROR) {
			if (statusView.listener != null) statusView.listener.retryLoadingList();
		}
	}
}
