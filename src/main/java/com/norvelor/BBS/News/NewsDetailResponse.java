/*
 * JSON reply to a detail request: a status flag, a message, and under "res" the topic with its
 * replies.
 */
package com.norvelor.BBS.News;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

public class NewsDetailResponse extends JSONableObject {
	
	@JSONDict(key = { "status" })
	public boolean isSuccess = false;
	@JSONDict(key = { "msg" })
	public String msg;
	@JSONDict(key = { "res" })
	public TopicDetail result;
	
}
