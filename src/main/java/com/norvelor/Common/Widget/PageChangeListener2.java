/*
 * Callbacks for scroll-state changes, page selection and scroll progress with fractional and pixel
 * offsets.
 */
package com.norvelor.Common.Widget;

public interface PageChangeListener2 {
	public void onPageScrollStateChanged(int state);
	public void onPageSelected(int position);
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels);
}
