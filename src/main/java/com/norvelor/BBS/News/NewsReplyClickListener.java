/*
 * Click handler for a reply button. When a static listener is registered, it sends that listener
 * the comment id and the level text the row currently displays.
 */
package com.norvelor.BBS.News;

import android.view.View;

class NewsReplyClickListener implements View.OnClickListener {
	
	final NewsReplyViewHolder holder;
	final NewsReply reply;
	
	NewsReplyClickListener(NewsReplyViewHolder h, NewsReply r) {
		holder = h;
		reply = r;
	}

	@Override
	public void onClick(View v) {
		if(NewsReplyViewHolder.mCB != null){
			NewsReplyViewHolder.mCB.syncReplyState(reply.comment_id, holder.mCommentOrder.getText().toString());
		}						
	}

}
