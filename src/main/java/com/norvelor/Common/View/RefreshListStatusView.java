/*
 * Same state switching as ListStatusView for a RefreshableListView, plus a fail view that is
 * visible only in ERROR. The list's refresh listener comes from the constructor argument, which
 * the shorter constructors pass as null. All five views are looked up by fixed ids, and a panel
 * click calls the retry callback only while the stored state is ERROR.
 */
package com.norvelor.Common.View;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvelor.Common.Widget.RefreshableListView;
import com.norvelor.Common.Widget.ListRefreshListener;
import com.norvelor.HealthCheck.R;

@Deprecated
public class RefreshListStatusView {
	private RefreshableListView listView;
	private View emptyView;
	private ProgressBar progressBar;
	private TextView tipView;
	private View failView;
	
	/**
	 * May be null, in which case retry clicks do nothing.
	 */
	OnRetryListener listener;
	
	/**
	 * Package-visible so the retry listeners read it on every click; also returned by getStatus.
	 */
	ListStatus status = ListStatus.IDLE;
	
	public RefreshListStatusView(Activity activity, OnRetryListener listener) {
		this(activity, listener, null);
	}
	
	public RefreshListStatusView(Activity activity, OnRetryListener listener, ListRefreshListener refreshListener) {
		this.listView = (RefreshableListView) activity.findViewById(R.id.list_view);
		this.listView.setOnRefreshListener(refreshListener);
		this.emptyView = activity.findViewById(R.id.empty_view);
		this.progressBar = (ProgressBar) activity.findViewById(R.id.loading_progress);
		this.tipView = (TextView) activity.findViewById(R.id.loading_tip);
		this.failView = activity.findViewById(R.id.loading_fail);
		
		this.listener = listener;
		this.emptyView.setOnClickListener(new RefreshListStatusViewActivityRetryListener(this));
	}
	
	public RefreshListStatusView(View view, OnRetryListener listener) {
		this(view, listener, null);
	}
	
	public RefreshListStatusView(View view, OnRetryListener listener, ListRefreshListener refreshListener) {
		this.listView = (RefreshableListView) view.findViewById(R.id.list_view);
		this.listView.setOnRefreshListener(refreshListener);
		this.emptyView = view.findViewById(R.id.empty_view);
		this.progressBar = (ProgressBar) view.findViewById(R.id.loading_progress);
		this.tipView = (TextView) view.findViewById(R.id.loading_tip);
		this.failView = view.findViewById(R.id.loading_fail);
		
		this.listener = listener;
		this.emptyView.setOnClickListener(new RefreshListStatusViewRetryListener(this));
	}
	
	public RefreshableListView getListView() {
		return this.listView;
	}
	
	public ListStatus getStatus() {
		return this.status;
	}
	
	public void setStatus(ListStatus status) {
		this.setStatus(status, (String) null);
	}
	
	/**
	 * Resolves the resource through the list view's context, so the list view must already be
	 * found.
	 */
	public void setStatus(ListStatus status, int resId) {
		this.setStatus(status, listView.getContext().getString(resId));
	}
	
	/**
	 * The fail view's visibility is set in every branch, so each state change shows or clears it,
	 * while IDLE leaves the progress bar and tip as last set. EMPTY and ERROR differ only by the
	 * fail view and by whether a panel click retries.
	 */
	public void setStatus(ListStatus status, String tip) {
		this.status = status;
		
		if (status == ListStatus.IDLE) {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			failView.setVisibility(View.GONE);
		} else if (status == ListStatus.EMPTY) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			failView.setVisibility(View.GONE);
			tipView.setText(tip);
		} else if (status == ListStatus.LOADING) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			failView.setVisibility(View.GONE);
			tipView.setText(tip);
		} else if (status == ListStatus.ERROR) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			failView.setVisibility(View.VISIBLE);
			tipView.setText(tip);
		} else if (status == ListStatus.REFRESH) {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			failView.setVisibility(View.GONE);
			tipView.setText(tip);
		}
	}
}
