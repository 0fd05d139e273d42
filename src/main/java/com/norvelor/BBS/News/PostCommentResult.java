package com.norvelor.BBS.News;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

/**
 * Parsed reply to a comment post: the status text, compared against "success", a message, a
 * coins-added flag, and the request that produced it.
 */
public class PostCommentResult extends JSONableObject {

	final PostCommentOperation operation;
	@JSONDict(key = { "status" })
	public String status = "";
	@JSONDict(key = { "msg" })
	public String msg = "";
	@JSONDict(key = { "hadAddCoin" })
	public boolean hadAddCoin = false;
	
	public PostCommentResult(final PostCommentOperation op) {
		operation = op;
	}
}
