/*
 * Base for the app's HTTP API calls, built on G7HttpRequest and also acting as its own
 * G7HttpRequestCallback. Subclasses supply the path through buildUrlQuery, form pairs through
 * getPostData and, optionally, a JSONableObject prototype through prepareResultObject. getUrl
 * prefixes the server host and appends statistics parameters. After the transfer,
 * requestResultReturned marks the response as successful or attaches an ApiException, parseContent
 * turns the body into an OperationResult, and onRequestReturn passes the outcome to every
 * registered OperationCallback. RequestScheduler sets the context before sending, and ServerConfig
 * needs that context the first time it is used.
 */
package com.norvelor.HealthCheck.network;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.norvelor.Common.Utility.FlurryLogger;
import com.norvelor.G7Annotation.Json.JSONableObject;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpRequest;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.ReqAttr;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

@ReqAttr(charset = "utf-8")
public abstract class ApiRequest extends G7HttpRequest implements
        G7HttpRequestCallback {

    /**
     * Set by RequestScheduler.sendOperation and null until then; getUrl and appendStatInfo pass it
     * to ServerConfig.getInstance.
     */
    protected Context context;
    protected FragmentActivity fragmentActivity;
    /**
     * Listeners notified on completion; null entries are skipped when notifying.
     */
    protected ArrayList<OperationCallback> callbacks = new ArrayList<OperationCallback>();
    protected static final String Default_Error_Message = "暂时无法连接到服务器";

    /**
     * 构造方法
     * 
     * @param callbacks
     *            回调函数集合
     */
    public ApiRequest(OperationCallback... callbacks) {
        // A null or empty varargs array leaves the list empty, so both notify methods return
        // without doing anything.
        if (callbacks != null && callbacks.length > 0) {
            this.callbacks.addAll(Arrays.asList(callbacks));
        }
    }

    /**
     * 是否需要添加统计信息
     */
    protected boolean needStatInfo() {
        return true;
    }

    /**
     * 追加统计信息
     */
    protected void appendStatInfo(StringBuilder sb) {
        if (needStatInfo()) {
            // Chooses the separator: the query "a/b" becomes "a/b?" plus the stats, and "a/b?x=1"
            // becomes "a/b?x=1&" plus the stats.
            if (sb.toString().indexOf("?") < 0) {
                sb.append("?" + ServerConfig.getInstance(context).getStatInfo());
            } else {
                sb.append("&" + ServerConfig.getInstance(context).getStatInfo());
            }
        }
    }

    /**
     * 获取请求地址
     */
    public abstract String buildUrlQuery();

    protected int cacheDuration() {
        return 0;
    }

    @Override
    protected String cacheFileName() {
        // The cache key is the unprefixed query, not the full URL with host and statistics.
        return buildUrlQuery();
    }

    @Override
    protected boolean forceLoad() {
        return true;
    }

    public Context getContext() {
        return context;
    }

    public FragmentActivity getFragmentActivity() {
        return fragmentActivity;
    }

    /**
     * 构建请求参数
     */
    protected abstract String[] getPostData();

    protected String getPostContentEncoding() {
        return "UTF-8";
    }

    protected int getPriority() {
        return 0;
    }

    @Override
    protected String getRequestData() {
        StringBuilder postStringBuffer = new StringBuilder();
        // Expects alternating key and value entries. For example, {"id","7","name",""} produces
        // "id=7", because pairs with an empty key or value are dropped.
        String[] postArray = getPostData();
        if (postArray == null) {
            return "";
        }
        // Stepping by two up to length-1 skips a trailing key that has no value in an odd-length
        // array.
        for (int i = 0; i < postArray.length - 1; i += 2) {
            String key = postArray[i];
            String value = postArray[i + 1];
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                try {
                    // Only the value is URL-encoded and the key is used as given; if the encoding
                    // name is unsupported, the raw value is sent.
                    value = URLEncoder.encode(value, getPostContentEncoding());
                } catch (UnsupportedEncodingException ignore) {
                }
                postStringBuffer.append(String.format("&%s=%s", key, value,
                        getPostContentEncoding()));
            }
        }
        String retVal = "";
        if (postStringBuffer.length() > 0) {
            // Every pair starts with "&", so the first character is stripped.
            retVal = postStringBuffer.substring(1);
        }
        return retVal;
    }

    @Override
    protected int getConnectionTimeout() {
        return ServerConfig.DownloadTimeOut;
    }

    protected String getServerAddress() {
        return ServerConfig.getInstance(context).onlineHost();
    }

    /** 取构造出的请求url */
    @Override
    protected String getUrl() {
        String query = buildUrlQuery();
        StringBuilder sb = new StringBuilder();
        // A query that already starts with "http" is used as an absolute URL; any other query is
        // appended to the online host.
        if (!query.startsWith("http")) {
            sb.append(getServerAddress());
        }
        sb.append(query);
        appendStatInfo(sb);
        return sb.toString();
    }

    /** 比如：在服务器失去响应时，触这个事件 */
    protected void notifyExecutedFailed(Exception exception) {
        // The host index moves on every failure, even when there are no callbacks to notify.
        ServerConfig.chooseNextHost();
        if (callbacks.isEmpty()) {
            return;
        }
        // Anything other than an ApiException, including null, is replaced by a 504 with the
        // default message.
        if (exception == null || !(exception instanceof ApiException)) {
            exception = new ApiException(504, Default_Error_Message);
        }
        // If one callback throws, the loop stops, so the callbacks after it are not called; the
        // exception is only logged.
        try {
            Iterator<OperationCallback> iter = callbacks.iterator();
            while (iter.hasNext()) {
                OperationCallback cb = iter.next();
                if (cb != null) {
                    cb.operationExecutedFailed(this, exception);
                }
            }
        } catch (Exception e) {
            FlurryLogger.debug(e);
        }
    }

    /** 当请求相应结束后，通过此函数调用回调中的方法 */
    protected void notifyExecutedSuccess(final OperationResult result) {
        // As in the failure path, a callback that throws ends the loop for the remaining
        // callbacks.
        if (callbacks.isEmpty()) {
            return;
        }
        try {
            Iterator<OperationCallback> iter = callbacks.iterator();
            while (iter.hasNext()) {
                OperationCallback cb = iter.next();
                if (cb != null) {
                    cb.operationExecutedSuccess(this, result);
                }
            }
        } catch (Exception e) {
            FlurryLogger.debug(e);
            e.printStackTrace();
        }
    }

    /** 请求任务被取消，通过cancelTask触发 */
    @Override
    public void onRequestCancelled(G7HttpResponse paramG7HttpResponse) {
    }

    @Override
    public void onRequestProgress(Integer... progresses) {
        if (progresses.length > 1) {
        } else {
        }
    }

    @Override
    public void onRequestReturn(G7HttpResponse paramG7HttpResponse) {
        // Success and the exception were set on the response by requestResultReturned, and the
        // data is the OperationResult built in parseContent.
        if (paramG7HttpResponse.isSuccess()) {
            OperationResult result = (OperationResult) paramG7HttpResponse
                    .getData();
            notifyExecutedSuccess(result);
        } else {
            Exception ex = paramG7HttpResponse.getException();
            if (ex == null || !(ex instanceof ApiException)) {
                ex = new ApiException(504, Default_Error_Message);
            }
            notifyExecutedFailed(ex);
        }
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public Object parseContent(String content) {
        // Always returns a non-null OperationResult; its data stays null when nothing could be
        // parsed.
        OperationResult result = new OperationResult(null);
        OperationResult parsed = parseResponseString(context, content);
        if (parsed != null) {
            result.data = parsed.data;
        }
        return result;
    }

    /** 解析Exception信息 */
    protected Exception parseExceptionContent(int statusCode, String content) {
        if (statusCode == 302 && !buildUrlQuery().startsWith("http")) {
        }

        // If the body is JSON with an error_msg field, that text is used. Otherwise, including for
        // non-JSON bodies, the default message is kept and the parse error is logged.
        String errorMsg = "暂时无法连接到服务器";
        try {
            JSONObject object = new JSONObject(content);
            errorMsg = object.optString("error_msg", errorMsg);
        } catch (Exception e) {
            FlurryLogger.debug(e);
        }
        return new ApiException(statusCode, errorMsg);
    }

    /** 解析请求返回的数据为java对象 */
    protected OperationResult parseResponseString(Context context, String content) {
        OperationResult result = null;
        // Without a prototype from prepareResultObject the result is null, and parseContent turns
        // that into an OperationResult with null data.
        if (prepareResultObject() != null) { 
            Object objectOrArray = null;
            try {
                // nextValue is used only to find the top-level JSON type; the full content is
                // parsed again below. A top-level string or number leaves the result null.
                objectOrArray = new JSONTokener(content).nextValue();
            } catch (JSONException e1) {
                e1.printStackTrace();
                // Malformed JSON yields a result with null data rather than null.
                return new OperationResult(null); 
            }
            // prepareResultObject is called again for each parse, so every object or array element
            // is parsed by whatever instance that call returns.
            if (objectOrArray instanceof JSONObject) {
                result = new OperationResult(prepareResultObject()
                        .fromJSONString(content));
            } else if (objectOrArray instanceof JSONArray) {
                try {
                    JSONArray arr = new JSONArray(content);
                    ArrayList<JSONableObject> array = new ArrayList<JSONableObject>();
                    // Each array element is turned back into a string with getString and parsed on
                    // its own. A JSONException discards the whole list and leaves the result null.
                    for (int i = 0; i < arr.length(); i++) {
                        JSONableObject o = prepareResultObject().fromJSONString(
                                arr.getString(i));
                        array.add(o);
                    }
                    result = new OperationResult(array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
    
    protected JSONableObject prepareResultObject() {
        return null;
    }

    /**
     * 请求返回之后执行的方法
     * 
     * @param statusCode
     *            错误代码，200表示成功
     * @param content
     *            返回的内容，包含错误内容
     */
    @Override
    protected void requestResultReturned(G7HttpResponse paramG7HttpResponse,
            int statusCode, String content) {

        // Errors from the superclass handling are printed and ignored, so success and the
        // exception are still set below.
        try {
            super.requestResultReturned(paramG7HttpResponse, statusCode,
                    content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 请求失败，转换为Exception
        boolean isSuccess = statusCode == -1 || statusCode >= 200
                && statusCode < 300;
        paramG7HttpResponse.setIsSuccess(isSuccess);
        if (!isSuccess) {
            Exception exception = parseExceptionContent(statusCode, content);
            paramG7HttpResponse.setException(exception);
        }
    }

    public int sendOperation(RequestScheduler scheduler) {
        if (scheduler != null) {
            // Returns the task id from the scheduler, or -1 when no scheduler is given.
            return scheduler.sendOperation(this);
        }
        return -1;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    /**
     * Runs the same parsing as a real response on a given string, without sending anything.
     */
    public OperationResult testParseResult(Context paramContext,
            String paramString) {
        return parseResponseString(paramContext, paramString);
    }
}
