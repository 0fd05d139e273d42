/*
 * Lets a caller describe a request wholly through constructor arguments: URL, HTTP method, post
 * parameters, cache settings and a result class. The chained constructors fill in defaults (GET,
 * no parameters, force load on, zero cache duration), and all of them end in the last one. When a
 * response arrives, parseResponseString makes a new instance of the result class, fills it from
 * the JSON text and wraps it in an OperationResult. A checked parsing or instantiation failure
 * gives an OperationResult holding null instead of an exception.
 */
package com.norvelor.HealthCheck.network.request;

import android.content.Context;

import com.norvelor.G7Annotation.Json.JSONableObject;
import com.norvelor.G7Annotation.Network.Http.G7HttpMethod;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequest extends ApiRequest {

	private Class<?> mResultClazz = null;
	private String   mURL         = null;
	private String[] mParams      = null;
	private G7HttpMethod mMethod  = G7HttpMethod.GET;
	private int    mCacheDuration = 0;
	private boolean mForceLoad    = true;
	
	public JsonRequest(String url, Class<?> resultClsss,G7HttpMethod method,
			OperationCallback callback) {
		this(url, resultClsss, null, method, callback);
	}
	
	public JsonRequest(String url, Class<?> resultClsss,
			OperationCallback callback) {
		this(url, resultClsss, G7HttpMethod.GET, callback);
	}
	
	public JsonRequest(String url, Class<?> resultClsss, String[] params, G7HttpMethod method,
			OperationCallback callback) {
		
		this(url,resultClsss, params, method, true, 0, callback);
		
		
	}
	
	public JsonRequest(String url, Class<?> resultClsss, String[] params, G7HttpMethod method,  boolean needForceLoad, int cacheDuration,
			OperationCallback callback) {
		super(callback);
		mURL = url;
		mResultClazz = resultClsss;
		mParams = params;
		mMethod = method;
		mForceLoad = needForceLoad;
		mCacheDuration = cacheDuration;
	}

	@Override
	public String buildUrlQuery() {
		return mURL;
	}
	
    @Override
	protected int cacheDuration(){
		return mCacheDuration;
	}
	@Override
	protected boolean forceLoad(){
		return mForceLoad;
	}
	
	@Override
	public G7HttpMethod getMethod() {
		return mMethod;
	}

	@Override
	protected String[] getPostData() {
		return mParams;
	}

	@Override
	protected OperationResult parseResponseString(Context context,
			String responseString) {
		// A null result class means the caller wants no parsed body, as FileDownloadRequest does;
		// the response text is then ignored.
		if(mResultClazz == null){
			return new OperationResult(null);
		}
		try {
			JSONObject json = new JSONObject(responseString);
			// The class must be a JSONableObject with a public no-argument constructor; otherwise
			// newInstance fails and null is returned, or the cast throws a ClassCastException,
			// which is not caught here.
			JSONableObject obj = (JSONableObject) ((JSONableObject)mResultClazz.newInstance()).fromJSONObject(json);
			return new OperationResult(obj);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Reached only after one of the caught exceptions, whose stack trace has already been
		// printed.
		return new OperationResult(null);
	}

}
