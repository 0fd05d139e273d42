/*
 * Switches a list and an overlay panel (progress bar plus tip text) between the five ListStatus
 * states, finding all four views by fixed ids in an activity or a view. setStatus records the
 * state and sets visibilities, and a click on the panel calls the retry callback only while the
 * stored state is ERROR. Both constructors need every id present, since the list view is used
 * right after lookup.
 */
package com.norvelor.Common.View;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvelor.Common.Widget.IndexableListView;
import com.norvelor.HealthCheck.R;

@Deprecated
public class ListStatusView {
	private IndexableListView listView;
	private View emptyView;
	private ProgressBar progressBar;
	private TextView tipView;
	
	/**
	 * Read by the retry click listeners; may be null, in which case panel clicks do nothing.
	 */
	OnRetryListener listener;
	
	/**
	 * Package-visible so the retry listeners can check it on each click; IDLE until the first
	 * setStatus call.
	 */
	ListStatus status = ListStatus.IDLE;
	
	public ListStatusView(Activity activity, OnRetryListener listener) {
		this.listView = (IndexableListView) activity.findViewById(R.id.list_view);
		this.listView.setIndexableEnabled(false);
		this.emptyView = activity.findViewById(R.id.empty_view);
		this.progressBar = (ProgressBar) activity.findViewById(R.id.loading_progress);
		this.tipView = (TextView) activity.findViewById(R.id.loading_tip);
		
		this.listener = listener;
		this.emptyView.setOnClickListener(new ListStatusViewActivityRetryListener(this));
	}
	
	public ListStatusView(View view, OnRetryListener listener) {
		this.listView = (IndexableListView) view.findViewById(R.id.list_view);
		this.listView.setIndexableEnabled(false);
		this.emptyView = view.findViewById(R.id.empty_view);
		this.progressBar = (ProgressBar) view.findViewById(R.id.loading_progress);
		this.tipView = (TextView) view.findViewById(R.id.loading_tip);
		
		this.listener = listener;
		this.emptyView.setOnClickListener(new ListStatusViewRetryListener(this));
	}
	
	public IndexableListView getListView() {
		return this.listView;
	}
	
	public void setStatus(ListStatus status) {
		this.setStatus(status, (String) null);
	}
	
	/**
	 * Resolves the string resource through the list view's context before delegating.
	 */
	public void setStatus(ListStatus status, int resId) {
		this.setStatus(status, listView.getContext().getString(resId));
	}
	
	/**
	 * IDLE changes only the list and panel visibility, leaving the progress bar and tip text as
	 * last set. EMPTY and ERROR set the same views here and differ only in whether a panel click
	 * retries.
	 */
	public void setStatus(ListStatus status, String tip) {
		this.status = status;
		
		if (status == ListStatus.IDLE) {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else if (status == ListStatus.EMPTY) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipView.setText(tip);
		} else if (status == ListStatus.LOADING) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			tipView.setText(tip);
		} else if (status == ListStatus.ERROR) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipView.setText(tip);
		} else if (status == ListStatus.REFRESH) {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			tipView.setText(tip);
		}
	}
	
	/**
	 * Shows or hides list and panel together without touching the stored status, so a later
	 * setStatus restores the per-state layout.
	 */
	public void setVisibility(boolean visibility) {
		if (visibility) {
			this.listView.setVisibility(View.VISIBLE);
			this.emptyView.setVisibility(View.VISIBLE);
		} else {
			this.listView.setVisibility(View.GONE);
			this.emptyView.setVisibility(View.GONE);
		}
	}
}
