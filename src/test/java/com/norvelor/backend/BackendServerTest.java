/*
 * Sends the app's own request classes through RequestScheduler to a BackendServer, started per
 * test on a temporary folder and installed as the HTTP proxy, then checks the parsed results.
 * Answer records what the callback received. send runs the main looper for up to ten seconds until
 * the callback has run, and data also requires that no error came back. The tests cover
 * registration and login with coin updates, a refused change surfacing as ApiException, and news
 * paging with comment posting.
 */
package com.norvelor.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvelor.BBS.News.NewsContentOperation;
import com.norvelor.BBS.News.NewsDetailResponse;
import com.norvelor.BBS.News.NewsListOperation;
import com.norvelor.BBS.News.NewsListResponse;
import com.norvelor.BBS.News.NewsReply;
import com.norvelor.BBS.News.PostCommentOperation;
import com.norvelor.BBS.News.PostCommentResult;
import com.norvelor.HealthCheck.network.ApiException;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.HealthCheck.network.RequestScheduler;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.PersonCenter.net.request.AddCoinResult;
import com.norvelor.PersonCenter.net.request.LoginRequest;
import com.norvelor.PersonCenter.net.request.LoginResult;
import com.norvelor.PersonCenter.net.request.ModifyNicknameRequest;
import com.norvelor.PersonCenter.net.request.RegisterRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own request classes against the replacement server, reached through the HTTP proxy setting. */
@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private BackendServer server;

    @Before
    public void startServer() {
        server = new BackendServer(dir.getRoot());
        BackendServer.useAsProxy(server.start());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    interface Make {
        ApiRequest with(OperationCallback cb);
    }

    /** What a request's callback received. */
    static class Answer implements OperationCallback {
        Object data;
        Exception error;
        /**
         * Volatile because send's loop polls the flag while the callback may run on another
         * thread. data and error are written before it, so they are visible once it reads true.
         */
        volatile boolean done;

        public void operationExecutedFailed(ApiRequest r, Exception e) {
            error = e;
            done = true;
        }

        public void operationExecutedSuccess(ApiRequest r, OperationResult result) {
            data = result.getData();
            done = true;
        }
    }

    /** Sends the request through the app's scheduler and runs the main looper until it answers. */
    private static Answer send(Make make) throws InterruptedException {
        Answer a = new Answer();
        // Each request gets its own scheduler. The loop below keeps the main looper running so
        // that callbacks delivered there can run.
        new RequestScheduler(RuntimeEnvironment.getApplication()).sendOperation(make.with(a));
        for (long end = System.currentTimeMillis() + 10000; !a.done && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails once ten seconds pass without an answer instead of hanging.
        assertTrue("no answer", a.done);
        return a;
    }

    private static Object data(Make make) throws InterruptedException {
        Answer a = send(make);
        // A taken name or a wrong login still comes back as data with a non-success status. Only
        // refusals like the nickname one below arrive as error.
        assertEquals(null, a.error);
        return a.data;
    }

    @Test
    public void registerLoginAndCoins() throws Exception {
        LoginResult reg = (LoginResult) data(cb -> new RegisterRequest("amy", "secret", "", "Amy", cb));
        assertEquals("success", reg.status);
        assertEquals("amy", reg.res.Username);
        LoginResult taken = (LoginResult) data(cb -> new RegisterRequest("amy", "other", "", "Other", cb));
        assertNotEquals("success", taken.status);
        assertFalse(taken.msg.isEmpty());

        LoginResult wrong = (LoginResult) data(cb -> new LoginRequest("amy", "other", cb));
        assertNotEquals("success", wrong.status);
        assertFalse(wrong.msg.isEmpty());

        // Coins are added to the count passed in: 0 + 30 = 30, then 30 + 20 = 50, with add_coin
        // reporting the 20. A wrong password is refused, and the later login shows the total still
        // at 50.
        assertEquals(30, ((AddCoinResult) data(cb -> new AddCoinRequest("amy", "secret", "30", 0, "heartRateCoin", cb))).coin);
        AddCoinResult more = (AddCoinResult) data(cb -> new AddCoinRequest("amy", "secret", "20", 30, "oxygenCoin", cb));
        assertEquals(20, more.add_coin);
        assertEquals(50, more.coin);
        assertNotEquals("success", ((AddCoinResult) data(cb -> new AddCoinRequest("amy", "other", "99", 50, "x", cb))).status);

        LoginResult right = (LoginResult) data(cb -> new LoginRequest("amy", "secret", cb));
        assertEquals("success", right.status);
        assertEquals("Amy", right.res.Nickname);
        assertEquals(50, right.res.Coin);
    }

    @Test
    public void refusedChangeReportsTheServersMessage() throws Exception {
        data(cb -> new RegisterRequest("bob", "secret", "", "Bob", cb));
        Answer refused = send(cb -> new ModifyNicknameRequest("bob", "wrong", "Robert", cb));
        // The refused change arrives as an ApiException carrying HTTP 403, whose toString gives
        // the server's message.
        assertEquals(403, ((ApiException) refused.error).getHttpCode());
        assertEquals("wrong username or password", refused.error.toString());

        data(cb -> new ModifyNicknameRequest("bob", "secret", "Robert", cb));
        assertEquals("Robert", ((LoginResult) data(cb -> new LoginRequest("bob", "secret", cb))).res.Nickname);
    }

    @Test
    public void newsPagesAndPostedCommentsShowInTheDetail() throws Exception {
        // Offset 0 returns 20 items, offset 20 returns the remaining 3 and offset 40 returns none,
        // so the list holds 23. The first item carries info_top 1.
        NewsListResponse first = (NewsListResponse) data(cb -> new NewsListOperation(0, cb));
        assertEquals(20, first.results.size());
        assertEquals(1, first.results.get(0).info_top);
        assertEquals(3, ((NewsListResponse) data(cb -> new NewsListOperation(20, cb))).results.size());
        assertTrue(((NewsListResponse) data(cb -> new NewsListOperation(40, cb))).results.isEmpty());

        data(cb -> new RegisterRequest("amy", "secret", "", "Amy", cb));
        // Commenting on topic 103 with parent 0 posts a top-level comment and reports a coin
        // award.
        PostCommentResult posted = (PostCommentResult) data(cb -> new PostCommentOperation(103, "amy", 0, "Useful tips", cb));
        assertEquals("success", posted.status);
        assertTrue(posted.hadAddCoin);
        NewsReply first_reply = ((NewsDetailResponse) data(cb -> new NewsContentOperation(103, 0, 20, cb))).result.replys.get(0);
        // Replies to the first comment by passing its comment_id as the parent.
        data(cb -> new PostCommentOperation(103, "amy", first_reply.comment_id, "Agreed", cb));

        NewsDetailResponse detail = (NewsDetailResponse) data(cb -> new NewsContentOperation(103, 0, 20, cb));
        assertTrue(detail.isSuccess);
        // Both comments count toward the topic. The reply at index 1 carries its parent's text in
        // atUserContent and the poster's nickname.
        assertEquals(2, detail.result.topic.info_comment_number);
        NewsReply reply = detail.result.replys.get(1);
        assertEquals("Agreed", reply.itemContent);
        assertEquals("Amy", reply.Nickname);
        assertEquals("Useful tips", reply.atUserContent);
    }
}
