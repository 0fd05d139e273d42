/*
 * GET request for one page of an item's detail and replies, parsed into a NewsDetailResponse.
 */
package com.norvelor.BBS.News;

import com.norvelor.G7Annotation.Json.JSONableObject;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.request.GetRequest;

public class NewsContentOperation extends GetRequest {

	private int mNewsId;
	private int mStart;
	private int mSize;
	
	public NewsContentOperation(int test_id, int start, int size, OperationCallback cb) {
		super(cb);
		mNewsId = test_id;
		mSize = size;
		mStart = start;
	}

	@Override
	public String buildUrlQuery() {
		String url = "http://www.healthnews.example/api/do_bbs.php?Action=getInfoContent";
		url += "&info_id=" + mNewsId;
		// Pages count from 1 at a fixed 20 per page, and mSize is not used. Start 0 gives page 1,
		// while start 20 and start 25 both give page 2.
		url += "&pages=" + (mStart / 20 + 1);
		url += "&nums=" + 20;
		return url;
	}
	
	@Override
	protected JSONableObject prepareResultObject() {
		return new NewsDetailResponse();
	}

}
