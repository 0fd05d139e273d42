/*
 * JSON model of one news entry, with each field bound to its key through JSONDict.
 * NewsListResponse and TopicDetail carry it, NewsListViewHolder renders it and
 * NewsItemClickListener chooses its target from it. Before parsing, info_id is -1, strings are
 * empty and counts are zero.
 */
package com.norvelor.BBS.News;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

public class NewsInfo extends JSONableObject {
	@JSONDict(key = "info_id")
	public int info_id = -1;

	@JSONDict(key = "info_title")
	public String info_title = "";

	@JSONDict(key = "info_titleimg")
	public String info_titleimg = "";

	@JSONDict(key = "info_author")
	public String info_author = "";

	/**
	 * A value that starts with http, in any letter case, marks an external entry; the list row and
	 * the click listener both branch on it.
	 */
	@JSONDict(key = "info_source")
	public String info_source = "";

	@JSONDict(key = "info_abstract")
	public String info_abstract = "";

	@JSONDict(key = "info_date")
	public String info_date = "";

	@JSONDict(key = "info_content")
	public String info_content = "";

	@JSONDict(key = "info_status")
	public String info_status = "";
	
	@JSONDict(key = "info_pageview")
	public String info_pageview = "";
	
	@JSONDict(key = "info_support_number")
	public int  info_support_number = 0;
	
	@JSONDict(key = "info_comment_number")
	public int  info_comment_number = 0;

	@JSONDict(key = "info_top")
	public int info_top = 0;	
}
