/*
 * JSON envelope of a news-list reply: the status and msg strings plus the res array parsed into
 * NewsInfo objects.
 */
package com.norvelor.BBS.News;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public class NewsListResponse extends JSONableObject {

	@JSONDict(key = "status")
	public String status;

	@JSONDict(key = "msg")
	public String errMsg;

	@JSONDict(key = "res")
	public ArrayList<NewsInfo> results;
}
