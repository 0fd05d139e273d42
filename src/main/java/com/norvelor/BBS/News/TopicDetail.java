/*
 * JSON model of a topic page: the news entry under info and its comments under comments.
 */
package com.norvelor.BBS.News;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public class TopicDetail extends JSONableObject {
	
	@JSONDict(key = "info")
	public NewsInfo topic;
	@JSONDict(key = "comments")
	public ArrayList<NewsReply> replys;
}
