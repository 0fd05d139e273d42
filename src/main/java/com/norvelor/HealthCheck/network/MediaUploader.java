/*
 * Uploads a list of local files on a worker thread and reports the outcome through a handler built
 * over the main looper. startUpload starts an UploadStarter thread that calls uploadMedia, which
 * tries each item still lacking an uploaded URL. Afterwards it posts SuccessReturnRunnable when
 * none remain, RetryUploadRunnable with a delay of 500 while retries are left, or
 * MaxRetryReturnRunnable otherwise; an IOException ends the pass through UploadReturnRunnable.
 * Those runnables read the package-private task list and listener.
 */
package com.norvelor.HealthCheck.network;

import android.content.Context;
import android.net.Uri;

import com.norvelor.HealthCheck.handler.WeakContextHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

@Deprecated
public class MediaUploader {

	private UploadClient mUploader;
	/**
	 * Items are updated in place: a non-null uploadedUrl marks an item as done, and each pass
	 * attempts only the items whose uploadedUrl is null.
	 */
	ArrayList<UploadItem> mTasksList = new ArrayList<UploadItem>();
	private int mMaxRetryTimes = 1;
	private int mRetryTime = 0;
	private Context mContext;
	private WeakContextHandler sHandler = null;
	UploadListener mListener;

	public MediaUploader(Context context) {
		sHandler = new WeakContextHandler(context, context.getMainLooper());
		mContext = context;
	}

	/**
	 * Retrieve an upload task. Used internally.
	 */
	private UploadRequest getUploadTask(int unuploadedTaskIndex) {
		// Counts only pending items, so the index is a position among them: with items [done, A,
		// B], index 1 returns B. Returns null when the index is past the last pending item.
		int j = 0;
		for (UploadItem task : mTasksList) {
			if (task.uploadedUrl != null) {
				continue;
			}

			if (j == unuploadedTaskIndex) {
				return new UploadRequest(Uri.parse(task.path),
						task.contentType);
			}

			j++;
		}

		return null;
	}

	/**
	 * Get number of upload tasks not yet uploaded
	 */
	private int getUploadTaskCount() {
		int i = 0;

		for (UploadItem task : mTasksList) {
			if (task.uploadedUrl == null) {
				i++;
			}
		}

		return i;
	}

	/**
	 * Returns false only for an IOException, which makes uploadMedia stop the pass and report the
	 * error. Other exceptions return true, so the pass moves on and the item stays pending. On
	 * success, copies the remote URL and size into the first item whose path equals the request
	 * URI's string form.
	 */
	private boolean onUploadTaskFinish(int index, UploadRequest request,
			UploadResult result, Exception exception) {
		/*
		 * Upload Failed
		 */
		if (exception != null) {
			if (exception instanceof IOException) {
				return false;
			}

			return true;
		}

		/*
		 * Upload Succeed
		 */
		for (UploadItem item : mTasksList) {
			if (!item.path.equals(request.fileUri.toString())) {
				continue;
			}

			item.uploadedUrl = result.remoteUrl;
			item.width = result.width;
			item.height = result.height;

			break;
		}


		return true;
	}

	/**
	 * Retry after failure
	 */
	private void retryPost(Context context) {
		sHandler.postDelayed(new RetryUploadRunnable(this, context), 500);
	}

	/**
	 * Perform actual upload. Used internally.
	 * 
	 * @param context
	 */
	final void uploadMedia(Context context) {
		// Retrieve all tasks
		int taskCount = getUploadTaskCount();

		// All pending requests are built up front, so items completed during this pass do not
		// shift the indexes used by getUploadTask.
		if (taskCount > 0) {
			ArrayList<UploadRequest> tasks = new ArrayList<UploadRequest>();

			for (int i = 0; i < taskCount; i++) {
				tasks.add(getUploadTask(i));
			}

			// Perform tasks
			for (int i = 0; i < tasks.size(); i++) {
				UploadRequest request = tasks.get(i);

				if (request != null) {
					UploadResult result = new UploadResult();
					Exception e = null;

					try {
						if (request.type == MediaType.IMAGE) {
							UploadResponse response = getUploadClient(context)
									.uploadImage(request);

							result.remoteUrl = response.remoteUrl;
							result.width = response.localWidth;
							result.height = response.localHeight;
						} else {
							result.remoteUrl = getUploadClient(context)
									.uploadFile(request);
						}

						result.task = request;

						if (onUploadTaskFinish(i, request, result, null)) {
							continue;
						}

						sHandler.post(new UploadReturnRunnable(this, null));
						return;
					} catch (IOException ioException) {
						e = ioException;
					} catch (Exception exception) {
						e = exception;
					} finally {
						if (e != null) {
							e.printStackTrace();
							result.task = request;
							result.exception = e;
						}
					}

					if (onUploadTaskFinish(i, request, result, e)) {
						continue;
					}

					sHandler.post(new UploadReturnRunnable(this, e));
					return;
				}

				onUploadTaskFinish(i, request, null, null);
			}

			// Example with the maximum set to 3: the first two incomplete passes raise the count
			// to 1 and 2 and schedule a retry, and the third reaches 3 and reports max retry. With
			// the default of 1, the first incomplete pass reports at once.
			if (getUploadTaskCount() > 0) {
				mRetryTime++;

				if (mRetryTime >= mMaxRetryTimes) {
					sHandler.post(new MaxRetryReturnRunnable(this));
					return;
				}

				retryPost(context);
			}
			else {
				sHandler.post(new SuccessReturnRunnable(this));
				return;
			}
		}
	}

	/**
	 * Currently only support 1 image.
	 */
	public void fastUploadImage(String path, UploadListener callback) {
		setMaxRetryTimes(1);

		UploadItem item = new UploadItem(path, MediaType.IMAGE);
		ArrayList<UploadItem> items = new ArrayList<UploadItem>();
		items.add(item);
		setUploadTasks(items);

		setUploadListener(callback);
		startUpload(mContext);
	}

	protected UploadClient getUploadClient(Context context) {
		if (mUploader == null) {
			mUploader = new UploadClient(context);
		}

		return mUploader;
	}

	/** Set max retry times when retyring upload tasks. */
	public void setMaxRetryTimes(int mMaxRetryTimes) {
		this.mMaxRetryTimes = mMaxRetryTimes;
	}

	/** Set callback for the upload request. */
	public void setUploadListener(UploadListener uploadListener) {
		mListener = uploadListener;
	}

	/** Set a number of upload tasks. */
	public void setUploadTasks(Collection<UploadItem> tasks) {
		this.mTasksList.clear();
		this.mTasksList.addAll(tasks);
	}

	/**
	 * Actually start upload. Called after setting upload tasks.
	 */
	public void startUpload(Context context) {
		new Thread(new UploadStarter(this, context)).start();
	}
}
