/*
 * Callbacks for page scrolling progress, page selection and scroll-state changes.
 */
package com.norvelor.Common.Widget;

public interface PageChangeListener {
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
  public void onPageSelected(int position);
  public void onPageScrollStateChanged(int state);
}
