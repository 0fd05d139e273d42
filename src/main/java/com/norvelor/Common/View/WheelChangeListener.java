package com.norvelor.Common.View;

/**
 * Told by a ValueGallery when its value changes.
 */
public interface WheelChangeListener {
	public void onValueChanged(int newVal);

	public void onNothingSelected();
}
