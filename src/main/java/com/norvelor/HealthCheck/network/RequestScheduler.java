/*
 * Sends ApiRequest objects through the shared G7HttpClient and records every task id it issues, so
 * the tasks can be cancelled together. It keeps a weak reference to the application context, plus
 * a strong one to the caller when that caller is a FragmentActivity, and hands both to each
 * request before sending. The request itself is always the first callback, followed by any extra
 * callbacks such as the progress dialog added by sendBlockOperation.
 */
package com.norvelor.HealthCheck.network;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.norvelor.G7Annotation.Network.Http.G7HttpClient;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import com.norvelor.HealthCheck.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RequestScheduler {

    protected WeakReference<Context> mContext;
    protected FragmentActivity mFragmentActivity;
    protected List<Integer> mAsyncTaskIds;

    public RequestScheduler(Context context) {
        this(context, 0);
    }

    public RequestScheduler(Context context, int executeTimeOut) {
        // Only the application context is held, and only weakly; getContext returns null once it
        // has been collected.
        mContext = new WeakReference<Context>(context.getApplicationContext());
        if (context instanceof FragmentActivity) {
            mFragmentActivity = (FragmentActivity) context;
        }
        mAsyncTaskIds = new ArrayList<Integer>();
    }

    public void cancelOperation(int taskId) {
        G7HttpClient.getInstance(getContext()).cancelTask(taskId);
    }

    public void destroy() {
        G7HttpClient client = G7HttpClient.getInstance(getContext());
        // Calls cancelTask for every id sent through this scheduler, including tasks that already
        // finished, because ids are only ever added to the list.
        for (Integer taskId : mAsyncTaskIds) {
            client.cancelTask(taskId);
        }
    }

    protected Context getContext() {
        return mContext.get();
    }

    public int sendBlockOperation(FragmentActivity fragmentActivity,
            ApiRequest paramApiRequest) {
        // Uses the R.string.loading text as the dialog message.
        return sendBlockOperation(fragmentActivity, paramApiRequest,
                getContext().getString(R.string.loading));
    }

    /**
     * 发送请求，同时显示进度对话框
     * 
     * @param fragmentActivity
     *            界面activity
     * @param paramApiRequest
     *            请求
     * @param des
     *            显示的message
     */
    public int sendBlockOperation(FragmentActivity fragmentActivity,
            ApiRequest paramApiRequest, String des) {
        // The progress dialog is the only extra callback, and it uses the activity passed here
        // rather than mFragmentActivity.
        return sendOperation((ApiRequest) paramApiRequest,
                new G7HttpRequestCallback[] { new ProgressDialogCallback(this,
                        des, fragmentActivity) });
    }

    /**
     * 发送Api请求
     * 
     * @param request
     *            请求
     * @param callbacks
     *            回调
     * 
     * @return 任务项
     */
    public int sendOperation(ApiRequest request, G7HttpRequestCallback... callbacks) {
        request.setContext(getContext());
        request.setFragmentActivity(mFragmentActivity);
        ArrayList<G7HttpRequestCallback> callbacksArray = new ArrayList<G7HttpRequestCallback>();
        // The request receives its own start, progress and return events as a callback, which is
        // how its OperationCallbacks get notified.
        callbacksArray.add(request);

        if (callbacks != null && callbacks.length > 0) {
            callbacksArray.addAll(Arrays.asList(callbacks));
        }

        int taskId = G7HttpClient.getInstance(getContext()).sendRequest(
                request.getPriority(), request,
                callbacksArray.toArray(new G7HttpRequestCallback[0]));
        mAsyncTaskIds.add(taskId);
        return taskId;
    }

    /**
     * Replaces the context; mFragmentActivity keeps its earlier value when the new context is not
     * a FragmentActivity.
     */
    protected void setContext(Context context) {
        mContext = new WeakReference<Context>(context.getApplicationContext());
        if (context instanceof FragmentActivity) {
            mFragmentActivity = (FragmentActivity) context;
        }
    }
}
