/*
 * Callback that receives the picker and its old and new values when the value changes.
 */
package com.norvelor.Common.Widget;

public interface OnValueChangeListener {
	void onChanged(NumberPicker picker, int oldVal, int newVal);
}
