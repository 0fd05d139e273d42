/*
 * JSON model of one comment on a news entry, including the at_ fields that quote the comment being
 * answered. isSofa has no JSON key and only NewsReplyViewHolder reads it.
 */
package com.norvelor.BBS.News;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

public class NewsReply extends JSONableObject {

	@JSONDict(key = "comment_id")
	public int comment_id;
	@JSONDict(key = "comment_order")
	public int comment_order;
	@JSONDict(key = "content")
	public String itemContent;
	@JSONDict(key = "user_id")
	public String user_id;
	@JSONDict(key = "Nickname")
	public String Nickname;
	@JSONDict(key = "content")
	public String content;
	@JSONDict(key = "comment_date")
	public String comment_date;
	@JSONDict(key = "Photo")
	public String Photo;
	@JSONDict(key = "comment_support_number")
	public int comment_support_number;
	@JSONDict(key = "at_id")
	public String atUseiID;

	@JSONDict(key = "at_username")
	public String atUserName;
	@JSONDict(key = "at_nickname")
	public String atNickName;
	@JSONDict(key = "at_content")
	public String atUserContent;
	@JSONDict(key = "at_date")
	public String atDate;
	
	/**
	 * Defaults to false; only a true value makes the holder show the sofa view instead of the
	 * comment body.
	 */
	public boolean isSofa = false;
	
}
