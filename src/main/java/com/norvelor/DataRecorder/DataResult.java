/*
 * Holds maximum, minimum, current and average values as strings, together with the
 * ChartDataBuilder passed at construction.
 */
package com.norvelor.DataRecorder;

public class DataResult {

	final ChartDataBuilder chartDataBuilder;

	/**
	 * The constructor leaves these four strings null until a caller assigns them.
	 */
	public String mMax;
	public String mMin;
	public String mCurrent;
	public String mAverage;

	public DataResult(ChartDataBuilder i_chartDataBuilder) {
		chartDataBuilder = i_chartDataBuilder;
	}
}
