/*
 * Callback that receives a list's new ListStatus together with a message string.
 */
package com.norvelor.Common.BaseFragment;

public interface ListStatusListener {

    void onListStatusChange(ListStatus status, String message);

}
