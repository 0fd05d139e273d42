/*
 * Shows a progress dialog for the lifetime of one request. onRequestStart adds a
 * ProgressDialogFragment with the given title under the tag "web_loading". Completion and
 * cancellation both look the fragment up by that same tag and dismiss it. Fragment-state
 * exceptions are printed rather than propagated, so a request that ends after the activity's state
 * was saved does not throw out of the callback.
 */
package com.norvelor.HealthCheck.network;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.norvelor.Common.Dialog.ProgressDialogFragment;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;

/**
 * 显示进度对话框
 */
class ProgressDialogCallback implements G7HttpRequestCallback {

    /**
     * Stored from the constructor but not read by any method shown here.
     */
    final RequestScheduler scheduler;

    final String title;

    final FragmentActivity activity;

    /**
     * Every instance uses this same tag, so findFragmentByTag returns a single matching dialog
     * even when several are showing.
     */
    String tag;

    ProgressDialogCallback(RequestScheduler requestScheduler, String s,
            FragmentActivity fragmentActivity) {
        title = s;
        scheduler = requestScheduler;
        activity = fragmentActivity;
        tag = "web_loading";
    }

    @Override
    public void onRequestCancelled(G7HttpResponse paramG7HttpResponse) {
        DialogFragment progressDialog = (DialogFragment) activity
                .getSupportFragmentManager().findFragmentByTag(tag);
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestProgress(Integer... paramArrayOfInteger) {
    }

    @Override
    public void onRequestReturn(G7HttpResponse paramG7HttpResponse) {
        DialogFragment progressDialog = (DialogFragment) activity
                .getSupportFragmentManager().findFragmentByTag(tag);
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestStart() {
        ProgressDialogFragment progressDialog = new ProgressDialogFragment()
                .setTitle(title);
        try {
            progressDialog.show(activity.getSupportFragmentManager(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
