/*
 * Closes the screen hosting the callback's fragment, then reopens the detail activity for the same
 * news id under the "z0" key. Any exception is swallowed.
 */
package com.norvelor.BBS.News;

import com.norvelor.G7Annotation.Navigator.NV;

class FinishAndReturnRunnable implements Runnable {
	FinishAndReturnRunnable(final PostCommentCallback c) {
		callback = c;
	}
	
	final PostCommentCallback callback;

	@Override
	public void run() {
		try {
			callback.fragment.getActivity().finish();
			NV.o(callback.fragment.getActivity(),
					NewsDetailActivity.class,
					"z0",
					callback.fragment.mNewsId);
		} catch (Exception e) {
		}
	}
}
