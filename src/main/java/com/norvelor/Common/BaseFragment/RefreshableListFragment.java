/*
 * List fragment that switches between a refreshable list and loading, error and empty views
 * according to a ListStatus. A caller can replace each state view with its own view. Any state
 * whose custom view is missing falls back to a shared default view that has a progress bar, an
 * icon and a tip text. setListStatus sets what is visible and completes the list's pull-to-refresh
 * and load-more indicators. Refresh and load-more gestures from the list are forwarded to an
 * OnRequestDataListener.
 */
package com.norvelor.Common.BaseFragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvelor.Common.Widget.ListRefreshListener;
import com.norvelor.Common.Widget.RefreshableListView;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;

@ContentView(id = R.layout.fragment_refreshable_listview_demo)
public class RefreshableListFragment extends CCCheckNetworkFragment implements ListRefreshListener {

    @ViewBinding(id = R.id.refreshable_listview_listview)
    private RefreshableListView mListView;

    @ViewBinding(id = R.id.refreshable_listview_layout_loading)
    private View mDefaultLoadingView;

    @ViewBinding(id = R.id.refreshable_listview_progressbar_loading)
    private ProgressBar mProgressBar;

    @ViewBinding(id = R.id.refreshable_listview_imageview_error)
    private ImageView mErrorIcon;

    @ViewBinding(id = R.id.refreshable_listview_textview_tip)
    private TextView mTipView;

    /**
     * Receives onRefresh and onLoadMore. It is used without a null check, so it must be set before
     * the list can fire either gesture.
     */
    OnRequestDataListener mOnRequestDataListener;

    private View mEmptyView;
    private View mErrorView;
    private View mLoadingView;

    /**
     * Starts as null, so the first call with a non-null status never takes the same-status
     * shortcut and always runs the switch.
     */
    private ListStatus mStatus;
    private ListStatusListener mOnStatusChangeListener;

    private int mErrorIconRes = R.drawable.fail_icon;
    private int mEmptyIconRes = R.drawable.empty_icon;

    /**
     * Attached to the default view only in the error state. The loading and empty states clear it.
     */
    private View.OnClickListener mOnErrorViewClickListener = new RefreshClickListener(this);

    private void hideView(View view) {
        if (view != null)
            view.setVisibility(View.GONE);
    }

    /**
     * The default view is removed only once all three custom views exist, because until then some
     * state still falls back to it. After removal the default branches in setListStatus cannot
     * run, since each one needs its custom view to be null. mErrorIcon is kept, and the show, hide
     * and tip helpers all tolerate the fields nulled here.
     */
    private void removeDefaultView() {
        if (mLoadingView != null && mErrorView != null && mEmptyView != null && mDefaultLoadingView != null) {
            ((ViewGroup) mDefaultLoadingView.getParent()).removeView(mDefaultLoadingView);
            mDefaultLoadingView = null;
            mProgressBar = null;
            mTipView = null;
        }
    }

    /**
     * Swaps a state view in the root. The old view is detached from its parent, and the new one is
     * added to the root, which is cast to RelativeLayout. Passing the same view does nothing. If
     * the fragment has no view yet, the new view is only stored, and initView attaches it later.
     */
    private View replaceView(View oldView, View newView) {
        if (oldView != newView) {
            if (oldView != null) {
                ((ViewGroup) oldView.getParent()).removeView(oldView);
            }
            if (getView() != null) {
                ((RelativeLayout) getView()).addView(newView);
            }
        }
        return newView;
    }

    private void setTip(String tip) {
        if (mTipView != null) {
            mTipView.setText(tip);
        }
    }

    private void showView(View view) {
        if (view != null)
            view.setVisibility(View.VISIBLE);
    }

    public void enableLoadMore(boolean loadMoreEnabled) {
        getListView().setLoadMoreEnabled(loadMoreEnabled);
    }

    public void enablePullRefresh(boolean enabled) {
        getListView().setRefreshEnabled(enabled);
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public RefreshableListView getListView() {
        return mListView;
    }

    public ListStatus getStatus() {
        return mStatus;
    }

    /**
     * Re-attaches each custom state view to the newly inflated root. Each view is first detached
     * from any previous parent, since a view can have only one. This covers views set before the
     * view existed as well as views attached to an earlier root of this fragment.
     */
    @Override
    protected void initView(View root) {
        super.initView(root);
        mListView.setOnRefreshListener(this);
        if (mEmptyView != null) {
            if (mEmptyView.getParent() != null)
                ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
            ((ViewGroup) root).addView(mEmptyView);
        }
        if (mErrorView != null) {
            if (mErrorView.getParent() != null)
                ((ViewGroup) mErrorView.getParent()).removeView(mErrorView);
            ((ViewGroup) root).addView(mErrorView);
        }
        if (mLoadingView != null) {
            if (mLoadingView.getParent() != null)
                ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
            ((ViewGroup) root).addView(mLoadingView);
        }
    }

    @Override
    public void onLoadMore() {
        mOnRequestDataListener.onRequestLoadMore();
    }

    @Override
    public void onRefresh() {
        mOnRequestDataListener.onRequestRefresh();
    }

    public void setEmptyIconRes(int emptyIconRes) {
        this.mEmptyIconRes = emptyIconRes;
    }

    public void setEmptyView(int res) {
        setEmptyView(getActivity().getLayoutInflater().inflate(res, null));
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = replaceView(mEmptyView, emptyView);
        removeDefaultView();
    }

    public void setErrorIconRes(int errorIconRes) {
        this.mErrorIconRes = errorIconRes;
    }

    public void setErrorView(int res) {
        setErrorView(getActivity().getLayoutInflater().inflate(res, null));
    }

    public void setErrorView(View errorView) {
        mErrorView = replaceView(mErrorView, errorView);
        removeDefaultView();
    }

    public void setListStatus(ListStatus status) {
        setListStatus(status, null);
    }

    public void setListStatus(ListStatus status, int resId) {
        setListStatus(status, getAppContext().getString(resId));
    }

    /**
     * tip may be null, as when called through setListStatus(status). It is passed unchanged to
     * setTip and to the status listener.
     */
    public void setListStatus(ListStatus status, String tip) {
        // Repeating the current status only finishes a pending load-more and returns. The views,
        // the tip and the status listener are left untouched, so a new tip sent with the same
        // status is not shown.
        if (this.mStatus == status) {
            getListView().onLoadMoreComplete();
            return;
        }
        this.mStatus = status;
        // A status without a case here, such as STATE_REFRESH, is only recorded and passed to the
        // listener. The views and the list's refresh indicator stay as they were.
        switch (this.mStatus) {
            case STATE_IDLE:
                showView(mListView);
                hideView(mErrorView);
                hideView(mEmptyView);
                hideView(mLoadingView);
                hideView(mDefaultLoadingView);
                getListView().onRefreshComplete();
                getListView().onLoadMoreComplete();
                break;
            case STATE_LOADING:
                hideView(mListView);
                hideView(mErrorView);
                hideView(mEmptyView);
                // A custom loading view, when set, is shown on its own. Otherwise the default view
                // shows the spinner and the tip and is made unclickable.
                showView(mLoadingView);
                // show default view
                if (mLoadingView == null) {
                    showView(mDefaultLoadingView);
                    showView(mProgressBar);
                    hideView(mErrorIcon);
                    showView(mTipView);
                    setTip(tip);
                    mDefaultLoadingView.setOnClickListener(null);
                } else {
                    hideView(mDefaultLoadingView);
                }
                getListView().onRefreshComplete();
                getListView().onLoadMoreComplete();
                break;
            case STATE_ERROR:
                hideView(mListView);
                showView(mErrorView);
                hideView(mEmptyView);
                hideView(mLoadingView);
                // show default view
                if (mErrorView == null) {
                    showView(mDefaultLoadingView);
                    hideView(mProgressBar);
                    showView(mErrorIcon);
                    mErrorIcon.setImageResource(this.mErrorIconRes);
                    showView(mTipView);
                    setTip(tip);
                    mDefaultLoadingView.setOnClickListener(mOnErrorViewClickListener);
                } else {
                    hideView(mDefaultLoadingView);
                }
                getListView().onRefreshComplete();
                getListView().onLoadMoreComplete();
                break;
            case STATE_EMPTY:
                hideView(mListView);
                hideView(mErrorView);
                showView(mEmptyView);
                hideView(mLoadingView);
                // show default view
                if (mEmptyView == null) {
                    showView(mDefaultLoadingView);
                    showView(mErrorIcon);
                    mErrorIcon.setImageResource(this.mEmptyIconRes);
                    hideView(mProgressBar);
                    showView(mTipView);
                    setTip(tip);
                    mDefaultLoadingView.setOnClickListener(null);
                } else {
                    hideView(mDefaultLoadingView);
                }
                getListView().onRefreshComplete();
                getListView().onLoadMoreComplete();
                break;
        }
        if (mOnStatusChangeListener != null) {
            mOnStatusChangeListener.onListStatusChange(status, tip);
        }
    }

    public void setLoadingView(int res) {
        setLoadingView(getActivity().getLayoutInflater().inflate(res, null));
    }

    public void setLoadingView(View loadingView) {
        mLoadingView = replaceView(mLoadingView, loadingView);
        removeDefaultView();
    }

    public void setOnRequestDataListener(OnRequestDataListener onRequestDataListener) {
        this.mOnRequestDataListener = onRequestDataListener;
    }

    public void setOnStatusChangeListener(ListStatusListener onStatusChangeListener) {
        this.mOnStatusChangeListener = onStatusChangeListener;
    }
}
