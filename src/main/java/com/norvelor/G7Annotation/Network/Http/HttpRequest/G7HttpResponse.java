/*
 * Plain holder filled by G7HttpRequest and read by callers.
 */
package com.norvelor.G7Annotation.Network.Http.HttpRequest;

/**
 * Outcome of a G7HttpRequest: success flag, HTTP code, response text, parsed data, and the
 * exception of a failed request.
 */
public class G7HttpResponse {
    private boolean mIsSuccess;
    /**
     * -1 for a cached response; stays 0 when the connection failed before a status.
     */
    private int mHttpCode;
    private String mContent;
    /**
     * Set only for a successful response, from parseContent.
     */
    private Object mData;
    /**
     * Set only when execute caught an IOException.
     */
    private Exception mException;

    public boolean isSuccess() {
        return mIsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        mIsSuccess = isSuccess;
    }

    public void setHttpCode(int httpCode) {
        mHttpCode = httpCode;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }

    public Exception getException() {
        return mException;
    }

    public void setException(Exception exception) {
        mException = exception;
    }
}
