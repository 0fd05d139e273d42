/*
 * Advances a blood-pressure measurement one step per message. A message with what == 1 increments
 * the fragment's mDataRemain counter, redraws the high and low arcs to match, and from 30 steps on
 * calls showResultPage. Other message codes are ignored.
 */
package com.fennonex.cardioface;

import android.os.Handler;
import android.os.Message;

  class MeasureHandler extends Handler {
		final BloodPressureFragment fragment;

		/**
		 * The no-argument Handler constructor binds to the Looper of the constructing thread, so
		 * this must be created on a thread with a Looper; messages then run on that thread, which
		 * is where the arc views are redrawn.
		 */
		MeasureHandler(BloodPressureFragment fragment){
			this.fragment = fragment;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				fragment.mDataRemain++;
				fragment.mArcViewBH.setDegreeFrom(-90);
				// Each step adds 12 degrees starting from the top at -90: step 1 ends at -78, step
				// 15 at 90, and step 30 at 270, a full 360-degree circle.
				fragment.mArcViewBH.setDegreeTo(12*(fragment.mDataRemain)-90);
				fragment.mArcViewBH.invalidate();
				fragment.mArcViewBL.setDegreeFrom(-90);
				fragment.mArcViewBL.setDegreeTo(12*(fragment.mDataRemain)-90);
				fragment.mArcViewBL.invalidate();
				// Uses >= so extra messages after 30 still reach showResultPage, which stops the
				// timer and reports once.
				if(fragment.mDataRemain>=30){
					fragment.showResultPage();
				}
				break;

			default:
				break;
			}
			super.handleMessage(msg);
		}
		
	}
