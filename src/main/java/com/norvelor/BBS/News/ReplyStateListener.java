/*
 * Callback that receives a comment id together with its displayed level label.
 */
package com.norvelor.BBS.News;

public interface ReplyStateListener {

	public void syncReplyState(int replyId, String level);
}
