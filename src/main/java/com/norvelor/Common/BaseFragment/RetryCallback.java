/*
 * Callback run when the user taps a loading overlay that is showing an error.
 */
package com.norvelor.Common.BaseFragment;

public interface RetryCallback {
    void onRetryClicked();
}
