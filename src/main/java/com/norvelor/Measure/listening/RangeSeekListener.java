package com.norvelor.Measure.listening;

/**
 * Callbacks from a two-thumb RangeSeekBar; index tells which thumb (0 or 1) produced the value.
 */
public interface RangeSeekListener {
	/**
	 * 有滑動條被觸發時的callback
	 * @param bar RangeSeekBar
	 * @param index 0或1(有兩個滑動條)
	 * @param value 數值
	 */
	void onCreate(RangeSeekBar bar, int index, float value);
	/**
	 *  滑動條開始移動時的callback
	 * @param bar RangeSeekBar
	 * @param index 0或1(有兩個滑動條)
	 * @param value 數值
	 */
	void onSeekStart(RangeSeekBar bar, int index, float value);
	/**
	 * 滑動條移動時callback
	 * @param bar RangeSeekBar
	 * @param index 0或1(有兩個滑動條)
	 * @param value 數值
	 */
	void onSeek(RangeSeekBar bar, int index, float value);
	/**
	 * 滑動條移動後callback
	 * @param bar RangeSeekBar
	 * @param index 0或1(有兩個滑動條)
	 * @param value 數值
	 */
	void onSeekStop(RangeSeekBar bar, int index, float value);
}
