/*
 * Holds the app's R colour ids under names the measuring fragments read for their text colours.
 */
package com.fennonex.cardioface;

import com.norvelor.HealthCheck.R;

/**
 * Colour resource ids the measuring fragments read.
 */
final class ColorRes {

	static final int activity_bg = R.color.activity_bg;
	static final int button_bkg_orange_solid_press = R.color.button_bkg_orange_solid_press;
}
