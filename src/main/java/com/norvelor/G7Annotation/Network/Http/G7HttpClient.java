/*
 * Singleton that runs HTTP requests on a row of thread pools, one per priority level, and tracks
 * each by a numeric id for cancellation. sendRequest wraps a request in a RequestTask and links
 * the two; dispatchRequest then records a weak reference under a new id and picks a pool.
 * Callbacks reach the main thread through the static Handler built in getInstance. The pool-size
 * and priority-level setters take effect only if called before the first getInstance, since the
 * constructor reads them once.
 */
package com.norvelor.G7Annotation.Network.Http;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;

import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7CookieStore;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7CookieStore22;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpRequest;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.OS.CookieManager;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.OS.CookiePolicy;
import com.norvelor.G7Annotation.OS.AsyncTask;

import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public class G7HttpClient {
	private static final int DEF_CORE_POOL_SIZE = 2;
	private static final int DEF_MAX_POOL_SIZE = 2;
	private static final int DEF_PRIORITY_LEVEL = 3;

	/**
	 * Level 0 is the highest priority; MIN_PRIORITY (-1) is mapped by dispatchRequest to the last,
	 * lowest level.
	 */
	public static final int MAX_PRIORITY = 0;
	public static final int MIN_PRIORITY = -1;

	/**
	 * Last id handed out; ids start at 1 and rise by one per dispatched request.
	 */
	private static int TASK_ID = 0;
	private static G7HttpClient sHttpClient = null;
	private static int sPriorityLevel = DEF_PRIORITY_LEVEL;

	private static int sCorePoolSize = DEF_CORE_POOL_SIZE;
	private static int sMaxPoolSize = DEF_MAX_POOL_SIZE;

	public static G7HttpClient getInstance(Context context) {
		if (sHttpClient == null) {
			sHttpClient = new G7HttpClient(context);
			// Tied to the main looper, so every callback RequestTask posts runs on the main
			// thread.
			sHandler = new Handler(context.getMainLooper());
		}
		return sHttpClient;
	}

	public static void setCorePoolSize(int size) {
		sCorePoolSize = size;
	}

	public static void setMaxPoolSize(int size) {
		sMaxPoolSize = size;
	}

	public static void setPriorityLevel(int level) {
		// Zero or negative levels are ignored, so at least one pool always exists.
		if (level > 0) {
			sPriorityLevel = level;
		}
	}

	static Handler sHandler = null;
	private Context mContext;
	/**
	 * Weak references let finished tasks be collected; get() returns null once a task is gone.
	 */
	protected List<Pair<Integer, WeakReference<AsyncTask>>> mTasks;
	private ThreadPoolExecutor[] mExecutors = null;

	private G7HttpClient(Context context) {
		mContext = context;
		mTasks = new ArrayList<Pair<Integer, WeakReference<AsyncTask>>>();
		mExecutors = new ThreadPoolExecutor[sPriorityLevel];
		for (int i = 0; i < mExecutors.length; ++i) {
			// Each level has its own pool with an unbounded queue; threads above the core count
			// idle out after 60 seconds.
			mExecutors[i] = new ThreadPoolExecutor(sCorePoolSize,
					sMaxPoolSize, 60, TimeUnit.SECONDS,
					new LinkedBlockingQueue<Runnable>());
		}

		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.FROYO) {
			System.setProperty("http.keepAlive", "false");
		}
		
		if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.GINGERBREAD){
			// Sets the process-wide default CookieHandler used by HttpURLConnection: older
			// platforms get the package's own CookieManager and store, newer ones java.net's, both
			// accepting all cookies.
			CookieHandler.setDefault(new CookieManager(new G7CookieStore22(mContext), CookiePolicy.ACCEPT_ALL));
		}else{
			CookieHandler.setDefault(new java.net.CookieManager(new G7CookieStore(mContext), java.net.CookiePolicy.ACCEPT_ALL));
		}
	}

	public void cancelTask(int id) {
		for (Pair<Integer, WeakReference<AsyncTask>> task : mTasks) {
			if (task.first == id) {
				final AsyncTask t = task.second.get();
				if (t != null) {
					t.cancel(true);
				}

				// Removing and then breaking at once avoids a ConcurrentModificationException from
				// continuing the for-each.
				mTasks.remove(task);

				break;
			}
		}
	}

	private int dispatchRequest(AsyncTask task, int priority) {
		mTasks.add(new Pair<Integer, WeakReference<AsyncTask>>(++TASK_ID,
				new WeakReference<AsyncTask>(task)));

		if (-1 == priority) {
			// With the default 3 levels, -1 becomes 2.
			priority = sPriorityLevel - 1;
		}

		int iSize = -1;
		int index = 0;

		// Goes from the requested level upward and takes the first pool with fewer active threads
		// than sMaxPoolSize; otherwise it picks the scanned pool with the shortest queue.
		for (int i = priority; i < sPriorityLevel; ++i) {
			int activeCount = mExecutors[i].getActiveCount();
			if (activeCount < sMaxPoolSize) {
				task.executeOnExecutor(mExecutors[i]);
				// Example with sMaxPoolSize 2 and priority 0: pool 0 has 2 active and queue 5,
				// pool 1 has 2 active and queue 1, pool 2 has 1 active, so the task runs on pool
				// 2. Had pool 2 been full with queue 3, pool 1 would be chosen below.
				return TASK_ID;
			} else {
				int queueSize = mExecutors[i].getQueue().size();
				if (iSize < 0 || queueSize < iSize) {
					iSize = queueSize;
					index = i;
				}
			}
		}

		task.executeOnExecutor(mExecutors[index]);
		return TASK_ID;
	}

	private AsyncTask obtainTask(G7HttpRequest request,
			G7HttpRequestCallback... callbacks) {
		return new RequestTask(this, callbacks, request);
	}

	public int sendRequest(G7HttpRequest request,G7HttpRequestCallback... callbacks){
		return sendRequest(MAX_PRIORITY, request, callbacks);
	}
	
	///< priority start from 0,and if more small,then more high
	@SuppressWarnings("unchecked")
	public int sendRequest(int priority, G7HttpRequest request,
			G7HttpRequestCallback... callbacks) {
		AsyncTask task = obtainTask(request, callbacks);
		// Links the request to its task before dispatch, so the link exists before the task can
		// start.
		request.setTask(task);

		return dispatchRequest(task, priority);
	}

	public void setSSLKeyStore(KeyStore keyStore) {
		try {
			HttpsURLConnection.setDefaultSSLSocketFactory(new SSLSocketFactoryEx(
					keyStore).getSSLSocketFactory());
		} catch (Exception e) {
		}
	}

	public void setSSLVerifier(HostnameVerifier verifier) {
		HttpsURLConnection.setDefaultHostnameVerifier(verifier);
	}

	public void setUserAgent(String userAgent) {
		// Process-wide property that HttpURLConnection reads for its User-Agent header.
		System.setProperty("http.agent", userAgent);
	}
}
