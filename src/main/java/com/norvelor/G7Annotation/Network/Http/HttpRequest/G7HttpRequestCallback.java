/*
 * Hooks for a request's lifecycle: its start, progress values, the finished response, or the
 * response of a cancelled request.
 */
package com.norvelor.G7Annotation.Network.Http.HttpRequest;

/**
 * Told on the main thread how a request sent through G7HttpClient goes.
 */
public interface G7HttpRequestCallback {
    void onRequestStart();

    void onRequestProgress(Integer... progresses);

    void onRequestReturn(G7HttpResponse response);

    void onRequestCancelled(G7HttpResponse response);
}
