/*
 * Shows one news item as a list: a header with the title, metadata and a web view of the article,
 * then pages of replies, plus a bottom bar for posting. Each load builds a NewsContentOperation,
 * and its NewsDetailWebCallback calls refreshListView, appending or replacing by start position.
 * Package classes share state through package-private fields. ReplyStateCallback sets mReplyID and
 * the hint, SubmitClickListener calls onSubmit, and PostCommentCallback re-enables mSubmitView.
 * ShareClickListener reads strTopicTitle and strTopicURL, which only the header fills in.
 */
package com.norvelor.BBS.News;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.Common.BaseFragment.ListStatus;
import com.norvelor.Common.BaseFragment.RemoteDataList2Fragment;
import com.norvelor.Common.Widget.HTML5WebView2;
import com.norvelor.G7Annotation.Adapter.G7BaseAdapter;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;

import java.util.ArrayList;
import java.util.List;

/**
 * Used to show related content info with comment and reply functions.
 */

@ContentView(id = R.layout.fragment_news_detail)
public class NewsDetailFragment extends RemoteDataList2Fragment {
	
	@ViewBinding(id = R.id.et_sendmessage)
	EditText mEditContentView;
	
	@ViewBinding(id = R.id.btn_send)
	View mSubmitView;
	
	@ViewBinding(id = R.id.gendor_reply_footer_choose_pic_iv)
	private View mChoosePicView;
	
	private int mReviewId = -1;
	
	/**
	 * Item id set by the host activity; used in load and post requests and handed to the reply
	 * view holder.
	 */
	int mNewsId;
	String strTopicTitle = "";
	private String strTopicTitleContent = "";
	private String strTopicImage = "";
	String strTopicURL = "";
	
	/**
	 * Stays true until the first successful response, so the header is added once even though
	 * every onResume reloads.
	 */
	private boolean noHeader = true;
	/**
	 * Keeps the end-of-list footer from being added more than once.
	 */
	private boolean mHasFooter = false;
	
	/**
	 * Start position of the latest load request; refreshListView uses it to tell whether the first
	 * page is being shown.
	 */
	private int mStartNum = 0;
	
	/**
	 * Sent as at_id with each post; stays 0 until ReplyStateCallback stores the id of a chosen
	 * reply.
	 */
	int mReplyID = 0;
	
	@Override
	protected G7BaseAdapter getListAdapter() {
		G7BaseAdapter adapter = new G7BaseAdapter(getActivity());
		adapter.setHolderForObject(NewsReply.class, NewsReplyViewHolder.class);
		return adapter;
	}

	@Override
	protected void initView(View contentView) {
		super.initView(contentView);
		getListView().setDividerHeight(0);
		getListView().setSelector(new ColorDrawable(android.R.color.transparent));
		
		enablePullRefresh(true);
		
		mChoosePicView.setVisibility(View.GONE);
		mEditContentView.setHint(getString(R.string.bbs_post_comment));
		mSubmitView.setOnClickListener(new SubmitClickListener(this));
		
		((CCSupportNetworkActivity)getActivity()).getCCSupportActionBar()
				.setNaviBtn(getString(R.string.share), new ShareClickListener(this));
	}

	@Override
	protected boolean isPullRefreshEnabled() {
		return true;
	}
	
	@Override
	protected boolean isLoadMoreEnabled() {
		return true;
	}
	
	@Override
	protected int getBatchSize() {
		return 20;
	}
	
	@Override
	protected ApiRequest getLoadDataWebOperation(int startPos, int batchSize) {
		mStartNum = startPos;
		NewsContentOperation op = new NewsContentOperation(mNewsId,
				startPos, batchSize, getWebOperationCallback(startPos));
		return op;
	}
	
	@Override
	public void loadDataList(boolean append, boolean refresh) {
		// An append starts after the items already held: 20 loaded replies give start 20, which is
		// page 2. A fresh load starts at 0 and first shows a loading or refreshing status.
		int startPos = 0;
		if (append) {
			startPos = mDataArray.size();
		} else {
			if (!refresh) {
				setListStatus(ListStatus.STATE_LOADING);
			} else {
				setListStatus(ListStatus.STATE_REFRESH, R.string.pull_to_refresh_refreshing_label);
			}
		}
		
		getScheduler().sendOperation(
				getLoadDataWebOperation(startPos, getBatchSize()));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reloads from position 0 on every resume, including a return from the login screen.
		loadDataList(false, false);
	}
	
	@Override
	protected OperationCallback getWebOperationCallback(int start) {
		OperationCallback cb = super.getWebOperationCallback(start);
		// Successes go to refreshListView through the wrapper; failures go to the base callback.
		return new NewsDetailWebCallback(this, getActivity(), start, cb);
	}
	
	protected void refreshListView(boolean append, OperationResult result) {
		
		NewsDetailResponse response = (NewsDetailResponse) result.getData();
    	List<NewsReply> items = response.result.replys;
		
		if (items == null) {
			items = new ArrayList<NewsReply>();
		}

    	try {
			if (noHeader) {
				// Built from the topic of the first response only. Building it also fills the
				// title and the share fields.
				mAdapter.addHeader(getHeaderView(response.result.topic));
				noHeader = false;
			}
			
			// A non-empty page shorter than 20 items is the last page, so the footer is shown. An
			// empty page adds no footer.
			if (items.size() > 0 && items.size() < getBatchSize() && mHasFooter != true) {
				mAdapter.addFooter(getFooterView());
				mHasFooter = true;
			}
			
			// no comments yet on the first page: show a placeholder item
			if( mStartNum < getBatchSize() ) {
				// With start 0 and no replies, the single isSofa entry makes the list non-empty,
				// so the status below becomes idle instead of empty.
				if (items.size() == 0) {
					NewsReply r = new NewsReply();
					r.isSofa = true;
					items.add(r);
				}
			}
			
	        // These are static setters, so the most recently refreshed fragment decides the topic
	        // id and reply callback for every holder.
	        NewsReplyViewHolder.setTopicId(mNewsId);
	        NewsReplyViewHolder.setCB(new ReplyStateCallback(this));
	        
	        preProcessData(items);
	        
			// A fresh load clears both the backing list and the adapter; otherwise the page is
			// added as a new group.
			if (!append) {
	            mDataArray.clear();
	            mAdapter.clearItems();
	        }
			mDataArray.addAll(items);
			postProcessData(mDataArray);
			
			mAdapter.addGroup(items, getListTitle(isLoadMoreEnabled()));
			mAdapter.notifyDataSetChanged();
				
			if (mDataArray.size() > 0) {
	            setListStatus(ListStatus.STATE_IDLE);
	        } else {
	            setListStatus(ListStatus.STATE_EMPTY, R.string.no_content);
	        }
	
			// Load more stays enabled only after a full page of 20 items; any shorter page ends
			// paging.
			enableLoadMore(isLoadMoreEnabled() && items.size() >= getBatchSize());
			
			if (isLoadMoreEnabled()) {	//set the status of loading_more_listview
	        	if (items.size() < getBatchSize()) {
	                enableLoadMore(false);
	            } else {
	                enableLoadMore(true);
	            }
	        }
			
			mAdapter.notifyDataSetChanged();
    	} catch (Exception e) {
            e.printStackTrace();    
       }
	}
	
	private View getHeaderView(NewsInfo info) 
	{
		View header = getActivity().getLayoutInflater()
				.inflate(R.layout.cell_news_detail_header, null);
		try 
		{
			TextView txtTitle = (TextView) header.findViewById(R.id.news_title);
			txtTitle.setText(info.info_title);
			getActivity().setTitle(info.info_title);
			strTopicTitle = info.info_title;
			strTopicTitleContent = info.info_title + "\n" + info.info_abstract;
			strTopicImage = info.info_titleimg;
			TextView txtSource = (TextView) header.findViewById(R.id.news_source);
			if (TextUtils.isEmpty(info.info_source)) {
				txtSource.setVisibility(View.GONE);
			} else {
				txtSource.setText(info.info_source);
			}
			
			TextView txtAuthor = (TextView) header.findViewById(R.id.news_author);
			if (TextUtils.isEmpty(info.info_author)) {
				txtAuthor.setVisibility(View.GONE);
			} else {
				txtAuthor.setText(info.info_author);
			}
			
			TextView txtCreateDate = (TextView) header.findViewById(R.id.news_date);
			if (TextUtils.isEmpty(info.info_date)) {
				txtCreateDate.setVisibility(View.GONE);
			} else {
				// Keeps the first 10 characters, the yyyy-MM-dd part. A shorter value throws and
				// is caught below, which also leaves strTopicURL empty, so sharing stays off.
				txtCreateDate.setText(info.info_date.substring(0, 10));
			}

			TextView news_abstract = (TextView) header.findViewById(R.id.news_abstract);
			if (TextUtils.isEmpty(info.info_abstract)) {
				news_abstract.setVisibility(View.GONE);
			} else {
				news_abstract.setText(info.info_abstract);
			}

			// The share URL and the page loaded in the web view are different pages built from the
			// same info_id.
			strTopicURL = "http://healthnews.example/info/infocontent_en.php?info_id=" + info.info_id;
			String news_url = "http://www.healthnews.example/info/infocontentview_en.php?info_id=" + info.info_id;
			
			HTML5WebView2 wvContent = (HTML5WebView2) header.findViewById(R.id.news_content);
			wvContent.setBackgroundColor(getResources().getColor(R.color.text_white));
			wvContent.loadUrl(news_url);
			
			TextView comments_text = (TextView) header.findViewById(R.id.love_num);
			// The love_num view shows the page view count.
			comments_text.setText("" + info.info_pageview);
			
			comments_text = (TextView) header.findViewById(R.id.comment_num);
			comments_text.setText("" + info.info_comment_number);
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}

		return header;
	}

	private View getFooterView() {
		return getActivity().getLayoutInflater().inflate(
				R.layout.cell_bbs_no_more, null);
	}
	
	final void onSubmit() {

		// Login is checked first, so a logged-out user goes to the login screen even with text
		// entered. Then the trimmed content must be non-empty.
		String strContent = mEditContentView.getText().toString().trim();

		// check login.
		if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
			NV.o(getActivity(), CChongLoginActivity40.class);
		} else if (TextUtils.isEmpty(strContent)) {
			// content cannot be empty.
			showToast(R.string.bbs_start_post_please_input_content);
		} else {
			// Stays disabled until PostCommentCallback reports a failure, or until success
			// replaces the screen. This blocks duplicate posts.
			mSubmitView.setEnabled(false);
			startPost(strContent);
		}

	}
	
	private void startPost(String content) {
		PostCommentOperation operation = new PostCommentOperation(
				mNewsId, 
				BloodApp.getInstance().getCCUser().Username,
				mReplyID, 
				content,
				new PostCommentCallback(this));
		// Sent as a blocking operation with a progress message; the result goes to
		// PostCommentCallback.
		getScheduler().sendBlockOperation(getActivity(), operation, 
				getString(R.string.pull_to_refresh_refreshing_label));
	}

	public void setNewsId (final int id) {
		mNewsId = id;
	}
}
