/*
 * Switches the comment box into reply mode: it stores the chosen reply id for the next post and
 * sets the hint to the reply label followed by the name.
 */
package com.norvelor.BBS.News;

import com.norvelor.HealthCheck.R;

class ReplyStateCallback implements ReplyStateListener {
	ReplyStateCallback(final NewsDetailFragment f) {
		fragment = f;
	};
	
	final NewsDetailFragment fragment;
	
	@Override
	public void syncReplyState(int reply_id, String reply_name) {
		fragment.mReplyID = reply_id;
		fragment.mEditContentView.setHint(fragment.getString(R.string.bbs_reply)	+ reply_name);
	}
}
