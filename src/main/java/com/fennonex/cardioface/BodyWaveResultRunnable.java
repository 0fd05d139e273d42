/*
 * Wraps showResultPage in a Runnable so that it can be posted or scheduled to run later.
 */
package com.fennonex.cardioface;

class BodyWaveResultRunnable implements Runnable {
	final BodyWaveFragment fragment;

	BodyWaveResultRunnable(BodyWaveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.showResultPage();
	}
}
