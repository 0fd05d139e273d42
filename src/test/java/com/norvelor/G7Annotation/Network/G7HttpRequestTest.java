/*
 * Runs G7HttpRequest against a local HttpServer that answers 500 on /fail and otherwise echoes the
 * request method, body and Content-Type. EchoRequest supplies the URL, a form body and a parse
 * step. One test sends through G7HttpClient and pumps the main looper until the callback holds a
 * response. The other calls execute directly to check an error status and a refused connection.
 * startServer and stopServer give each test a fresh server on its own port.
 */
package com.norvelor.G7Annotation.Network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvelor.G7Annotation.Network.Http.G7HttpClient;
import com.norvelor.G7Annotation.Network.Http.G7HttpMethod;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpRequest;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.ReqAttr;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * A G7HttpRequest against a server on 127.0.0.1: sent through G7HttpClient to its callbacks, and
 * run directly for the error status and a refused connection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class G7HttpRequestTest {

    @ReqAttr(method = G7HttpMethod.POST)
    static class EchoRequest extends G7HttpRequest {
        final String url;

        EchoRequest(String url) {
            this.url = url;
        }

        @Override
        protected String getUrl() {
            return url;
        }

        @Override
        protected String getRequestData() {
            return "name=x&n=1";
        }

        /**
         * The "parsed " prefix shows that the response's data is this method's result and not the
         * raw body.
         */
        @Override
        public Object parseContent(String content) {
            return "parsed " + content;
        }
    }

    /**
     * Records only the start and the returned response; progress and cancellation are ignored.
     */
    static class Callback implements G7HttpRequestCallback {
        boolean started;
        G7HttpResponse returned;

        public void onRequestStart() {
            started = true;
        }

        public void onRequestProgress(Integer... progresses) {
        }

        public void onRequestReturn(G7HttpResponse response) {
            returned = response;
        }

        public void onRequestCancelled(G7HttpResponse response) {
        }
    }

    private HttpServer mServer;
    private String mBase;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, and mBase reads it back after start.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // Drains the whole request body, one byte at a time, until end of stream.
                for (int b; (b = in.read()) != -1; ) {
                    body.write(b);
                }
                boolean fail = exchange.getRequestURI().getPath().equals("/fail");
                // For /ok the reply is "METHOD body Content-Type", so the test sees exactly what
                // the client sent.
                byte[] reply = (fail ? "{\"error_msg\":\"boom\"}" : exchange.getRequestMethod() + " " + body
                        + " " + exchange.getRequestHeaders().getFirst("Content-Type")).getBytes("UTF-8");
                // The declared length must equal the bytes written next, or the client would wait
                // for more or see a truncated body.
                exchange.sendResponseHeaders(fail ? 500 : 200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        mServer.start();
        mBase = "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    @After
    public void stopServer() {
        mServer.stop(0);
    }

    @Test
    public void successReachesTheCallbacksOnTheMainThread() throws InterruptedException {
        Callback callback = new Callback();
        G7HttpClient.getInstance(RuntimeEnvironment.getApplication())
                .sendRequest(new EchoRequest(mBase + "/ok"), callback);
        // Polls up to 500 times at 10 ms each, about five seconds. Each pass idles the main looper
        // so callbacks posted there run, and polling stops as soon as returned is set.
        for (int i = 0; i < 500 && callback.returned == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(callback.started);
        assertTrue(callback.returned.isSuccess());
        // The Content-Type part shows the request body went out form-encoded as UTF-8.
        assertEquals("parsed POST name=x&n=1 application/x-www-form-urlencoded; charset=utf-8",
                callback.returned.getData());
    }

    @Test
    public void errorStatusAndRefusedConnectionFail() {
        // execute runs on this thread. A 500 status gives isSuccess false and null data, even
        // though the server sent a body.
        G7HttpResponse response = new EchoRequest(mBase + "/fail").execute();
        assertFalse(response.isSuccess());
        assertNull(response.getData());

        // With the server stopped, the next connection is refused, and that failure surfaces as an
        // exception on the response.
        mServer.stop(0);
        response = new EchoRequest(mBase + "/ok").execute();
        assertFalse(response.isSuccess());
        assertNotNull(response.getException());
    }
}
