/*
 * Three states a page moves between while its data loads.
 */
package com.norvelor.Common.BaseFragment;

/**
 * The loading states of a page: shown, loading, or failed.
 */
public enum LoadStatus {
    STATE_IDLE, STATE_LOADING, STATE_ERROR;
}
