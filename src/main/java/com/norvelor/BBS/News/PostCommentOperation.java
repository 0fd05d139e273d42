package com.norvelor.BBS.News;

import com.norvelor.G7Annotation.Json.JSONableObject;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.request.PostRequest;

import java.net.URLEncoder;

/**
 * POST request that submits a comment or a reply. All fields travel in the URL query and the post
 * body is empty. The response is parsed into a PostCommentResult that keeps this operation.
 */
public class PostCommentOperation extends PostRequest {

	private String mImagePath;
	private int mInfoID;
	private String mUserID;
	private int mAtID;
	private String mContent;

	public PostCommentOperation(int test_id, String username, int reply_id,
			String content, OperationCallback cb) {
		super(cb);

		mInfoID = test_id;
		mUserID = username;
		mAtID = reply_id;
		// Only the content is URL-encoded, using the single-argument overload with the platform
		// default encoding. The username and ids are added to the query as they are.
		mContent = URLEncoder.encode(content);
	}

	@Override
	public String buildUrlQuery() {
		String q = "http://www.healthnews.example/api/do_sub4.php?Action=postInfoComment&at_id="
				+ mAtID
				+ "&user_id="
				+ mUserID
				+ "&info_id="
				+ mInfoID
				+ "&content=" + mContent;
		return q;
	}

	@Override
	protected String[] getPostData() {
		return new String[] {};
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new PostCommentResult(this);
	}

}
