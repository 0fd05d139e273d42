/*
 * Abstract paged list that fetches pages from a server and feeds them into a G7BaseAdapter.
 * Subclasses supply the adapter and the request for a given offset and batch size, and the request
 * is sent through the inherited scheduler. initView wires up the list. When silenceLoad is true,
 * it first shows data restored from a file kept for each class. onStart then triggers the first
 * network load once, and load-more stays enabled only while full batches arrive.
 */
package com.norvelor.Common.BaseFragment;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.norvelor.Common.Utility.FileUtils;
import com.norvelor.G7Annotation.Adapter.G7BaseAdapter;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.handler.WeakContextHandler;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class RemoteDataList2Fragment extends RefreshableListFragment implements
        OnRequestDataListener {

    private static final int BATCH_SIZE = 20;
    protected ArrayList<Object> mDataArray = new ArrayList<>();
    protected G7BaseAdapter mAdapter;

    protected boolean mDataInited = false;
    protected WeakContextHandler mHandler = null;
    protected boolean mDataRestored = false;

    int mScrollStatus = AbsListView.OnScrollListener.SCROLL_STATE_IDLE; // 默认首次滚动状态为停止

    public void forceReload() {
        loadDataList(false, false);
    }

    protected int getBatchSize() {
        return BATCH_SIZE;
    }

    protected AbsListView.OnScrollListener getDefaultScrollListener() {
        // 记录滚动状态
        return new ScrollStatusListener(this);
    }

    abstract protected G7BaseAdapter getListAdapter();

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
     * The item count used both as the next page offset and in the full-batch test in
     * refreshListView, so overriding it changes both.
     */
    protected int getRealSize(List list) {
        return list.size();
    }

    /**
     * Marks the callback as a follow-on page when start is above zero. A first load or a refresh
     * always starts at 0.
     */
    protected OperationCallback getWebOperationCallback(int start) {
        return new RemoteDataList2Callback(this, start > 0);
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        mHandler = new WeakContextHandler(getActivity());
        // init behavior
        setOnRequestDataListener(this);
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

        getListView().setOnScrollListener(getDefaultScrollListener());

        // Restored data is shown before any request is sent, and mDataRestored is set, which makes
        // the first loadDataList skip the loading view. STATE_IDLE is set after refreshListView
        // because an empty restored list would otherwise leave the empty state showing.
        if (silenceLoad()) {
            // try to load data from file
            List<?> result = restoreListData();
            if (result != null) {
                mDataRestored = true;
                refreshListView(false, result);
                setListStatus(ListStatus.STATE_IDLE);
            }
        }
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected boolean isPullRefreshEnabled() {
        return true;
    }

    /**
     * There are three paths. Load-more asks for the page after the items already held, so 40 items
     * held gives start 40 with batch 20. A pull refresh sets STATE_REFRESH with the refreshing
     * label. Any other reload starts at 0 and shows the loading state, unless silently restored
     * data is already on screen.
     */
    public void loadDataList(boolean loadMore, boolean withPullRefresh) {
        int offset = 0;
        if (loadMore) {
            offset = getRealSize(mDataArray);
        } else if (!withPullRefresh) {
            if (!this.silenceLoad() || !mDataRestored) {
                setListStatus(ListStatus.STATE_LOADING);
            }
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
        // mDataInited makes only the first onStart load data. Later restarts keep the current
        // list.
        if (!mDataInited) {
            mDataInited = true;
            loadDataList(false, false);
        }
    }

    protected void postProcessData(List<?> list) {

    }

    protected void preProcessData(List<?> list) {

    }

    /**
     * reserve true appends a page and false replaces the whole list. The adapter is detached while
     * the data changes and reattached afterwards. The saved first visible position and its top
     * offset are then restored, so the list does not jump.
     */
    protected void refreshListView(boolean reserve, List dataArray) {
        // --------------- 通用刷新 ---------------/
        // 记录位置/高度
        int lastVisibleIndex = getListView().getFirstVisiblePosition();
        View firstView = getListView().getChildAt(0);
        // 列表可能还没有子视图
        int cellHeight = (firstView != null) ? firstView.getTop() : 0;

        getListView().setAdapter(null);

        preProcessData(dataArray);

        if (!reserve) {
            mDataArray.clear();
            mAdapter.clearItems();
        }
        mDataArray.addAll(dataArray);

        // post process
        postProcessData(mDataArray);

        mAdapter.addGroup(dataArray, getListTitle(isLoadMoreEnabled()));

        getListView().setAdapter(mAdapter);
        // 恢复位置
        getListView().setSelectionFromTop(lastVisibleIndex, cellHeight);

        if (mAdapter.getCount() > 0) {
            setListStatus(ListStatus.STATE_IDLE);
        } else {
            setListStatus(ListStatus.STATE_EMPTY, R.string.no_content);
        }
        // Load-more stays on only after a full page. With a batch of 20, a page of 20 items
        // enables it and a page of 7 disables it, which ends paging.
        enableLoadMore(this.isLoadMoreEnabled() && getRealSize(dataArray) >= getBatchSize());
    }

    /**
     * Reads objects one by one until EOFException, which is the normal end of the stream, and
     * returns the list gathered so far. An empty file also ends with EOFException and yields an
     * empty list. Any other failure, such as a missing file, returns null.
     */
    @SuppressWarnings("unchecked") protected List<?> restoreListData() {
        ArrayList result = new ArrayList<>();
        try {
            File file = FileUtils.getDataFile(getClass().getCanonicalName());
            try (FileInputStream in = new FileInputStream(file);
                 ObjectInputStream o = new ObjectInputStream(in)) {
                // read objects until the end of the file
                while (true) {
                    result.add(o.readObject());
                }
            }
        } catch (EOFException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    protected void saveListData(List<?> list) {
        try {
            // Writes each item as a separate object to the same per-class file that
            // restoreListData reads until the end of the stream. Each item must be Serializable,
            // or writing stops with an IOException.
            File file = FileUtils.getDataFile(getClass().getCanonicalName());
            ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream(file));
            for (Object item : list) {
                o.writeObject(item);
            }
            o.close();
        } catch (IOException e) {
        }
    }

    protected boolean silenceLoad() {
        return false;
    }
}
