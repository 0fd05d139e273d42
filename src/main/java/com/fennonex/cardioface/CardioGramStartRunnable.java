/*
 * Calls startCardio when run, so that starting a measurement can be posted to a handler or
 * delayed.
 */
package com.fennonex.cardioface;

class CardioGramStartRunnable implements Runnable {
	final CardioGramFragment fragment;

	CardioGramStartRunnable(CardioGramFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.startCardio();
	}
}
