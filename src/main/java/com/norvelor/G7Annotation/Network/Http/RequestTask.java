/*
 * Runs one G7HttpRequest as an AsyncTask and fans each lifecycle event out to every callback.
 * Start, progress, result and cancellation each become a Runnable posted to G7HttpClient.sHandler,
 * so callbacks run on the main looper in array order. Finishing or cancelling removes this task's
 * entry from the client's mTasks list.
 */
package com.norvelor.G7Annotation.Network.Http;

import android.util.Pair;

import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpRequest;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;
import com.norvelor.G7Annotation.OS.AsyncTask;

import java.lang.ref.WeakReference;

class RequestTask extends AsyncTask {
	final G7HttpRequestCallback[] callbacks;
	final G7HttpRequest request;

	final G7HttpClient client;

	RequestTask(G7HttpClient client, G7HttpRequestCallback[] callbacks,
			G7HttpRequest request) {
		this.client = client;
		this.callbacks = callbacks;
		this.request = request;
	}

	protected G7HttpResponse fetchResponse(Object... params) {
		return request.execute();
	}

	protected void removeTask() {
		// Matches by identity through the weak reference; the break is needed because removing
		// inside the for-each would otherwise throw ConcurrentModificationException on the next
		// step.
		for (Pair<Integer, WeakReference<AsyncTask>> task : client.mTasks) {
			if (task.second.get() == this) {
				client.mTasks.remove(task);
				break;
			}
		}
	}

	protected void deliverResult(G7HttpResponse result) {
		super.onPostExecute(result);

		// A request already marked cancelled returns here, skipping both removeTask and every
		// ReturnRunnable.
		if (request.isCanceled()) {
			return;
		}

		removeTask();

		for (G7HttpRequestCallback c : callbacks) {
			G7HttpClient.sHandler.post(new ReturnRunnable(this, c, result));
		}
	}

	protected void deliverProgress(Integer... values) {
		for (G7HttpRequestCallback c : callbacks) {
			G7HttpClient.sHandler.post(new ProgressRunnable(this, c, values));
		}
	}

	protected void deliverCancelled(G7HttpResponse result) {
		super.onPostExecute(result);

		// Marks the request itself cancelled, so a later deliverResult for it returns early.
		request.cancel();
		removeTask();

		for (G7HttpRequestCallback c : callbacks) {
			G7HttpClient.sHandler.post(new CancelledRunnable(this, c, result));
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return fetchResponse(params);
	}

	@Override
	protected void onCancelled(Object result) {
		deliverCancelled((G7HttpResponse) result);
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((G7HttpResponse) result);
	}

	@Override
	protected void onPreExecute() {
		for (G7HttpRequestCallback c : callbacks) {
			G7HttpClient.sHandler.post(new RequestStartRunnable(this, c));
		}
	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		deliverProgress((Integer[]) values);
	}
}
