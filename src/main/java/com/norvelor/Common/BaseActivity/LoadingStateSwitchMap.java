/*
 * Table indexed by LoadStatus ordinal that gives 1, 2 and 3 for IDLE, LOADING and ERROR. Any other
 * constant stays 0, and a NoSuchFieldError skips only its own entry.
 */
package com.norvelor.Common.BaseActivity;

import com.norvelor.Common.BaseFragment.LoadStatus;

class LoadingStateSwitchMap {

	static final int[] map;
	static {
		map = new int[LoadStatus.values().length];
		try {
			map[LoadStatus.STATE_IDLE.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
			
		}
		try {
			map[LoadStatus.STATE_LOADING.ordinal()] = 2;
		} catch (NoSuchFieldError ex2) {
			
		}
		try {
			map[LoadStatus.STATE_ERROR.ordinal()] = 3;
		} catch (NoSuchFieldError ex3) {
			
		}
	}
}
