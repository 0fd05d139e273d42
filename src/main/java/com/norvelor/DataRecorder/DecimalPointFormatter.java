/*
 * Picker formatter that puts a point before the value, so 5 is shown as ".5"; StringInputDialog
 * uses it for the digit after the decimal point.
 */
package com.norvelor.DataRecorder;

import com.norvelor.Common.Widget.IntFormatter;

class DecimalPointFormatter implements IntFormatter {
	
	final StringInputDialog dialog;
	DecimalPointFormatter(StringInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public String toString(int value) {
		return "." + value;
	}

}
