/*
 * GET request for a page of the news list, parsed into a NewsListResponse.
 */
package com.norvelor.BBS.News;

import com.norvelor.G7Annotation.Json.JSONableObject;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.request.GetRequest;

public class NewsListOperation extends GetRequest {
	
	public static final int DEFAULT_BOARD_ID = 1;
	
	private int mInfoClassId;
/**	Count from 1 */
	private int mPageNum;
	
	public NewsListOperation(int cc5_info_class_id, int start, OperationCallback cb) {
		super(cb);
		mInfoClassId = cc5_info_class_id;
		// 20 items per page, counted from 1: start 0 gives page 1, and start 40 gives page 3.
		mPageNum = start / 20 + 1;
	}
	
	public NewsListOperation(int start, OperationCallback cb) {
		super(cb);
		mInfoClassId = DEFAULT_BOARD_ID;
		mPageNum = start / 20 + 1;
	}
	
	@Override
	public String buildUrlQuery() {
		// Only the page number and the fixed size 20 go into the URL.
		String url = "http://www.healthnews.example/api/do_sub4.php?Action=getInfoList";
		url += "&pages=" + mPageNum;
		url += "&nums=" + 20;
		return url;
	}
	
	@Override
	protected JSONableObject prepareResultObject() {
		return new NewsListResponse();
	}
	
	
	
}
