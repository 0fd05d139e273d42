/*
 * Chart value formatter that shows each float with digit grouping and exactly one decimal. In an
 * English locale, 1234.56 becomes "1,234.6".
 */
package com.norvelor.DataRecorder.MPChart;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

/**
 * 显示的数据为小数
 */
public class DecimalValueFormatter implements ValueFormatter {
private DecimalFormat mFormat;

	public DecimalValueFormatter() {
		mFormat = new DecimalFormat("###,###,###,##0.0");
	}
	
	@Override
	public String getFormattedValue(float value) {
		return "" + mFormat.format(value);
	}
}
