/*
 * Callback told the zero-based index of a tab after TabClickListener selects it.
 */
package com.norvelor.Common.View;

public interface OnTabSelectListener {
	public void tabIndexClicked(int index);
}
