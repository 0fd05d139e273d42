/*
 * Single-method callback, invoked with no arguments through onHeightShrink.
 */
package com.norvelor.Common.View;

public interface HeightShrinkListener {
	void onHeightShrink();
}
