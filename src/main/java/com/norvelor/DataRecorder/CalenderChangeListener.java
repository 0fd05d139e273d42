/*
 * Callbacks a calendar uses to report a month change, a change of the selected day, and a
 * restoreNormalSize request.
 */
package com.norvelor.DataRecorder;

public interface CalenderChangeListener {

	public void calenderMonthChange();

	public void calenderSelectDayChange();

	public void restoreNormalSize();
}
