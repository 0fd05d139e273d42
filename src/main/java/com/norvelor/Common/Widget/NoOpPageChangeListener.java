/*
 * Gives empty bodies to the scroll-state, selection and scroll callbacks, so registering it makes
 * page changes produce no effect.
 */
package com.norvelor.Common.Widget;

public class NoOpPageChangeListener implements PageChangeListener{

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageSelected(int position) {
		
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		
	}

}
