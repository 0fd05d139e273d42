/*
 * Display states a list fragment can be put into: idle, loading, loading more, error, empty and
 * refresh.
 */
package com.norvelor.Common.BaseFragment;

public enum ListStatus {

    STATE_IDLE, STATE_LOADING, STATE_LOADINGMORE, STATE_ERROR, STATE_EMPTY, STATE_REFRESH;

}
