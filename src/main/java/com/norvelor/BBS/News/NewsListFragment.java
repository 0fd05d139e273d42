/*
 * Shows the paged news list. initView posts a ListReloadTask 100 ms later. Each load builds a
 * NewsListOperation with a ListRequestCallback that wraps the base callback, and refreshListView
 * replaces or appends a page and manages the end-of-list footer and load-more state. mDataArray
 * and mAdapter are kept in step: both are cleared on a fresh load and both receive each page.
 */
package com.norvelor.BBS.News;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.norvelor.Common.BaseFragment.ListStatus;
import com.norvelor.Common.BaseFragment.RemoteDataList2Fragment;
import com.norvelor.G7Annotation.Adapter.G7BaseAdapter;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;

import java.util.List;

/**
 * Used to show info list
 */

@ContentView(id = R.layout.fragment_bbs_list_home)
public class NewsListFragment extends RemoteDataList2Fragment {

	@ViewBinding(id = R.id.gendor_circle_whole_module_fl)
	private FrameLayout mWholeModuleView;

	/**
	 * Always 1, the same value as NewsListOperation.DEFAULT_BOARD_ID.
	 */
	private int mInfoID = 1;

	@Override
	protected G7BaseAdapter getListAdapter() {
		G7BaseAdapter adapter = new G7BaseAdapter(getActivity());
		adapter.setHolderForObject(NewsInfo.class, NewsListViewHolder.class);
		return adapter;
	}

	@Override
	protected void initView(View contentView) {
		super.initView(contentView);
		getListView().setDividerHeight(0);
		getListView().setSelector(new ColorDrawable(android.R.color.transparent));

		enablePullRefresh(true);

		// Runs on the main looper 100 ms after initView returns.
		new Handler(getActivity().getMainLooper()).postDelayed(
				new ListReloadTask(this), 100);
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
		// batchSize is not passed on; the operation works out its page from startPos at 20 per
		// page.
		NewsListOperation operation = new NewsListOperation(mInfoID,
				startPos, getWebOperationCallback(startPos));
		return operation;
	}

	@Override
	protected OperationCallback getWebOperationCallback(int start) {
		OperationCallback cb = super.getWebOperationCallback(start);
		return new ListRequestCallback(this, getActivity(), start, cb);
	}

	protected void refreshListView(boolean append, OperationResult result) {
		List<NewsInfo> items = ((NewsListResponse) result.getData()).results;
		preProcessData(items);
		getHeaderView(items);
		
		// A fresh load also clears footers, so the footer from an earlier last page does not pile
		// up.
		if (!append) {
			mDataArray.clear();
			mAdapter.clearItems();
			mAdapter.clearFooters();
		}
		mDataArray.addAll(items);
		postProcessData(mDataArray);
		mAdapter.addGroup(items, getListTitle(isLoadMoreEnabled()));
		mAdapter.notifyDataSetChanged();
		
		// Both branches set idle, so an empty result shows an empty list with no empty-state
		// message.
		if (mDataArray.size() > 0) {
			setListStatus(ListStatus.STATE_IDLE);
		} else {
			setListStatus(ListStatus.STATE_IDLE);
		}

		if (isLoadMoreEnabled()) {
			// if item count equals page batch size means there may be more
			// data.
			if (items.size() < getBatchSize()) {
				mAdapter.addFooter(getFooterView());
				enableLoadMore(false);
			} else {
				enableLoadMore(true);
			}
		}
		mAdapter.notifyDataSetChanged();
	}

	private View getFooterView() {
		return getActivity().getLayoutInflater().inflate(
				R.layout.cell_bbs_list_no_more, null);
	}

	private View getHeaderView(List news) {
		LinearLayout header = (LinearLayout) getActivity().getLayoutInflater()
				.inflate(R.layout.cell_bbs_header_container, null);

		return header;
	}
}
