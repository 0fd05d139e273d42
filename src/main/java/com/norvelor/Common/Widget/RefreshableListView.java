/*
 * Each touch move grows or shrinks the header's content height, which is clamped at zero, and the
 * header's hint and arrow follow that height. On release the header either snaps to its full
 * height and refresh starts, or it collapses. mRefreshing and mLoadingMore stop a second start of
 * the same kind, and a load-more cannot begin during a refresh. The list hooks itself in as the
 * ListView's own scroll listener and passes every event on to the outside one.
 */
package com.norvelor.Common.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

/**
 * ListView with pull-to-refresh and load-more. Pulling the list down from its top shows a header;
 * releasing it when the header is fully out starts a refresh. Reaching the footer (or tapping it)
 * loads more while load-more is enabled. The owner ends each with onRefreshComplete and
 * onLoadMoreComplete. A scroll listener set from outside still gets every scroll event.
 */
public class RefreshableListView extends ListView implements AbsListView.OnScrollListener {
	/**
	 * Finger travel is divided by this before it is added to the header; for example, a 90px drag
	 * grows the header by 50px.
	 */
	private static final float PULL_RATIO = 1.8f;

	private View mHeader;
	private View mHeaderContent;
	private View mHeaderArrow;
	private ProgressBar mHeaderProgress;
	private TextView mHeaderHint;
	/**
	 * This is the full header height from the layout; pulling past it arms the refresh.
	 */
	private int mHeaderHeight;

	private View mFooterContent;
	private ProgressBar mFooterProgress;
	private TextView mFooterHint;

	private ListRefreshListener mRefreshListener;
	private OnScrollListener mScrollListener;

	private boolean mRefreshEnabled = true;
	private boolean mLoadMoreEnabled = true;
	private boolean mRefreshing = false;
	private boolean mLoadingMore = false;
	/**
	 * A value of -1 means no drag is being tracked. Any action other than down or move resets it.
	 */
	private float mLastY = -1;

	public RefreshableListView(Context context) {
		super(context);
		init(context);
	}

	public RefreshableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RefreshableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		mHeader = inflater.inflate(R.layout.xlistview_header, this, false);
		mHeaderArrow = mHeader.findViewById(R.id.xlistview_header_arrow);
		mHeaderProgress = (ProgressBar) mHeader.findViewById(R.id.xlistview_header_progressbar);
		mHeaderHint = (TextView) mHeader.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderContent = mHeader.findViewById(R.id.xlistview_header_content);
		// The height must be read before setHeaderHeight(0) overwrites the same layout params, or
		// the full height would be lost.
		mHeaderHeight = mHeaderContent.getLayoutParams().height;
		addHeaderView(mHeader, null, false);
		setHeaderHeight(0);

		View footer = inflater.inflate(R.layout.xlistview_footer, this, false);
		mFooterContent = footer.findViewById(R.id.xlistview_footer_content);
		mFooterProgress = (ProgressBar) footer.findViewById(R.id.xlistview_footer_progressbar);
		mFooterHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		mFooterContent.setOnClickListener(new FooterClickListener(this));
		addFooterView(footer, null, false);

		// The list registers itself through super, because the override below only stores the
		// outside listener and never reaches ListView.
		super.setOnScrollListener(this);
	}

	public void setOnRefreshListener(ListRefreshListener listener) {
		mRefreshListener = listener;
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		// This does not call super. The stored listener gets its calls forwarded from onScroll and
		// onScrollStateChanged.
		mScrollListener = listener;
	}

	public void setRefreshEnabled(boolean enabled) {
		mRefreshEnabled = enabled;
		if (!enabled) {
			// Disabling refresh collapses the header and clears the refreshing state even in
			// mid-refresh, and the listener is not told.
			onRefreshComplete();
		}
	}

	/**
	 * Shows or hides the footer; turning it off also ends a load that is running.
	 */
	public void setLoadMoreEnabled(boolean enabled) {
		mLoadMoreEnabled = enabled;
		mFooterContent.setVisibility(enabled ? View.VISIBLE : View.GONE);
		if (!enabled) {
			onLoadMoreComplete();
		}
	}

	public void onRefreshComplete() {
		mRefreshing = false;
		setHeaderHint(R.string.pull_to_refresh_pull_label, false);
		setHeaderHeight(0);
	}

	public void onLoadMoreComplete() {
		mLoadingMore = false;
		mFooterProgress.setVisibility(View.GONE);
		mFooterHint.setText(R.string.list_load_more);
	}

	final void startLoadMore() {
		// A load-more asked for while one is running, while disabled or during a refresh is
		// dropped, not queued.
		if (!mLoadMoreEnabled || mLoadingMore || mRefreshing) {
			return;
		}
		mLoadingMore = true;
		mFooterProgress.setVisibility(View.VISIBLE);
		mFooterHint.setText(R.string.loading);
		if (mRefreshListener != null) {
			mRefreshListener.onLoadMore();
		}
	}

	private void startRefresh() {
		// The flag is set before onRefresh so that an onRefreshComplete called from inside the
		// listener ends the refresh properly.
		mRefreshing = true;
		setHeaderHint(R.string.pull_to_refresh_refreshing_label, true);
		setHeaderHeight(mHeaderHeight);
		if (mRefreshListener != null) {
			mRefreshListener.onRefresh();
		}
	}

	private void setHeaderHint(int textRes, boolean busy) {
		mHeaderHint.setText(textRes);
		mHeaderArrow.setVisibility(busy ? View.INVISIBLE : View.VISIBLE);
		mHeaderProgress.setVisibility(busy ? View.VISIBLE : View.INVISIBLE);
	}

	private int getHeaderHeight() {
		return mHeaderContent.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
		// Clamping at zero means that dragging up past closed leaves the header shut instead of
		// giving it a negative height.
		lp.height = Math.max(0, height);
		mHeaderContent.setLayoutParams(lp);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (mLastY < 0) {
				mLastY = ev.getRawY();
			}
			// dy is the step since the last event, not the distance from the down event.
			float dy = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// The header only moves with the list at its top, and only when it is already open or
			// the finger is moving down. Upward drags on a closed header therefore scroll the list
			// as usual.
			if (mRefreshEnabled && !mRefreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || dy > 0)) {
				setHeaderHeight(getHeaderHeight() + (int) (dy / PULL_RATIO));
				// the arrow turns over once the header is fully out: releasing now refreshes
				boolean ready = getHeaderHeight() > mHeaderHeight;
				setHeaderHint(ready ? R.string.pull_to_refresh_release_label : R.string.pull_to_refresh_pull_label, false);
				mHeaderArrow.setRotation(ready ? 180 : 0);
				// Keeps the first row pinned while the header grows. Returning true stops ListView
				// from also scrolling on this move.
				setSelection(0);
				return true;
			}
			break;
		// Up, cancel and every other action land here. A release past full height starts the
		// refresh, which snaps the header back to its full height; a shorter one collapses it.
		default:
			mLastY = -1;
			if (!mRefreshing && getHeaderHeight() > 0) {
				if (mRefreshEnabled && getHeaderHeight() > mHeaderHeight) {
					mHeaderArrow.setRotation(0);
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mScrollListener != null) {
			mScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	/**
	 * Loads more as soon as the footer comes into sight below at least one row.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The total counts the header and footer, so with only those two nothing loads. For
		// example, with 10 rows the total is 12, and a first item of 5 with 7 visible reaches 12
		// and triggers a load.
		if (totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			startLoadMore();
		}
		if (mScrollListener != null) {
			mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
