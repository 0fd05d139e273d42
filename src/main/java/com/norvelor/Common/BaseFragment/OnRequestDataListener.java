package com.norvelor.Common.BaseFragment;

/**
 * Hooks through which a list asks its owner to refresh, load more or reload its data.
 */
public interface OnRequestDataListener {

    void onRequestRefresh();

    void onRequestLoadMore();

    void onRequestReload();

}
