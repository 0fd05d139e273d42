/*
 * Runnable that reloads the fragment's news list through loadDataList(false, false), discarding
 * any exception.
 */
package com.norvelor.BBS.News;

class ListReloadTask implements Runnable {

	final NewsListFragment fragment;

	ListReloadTask(NewsListFragment f) {
		fragment = f;
	}

	@Override
	public void run() {
		try {
			fragment.loadDataList(false, false);
		} catch (Exception e) {
		}
	}
}
