/*
 * Passes taps on the send button to NewsDetailFragment.onSubmit, which checks login and content
 * before posting.
 */
package com.norvelor.BBS.News;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	SubmitClickListener(final NewsDetailFragment f) {
		fragment = f;
	}
	
	final NewsDetailFragment fragment;
	
	@Override
	public void onClick(View v) {
		fragment.onSubmit();
	}
}
