/*
 * Holds three integer resource IDs as constants for chart code to reference.
 */
package com.github.mikephil.charting;

public final  class ChartResourceIds {
	public static final int no_data = 2131100260;
	public static final int cc_data_normal = 2131099777;
	public static final int cc_data_disnormal = 2131099759;
}
