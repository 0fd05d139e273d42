/*
 * Runnable that, when run, passes the fragment's curHr to finishMeasurement, using the value at
 * run time rather than at construction.
 */
package com.fennonex.cardioface;

  class HeartrateCallbackRunnable implements Runnable {
    	final WidgetHeartrateFaceFragment fragment;

    	HeartrateCallbackRunnable(WidgetHeartrateFaceFragment fragment)
    	{
    		this.fragment = fragment;
    	}

		@Override
		public void run() {
			fragment.finishMeasurement(fragment.curHr);
		}
	}
