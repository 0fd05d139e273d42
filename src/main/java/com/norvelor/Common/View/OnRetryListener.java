/*
 * Callback the status views call when their panel is tapped during ERROR.
 */
package com.norvelor.Common.View;

public interface OnRetryListener {
	public void retryLoadingList();
}
