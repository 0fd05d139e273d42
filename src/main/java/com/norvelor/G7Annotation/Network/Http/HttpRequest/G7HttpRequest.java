/*
 * Runs one blocking HTTP exchange with HttpURLConnection and wraps the outcome in a
 * G7HttpResponse. execute first tries the response cache, then opens the connection and applies
 * timeouts, the redirect choice and request properties. It writes a body for methods that need
 * one, then reads the status and text and caches 2xx text. requestResultReturned then decides
 * success and calls parseContent. Subclasses change behaviour by overriding the protected hooks;
 * cancel reaches the running task through the reference given to setTask.
 */
package com.norvelor.G7Annotation.Network.Http.HttpRequest;

import com.norvelor.G7Annotation.Network.Http.G7HttpMethod;
import com.norvelor.G7Annotation.OS.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

/**
 * One HTTP request, run by execute() on G7HttpClient's background thread. Subclasses give the url
 * and may change the hooks; @ReqAttr gives the charset and the default method. When forceLoad is
 * false and cacheFileName names a cached response, that text is used without a connection.
 */
public abstract class G7HttpRequest {

    /**
     * Set by the code that schedules the request so cancel can stop the task; while it is null,
     * cancel only sets the flag.
     */
    protected AsyncTask<Object, Integer, G7HttpResponse> mTask;

    /**
     * Volatile because cancel and isCanceled may run on different threads.
     */
    private volatile boolean mCanceled;

    public void setTask(AsyncTask<Object, Integer, G7HttpResponse> task) {
        mTask = task;
    }

    /**
     * Marks the request cancelled and cancels its task.
     */
    public void cancel() {
        mCanceled = true;
        if (mTask != null) {
            mTask.cancel(true);
        }
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    /**
     * A connection failure gives an unsuccessful response holding the exception.
     */
    public G7HttpResponse execute() {
        G7HttpResponse response = new G7HttpResponse();
        if (!forceLoad()) {
            // A null cacheFileName, or no cache path set, reads nothing and falls through to the
            // network.
            String cached = RequestCacheManager.read(cacheFileName());
            if (cached != null) {
                // -1 marks a response read from the cache
                requestResultReturned(response, -1, cached);
                return response;
            }
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(getUrl()).openConnection();
            connection.setConnectTimeout(getConnectionTimeout());
            connection.setReadTimeout(getConnectionTimeout());
            connection.setInstanceFollowRedirects(followRedirects());
            // Method and headers must be set before getOutputStream or getResponseCode, which
            // connect.
            setRequestProperty(connection);
            if (needWriteOutput()) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                writeOutputStream(out);
                out.close();
            }
            int code = connection.getResponseCode();
            // Statuses from 400 up deliver their body on the error stream, which may be null when
            // there is none, giving empty text.
            InputStream in = code >= HttpURLConnection.HTTP_BAD_REQUEST ? connection.getErrorStream()
                    : connection.getInputStream();
            String content = in == null ? "" : readInputStream(connection.getContentLength(),
                    getResponseCharset(connection), in);
            if (code >= 200 && code < 300) {
                // Only 2xx text is cached, so error pages never stand in for a later request.
                RequestCacheManager.write(cacheFileName(), content);
            }
            requestResultReturned(response, code, content);
        } catch (IOException e) {
            response.setIsSuccess(false);
            response.setException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    protected abstract String getUrl();

    protected G7HttpMethod getMethod() {
        ReqAttr attr = getClass().getAnnotation(ReqAttr.class);
        return attr == null ? G7HttpMethod.GET : attr.method();
    }

    /**
     * The body that writeOutputStream sends.
     */
    protected String getRequestData() {
        return "";
    }

    /**
     * Connect and read timeout, in milliseconds.
     */
    protected int getConnectionTimeout() {
        return 30 * 1000;
    }

    /**
     * Name the response is cached under; null caches nothing.
     */
    protected String cacheFileName() {
        return null;
    }

    /**
     * False lets a cached response stand in for the connection.
     */
    protected boolean forceLoad() {
        return true;
    }

    protected boolean followRedirects() {
        // With redirects off, a 3xx status is returned as is and counts as unsuccessful.
        return false;
    }

    protected void setRequestProperty(HttpURLConnection connection) throws ProtocolException {
        connection.setRequestMethod(getMethod().name());
        connection.setRequestProperty("Content-Type", getContentType());
    }

    protected String getContentType() {
        return "application/x-www-form-urlencoded; charset=" + getCharset();
    }

    /**
     * POST and PUT send a body.
     */
    protected boolean needWriteOutput() {
        return getMethod() == G7HttpMethod.POST || getMethod() == G7HttpMethod.PUT;
    }

    protected void writeOutputStream(OutputStream outputStream) throws IOException {
        outputStream.write(getRequestData().getBytes(getCharset()));
    }

    /**
     * Reads the whole response as text; allCount is the content length (-1 when unknown).
     */
    protected String readInputStream(int allCount, String encodeType, InputStream inputStream) throws IOException {
        // allCount is not used; the stream is read in 4096-byte chunks until its end and closed
        // even when reading fails.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int count; (count = inputStream.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
            return out.toString(encodeType);
        } finally {
            inputStream.close();
        }
    }

    /**
     * The response's data, made on the background thread.
     */
    public Object parseContent(String content) {
        return content;
    }

    /**
     * Statuses 2xx and -1 (cache) succeed, and only then is the content parsed.
     */
    protected void requestResultReturned(G7HttpResponse response, int statusCode, String content) {
        response.setHttpCode(statusCode);
        response.setContent(content);
        // Success means -1 or 200 to 299: 204 succeeds with empty text, 304 does not.
        response.setIsSuccess(statusCode == -1 || statusCode >= 200 && statusCode < 300);
        if (response.isSuccess()) {
            // A runtime exception from parseContent is not caught here and leaves execute.
            response.setData(parseContent(content));
        }
    }

    private String getCharset() {
        ReqAttr attr = getClass().getAnnotation(ReqAttr.class);
        return attr == null ? "utf-8" : attr.charset();
    }

    private String getResponseCharset(HttpURLConnection connection) {
        String type = connection.getContentType();
        int index = type == null ? -1 : type.toLowerCase().indexOf("charset=");
        // Takes the text after "charset=" up to the next semicolon, so "text/html; charset=GBK;
        // x=1" gives "GBK"; the search ignores case, and without one the @ReqAttr charset is used.
        return index < 0 ? getCharset() : type.substring(index + 8).split(";")[0].trim();
    }
}
