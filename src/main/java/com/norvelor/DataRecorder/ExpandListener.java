/*
 * Callback interface with two no-argument methods, OnExpand and OnUnexpand.
 */
package com.norvelor.DataRecorder;

public interface ExpandListener {
    void OnExpand();

    void OnUnexpand();
}
