/*
 * Callback handed an ObservableScrollView together with its l, t, oldl and oldt values.
 */
package com.norvelor.Common.View;

public interface ObservableScrollListener {
	void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt);
}
