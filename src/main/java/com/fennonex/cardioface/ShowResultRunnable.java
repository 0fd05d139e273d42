/*
 * Runnable that calls the fragment's showResultPage when run, so that step can be handed to
 * anything that runs Runnables.
 */
package com.fennonex.cardioface;

  class ShowResultRunnable implements Runnable {
	  final BloodPressureFragment fragment;

	  ShowResultRunnable(BloodPressureFragment fragment){
		  this.fragment = fragment;
	  }

		@Override
		public void run() {
			fragment.showResultPage();
		}
		
	}
