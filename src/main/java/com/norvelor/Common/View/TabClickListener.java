/*
 * Maps a clicked tab container to its index by matching its view id against
 * TabBarController.sRelativeLayoutIds, then selects that tab before notifying the callback.
 * Without a callback nothing happens, not even selection, and an unmatched id is ignored.
 */
package com.norvelor.Common.View;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final TabBarController tabBar;
	
	TabClickListener(TabBarController tabBar) {
		this.tabBar = tabBar;
	}
	
	@Override
	public void onClick(View v) {
		if (tabBar.mCallback != null) {
			int index = -1;
			for (int i = 0; i < TabBarController.sRelativeLayoutIds.length; i++) {
				if (TabBarController.sRelativeLayoutIds[i] == v.getId()) {
					index = i;
					break;
				}
			}
			
			if (index != -1) {
				tabBar.setSelectedIndex(index);
				tabBar.mCallback.tabIndexClicked(index);
			}
		}
	}
}
