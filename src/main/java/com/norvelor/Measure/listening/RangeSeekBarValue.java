/*
 * Holds a value and a position for its RangeSeekBar, both starting at 0.
 */
package com.norvelor.Measure.listening;

public class RangeSeekBarValue {
	final RangeSeekBar rangeSeekBar;
	public float val;
	public float pos;
	public RangeSeekBarValue(RangeSeekBar r){
		rangeSeekBar = r;
		val = 0;
		pos = 0;
	}
}
