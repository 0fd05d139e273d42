package com.norvelor.Common.Widget;

import android.view.View;

/**
 * Tapping the list's footer loads more, as reaching it does.
 */
class FooterClickListener implements View.OnClickListener {
	final RefreshableListView listView;

	FooterClickListener(RefreshableListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}
}
