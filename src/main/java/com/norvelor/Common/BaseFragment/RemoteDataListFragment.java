/*
 * Generic paged list base, marked deprecated. It wires the list to a GroupedAdapter, pages by the
 * plain size of mDataArray, and sends the subclass's request through the inherited scheduler.
 * Unlike RemoteDataList2Fragment, it has no file restore, scroll tracking or refreshListView.
 * Every full reload shows the loading state.
 */
package com.norvelor.Common.BaseFragment;

import android.view.View;
import android.widget.AdapterView;

import com.norvelor.G7Annotation.Adapter.GroupedAdapter;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class RemoteDataListFragment<T> extends RefreshableListFragment implements
        OnRequestDataListener {

    /**
     * The page size sent with each request unless getBatchSize is overridden.
     */
    private static final int BATCH_SIZE = 20;
    protected ArrayList<T> mDataArray = new ArrayList<>();
    protected GroupedAdapter<T> mAdapter;
    protected boolean mDataInited = false;

    public void forceReload() {
        loadDataList(false, false);
    }

    protected int getBatchSize() {
        return BATCH_SIZE;
    }

    abstract protected GroupedAdapter getListAdapter();

    protected String getListTitle(boolean withLoadMore) {
        return "";
    }

    abstract protected ApiRequest getLoadDataWebOperation(int start, int batch);

    protected AdapterView.OnItemClickListener getOnItemClickListener() {
        return null;
    }

    protected AdapterView.OnItemLongClickListener getOnItemLongClickListener() {
        return null;
    }

    /**
     * Passes true when start is above zero, which marks a follow-on page for
     * RemoteDataListCallback.
     */
    protected OperationCallback getWebOperationCallback(int start) {
        return new RemoteDataListCallback(this, start > 0);
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        // init behavior
        setOnRequestDataListener(this);
        // Load-more starts disabled, and nothing in this class turns it on again, so that is left
        // to code outside this class.
        enableLoadMore(false);
        enablePullRefresh(this.isPullRefreshEnabled());

        AdapterView.OnItemClickListener onItemClickListener = getOnItemClickListener();
        if (onItemClickListener != null) {
            getListView().setOnItemClickListener(onItemClickListener);
        }

        AdapterView.OnItemLongClickListener onItemLongClickListener = getOnItemLongClickListener();
        if (onItemLongClickListener != null) {
            getListView().setOnItemLongClickListener(onItemLongClickListener);
        }

        mAdapter = getListAdapter();
        getListView().setAdapter(mAdapter);
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected boolean isPullRefreshEnabled() {
        return true;
    }

    /**
     * Load-more uses the number of items held as the offset, so 20 items held gives start 20. A
     * pull refresh sets STATE_REFRESH. Any other call shows the loading view and starts at 0.
     */
    protected void loadDataList(boolean loadMore, boolean withPullRefresh) {
        int offset = 0;
        if (loadMore) {
            offset = mDataArray.size();
        } else if (!withPullRefresh) {
            setListStatus(ListStatus.STATE_LOADING);
        } else {
            setListStatus(ListStatus.STATE_REFRESH, R.string.pull_to_refresh_refreshing_label);
        }
        getScheduler().sendOperation(getLoadDataWebOperation(offset, getBatchSize()));
    }

    @Override
    public void onRequestLoadMore() {
        loadDataList(true, false);
    }

    @Override
    public void onRequestRefresh() {
        loadDataList(false, true);
    }

    @Override
    public void onRequestReload() {
        loadDataList(false, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the first onStart triggers a load, guarded by mDataInited.
        if (!mDataInited) {
            mDataInited = true;
            loadDataList(false, false);
        }
    }

    protected void postProcessData(List<T> list) {

    }

    protected void preProcessData(List<T> list) {

    }
}
