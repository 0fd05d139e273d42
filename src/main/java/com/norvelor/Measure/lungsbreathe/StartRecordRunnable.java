/*
 * When run, starts the fragment's recording thread if one has been set, and otherwise does
 * nothing.
 */
package com.norvelor.Measure.lungsbreathe;

class StartRecordRunnable implements Runnable {
	final LungsBreatheFragment fragment;

	StartRecordRunnable(LungsBreatheFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.mRecord != null) {
			fragment.mRecord.start();
		}
	}
}
