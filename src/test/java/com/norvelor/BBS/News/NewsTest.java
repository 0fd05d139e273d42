/*
 * Robolectric tests that drive the news list and the news detail screens against a BackendServer,
 * which is started fresh for each test over its own temporary directory and stopped afterwards.
 * Each test builds an activity, then polls with waitFor until the rows it expects are drawn.
 * Polling works by advancing the main looper and giving the background request thread time to run.
 * The tests then check texts, visibilities and the intents the screens start. The rows helper
 * reads what the list's adapter draws, so the checks see the same views a user would.
 */
package com.norvelor.BBS.News;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CommonWebViewActivity40;
import com.norvelor.Common.ExActivity.FragmentWraperActivity2;
import com.norvelor.G7Annotation.Adapter.G7BaseAdapter;
import com.norvelor.HealthCheck.R;
import com.norvelor.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** The news tab against the replacement server: list, detail with comments, posting. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // A new temporary directory per test keeps each server's files apart from the last run's.
        server = new BackendServer(Files.createTempDirectory("news").toFile());
        // Started before any activity is built, because the screens send their first requests as
        // soon as they are set up.
        BackendServer.useAsProxy(server.start());
        // one request at a time, so the answers come back in the order the screens asked for them
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the requests' threads answer and the main looper (and its delayed posts) run. */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        // The condition is checked before every round, so a condition already true costs no
        // idling; at most 400 rounds of 20 ms looper time is 8 s of simulated time and about 4 s
        // of real sleep.
        for (int i = 0; i < 400 && !done.call(); i++) {
            // Runs the main-looper tasks due within the next 20 ms, including delayed posts such
            // as the list's second load.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Gives the executor's thread real time to finish its network work, which the looper
            // clock alone does not advance.
            Thread.sleep(10);
        }
        // Checking once more after the loop makes a timeout fail the test here rather than in a
        // later, less clear assertion.
        assertTrue(done.call());
    }

    /**
     * Reads the whole body as UTF-8; an error status makes getInputStream throw, which fails the
     * calling test.
     */
    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /**
     * The nickname is the name in upper case, so "amy" is shown as "AMY" in the detail rows.
     */
    private static void register(String user) throws Exception {
        get("http://www.healthapp.example/api/do_sub4.php?Action=userRegister&username=" + user
                + "&password=pw&nickname=" + user.toUpperCase());
    }

    /** The rows the list holds of the given type, drawn as the list draws them. */
    private static List<View> rows(ListView list, Class<?> type) {
        // Each call builds new row views, passing null as the recycled view, so the result is a
        // snapshot and not the views on screen.
        List<View> rows = new ArrayList<View>();
        ListAdapter adapter = list.getAdapter();
        // A list whose adapter is not set yet yields no rows, so waitFor keeps polling instead of
        // failing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Items of other types are left out, so counts cover only the news or reply rows.
            if (type.isInstance(adapter.getItem(i))) rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    private static String text(View row, int id) {
        // Throws if the id is missing from the row or is not a TextView, which fails the test at
        // the row that lacks it.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static NewsDetailActivity openDetail(Intent intent) {
        // setup takes the activity through create, start and resume, so the detail fragment has
        // started its requests when this returns.
        return Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
    }

    private static NewsDetailFragment detail(NewsDetailActivity a) {
        // The fragment is looked up by its container id in the activity's layout.
        return (NewsDetailFragment) a.getSupportFragmentManager().findFragmentById(R.id.news_detail_fragment);
    }

    @Test
    public void listShowsTheServersFirstPageAndOpensAnArticle() throws Exception {
        // The host activity is told through "hp13" which fragment class to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentWraperActivity2.class)
                .putExtra("hp13", NewsListFragment.class);
        FragmentWraperActivity2 host = Robolectric.buildActivity(FragmentWraperActivity2.class, intent).setup().get();
        // The host adds the fragment under its own class name as the tag.
        final NewsListFragment list = (NewsListFragment) host.getSupportFragmentManager()
                .findFragmentByTag(FragmentWraperActivity2.class.getName());
        // the list loads on start and again 100 ms later: both go out before the pull
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Twenty rows is one full page.
        waitFor(() -> rows(list.getListView(), NewsInfo.class).size() == 20);

        List<View> rows = rows(list.getListView(), NewsInfo.class);
        // the pinned article first; old articles carry no "new" badge; the comment count shows
        assertEquals("How much water do you need?", text(rows.get(0), R.id.cell_newslist_textview_title));
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.cell_newslist_imageview_new).getVisibility());
        assertEquals("0", text(rows.get(0), R.id.gendor_bbs_content_reply_tv));
        // at rest the refresh header takes no room; a pull opens it, and the reload closes it
        ListView lv = list.getListView();
        View header = lv.findViewById(R.id.xlistview_header_content);
        assertEquals(0, header.getHeight());
        long t = System.currentTimeMillis();
        // The finger goes down at y 10 and moves in six steps to y 300, a drag of 290 pixels.
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 50; y <= 300; y += 50) {
            lv.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 50, 300, 0));
        // Checked right after release, before the reload has had a chance to answer.
        assertTrue(header.getLayoutParams().height > 0);
        // Waiting for exactly 20 rows checks that the reload replaces the page; appending it would
        // give 40.
        waitFor(() -> header.getLayoutParams().height == 0 && rows(lv, NewsInfo.class).size() == 20);
        // a full page offers more: tapping the footer appends the last 3, and a short page ends it
        View footer = list.getListView().findViewById(R.id.xlistview_footer_content);
        // After a full page of 20 the footer offers more.
        assertEquals(View.VISIBLE, footer.getVisibility());
        footer.performClick();
        // 20 + 3 = 23, so the second page holds 3 articles and the last of them sits at index 22.
        waitFor(() -> rows(list.getListView(), NewsInfo.class).size() == 23);
        assertEquals("Five minutes of stretching after waking",
                text(rows(list.getListView(), NewsInfo.class).get(22), R.id.cell_newslist_textview_title));
        // A page shorter than 20 hides the footer.
        assertEquals(View.GONE, footer.getVisibility());

        // The row captured before the pull still opens its own article, number 102, under "z0".
        rows.get(0).findViewById(R.id.cell_news_list).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102, next.getIntExtra("z0", 0));

        // an item from an outside source, posted today: "new", and opened in the web view
        NewsInfo video = new NewsInfo();
        // An item with an info_source is opened in the web view with that source under "z5",
        // instead of in NewsDetailActivity.
        video.info_source = "HTTP://video.example/1";
        // Dated now, so it counts as new.
        video.info_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // A separate adapter holding only this item draws the row with the same holder the list
        // uses, with the list as its parent.
        G7BaseAdapter adapter = new G7BaseAdapter(host);
        adapter.setHolderForObject(NewsInfo.class, NewsListViewHolder.class);
        adapter.addGroup(Collections.singletonList(video), "");
        View row = adapter.getView(0, null, list.getListView());
        assertEquals(View.VISIBLE, row.findViewById(R.id.cell_newslist_imageview_new).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.gendor_bbs_content_reply_tv).getVisibility());
        row.findViewById(R.id.cell_news_list).performClick();
        next = shadowOf(host).getNextStartedActivity();
        assertEquals(CommonWebViewActivity40.class.getName(), next.getComponent().getClassName());
        assertEquals(video.info_source, next.getStringExtra("z5"));
    }

    @Test
    public void detailShowsTheArticleAndItsComments() throws Exception {
        // The comments are posted straight to the server before the screen opens, so the first
        // load already holds them.
        register("amy");
        get("http://www.healthnews.example/api/do_sub4.php?Action=postInfoComment&at_id=0&user_id=amy&info_id=103&content=First");
        get("http://www.healthnews.example/api/do_sub4.php?Action=postInfoComment&at_id=1&user_id=amy&info_id=103&content=Agreed");

        final NewsDetailActivity a = openDetail(new Intent().putExtra("z0", 103));
        waitFor(() -> rows(detail(a).getListView(), NewsReply.class).size() == 2);
        assertEquals("Resting heart rate: what is normal", ((TextView) a.findViewById(R.id.news_title)).getText().toString());
        assertEquals("2", ((TextView) a.findViewById(R.id.comment_num)).getText().toString());
        // share opens the sheet of the apps that take text
        a.findViewById(R.id.action_bar_button_navi).performClick();
        // Lets the share fragment's transaction commit before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("DAUshare"));

        List<View> rows = rows(detail(a).getListView(), NewsReply.class);
        assertEquals("First", text(rows.get(0), R.id.gendor_topic_detail_content_tv));
        assertEquals("AMY(*my)", text(rows.get(0), R.id.gendor_topic_detail_nickname_tv));
        // The first reply is numbered as the 1st floor.
        assertEquals("1st floor", text(rows.get(0), R.id.topic_detail_comment_id));
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.at_layout).getVisibility());
        // the second quotes the first
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.at_layout).getVisibility());
        assertEquals("First", text(rows.get(1), R.id.at_content));
        // a reply that quotes nobody (no at_id), drawn into the quoting row: no quote, and its button replies to it
        NewsReply plain = new NewsReply();
        plain.comment_id = 7;
        G7BaseAdapter adapter = new G7BaseAdapter(a);
        adapter.setHolderForObject(NewsReply.class, NewsReplyViewHolder.class);
        adapter.addGroup(Collections.singletonList(plain), "");
        // Passing the quoting row as the recycled view checks that the holder hides a quote left
        // over from that row's earlier item.
        View recycled = adapter.getView(0, rows.get(1), detail(a).getListView());
        assertEquals(View.GONE, recycled.findViewById(R.id.at_layout).getVisibility());
        recycled.findViewById(R.id.gendor_topic_detail_reply_btn_iv).performClick();
        // The reply button stores the clicked reply's comment_id, here 7, on the fragment.
        assertEquals(7, detail(a).mReplyID);

        // an article nobody commented on shows the sofa row
        final NewsDetailActivity empty = openDetail(new Intent().putExtra("z0", 101));
        // With no comments the list still holds one reply row, which shows the sofa text and hides
        // the normal item layout.
        waitFor(() -> rows(detail(empty).getListView(), NewsReply.class).size() == 1);
        View sofa = rows(detail(empty).getListView(), NewsReply.class).get(0);
        assertEquals(View.VISIBLE, sofa.findViewById(R.id.gendor_topic_detail_sofa_view_tv).getVisibility());
        assertEquals(View.GONE, sofa.findViewById(R.id.list_item).getVisibility());
    }

    @Test
    public void aPostedCommentAppearsOnTheReloadedDetail() throws Exception {
        // The user is registered on the server and named on the app's user, so the submit gets
        // past the login check tested below.
        register("bob");
        BloodApp.getInstance().getCCUser().Username = "bob";
        NewsDetailActivity a = openDetail(new Intent().putExtra("z0", 104));
        final NewsDetailFragment f = detail(a);
        waitFor(() -> rows(f.getListView(), NewsReply.class).size() == 1);

        f.mEditContentView.setText("Nice tips");
        f.mSubmitView.performClick();
        // A successful post finishes the screen, and waitFor polls until it does.
        waitFor(a::isFinishing);
        // the first comment of the day earns coins
        assertEquals(a.getString(R.string.cc_coin_gain) + " 5 " + a.getString(R.string.cc_coin_xxx_coins),
                ShadowToast.getTextOfLatestToast());
        // The screen restarts itself for the same article, and the test opens that intent to see
        // the reloaded list.
        Intent again = shadowOf(a).getNextStartedActivity();
        assertEquals(104, again.getIntExtra("z0", 0));

        final NewsDetailFragment shown = detail(openDetail(again));
        // A first row with list_item hidden is the sofa row, so the wait holds out for a real
        // comment rather than any row.
        waitFor(() -> !rows(shown.getListView(), NewsReply.class).isEmpty()
                && rows(shown.getListView(), NewsReply.class).get(0).findViewById(R.id.list_item).getVisibility() == View.VISIBLE);
        View row = rows(shown.getListView(), NewsReply.class).get(0);
        assertEquals("Nice tips", text(row, R.id.gendor_topic_detail_content_tv));
    }

    @Test
    public void postingNeedsALoginAndText() throws Exception {
        NewsDetailActivity a = openDetail(new Intent().putExtra("z0", 105));
        NewsDetailFragment f = detail(a);
        f.mEditContentView.setText("Hello");
        // With no username set, submit starts the login activity instead of posting.
        f.mSubmitView.performClick();
        assertEquals("com.norvelor.PersonCenter.Account.CChongLoginActivity40",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        BloodApp.getInstance().getCCUser().Username = "bob";
        // Text of spaces only counts as empty.
        f.mEditContentView.setText("   ");
        f.mSubmitView.performClick();
        assertEquals(a.getString(R.string.bbs_start_post_please_input_content), ShadowToast.getTextOfLatestToast());
        // After the refusal the submit button stays enabled and the screen stays open, so the user
        // can type and try again.
        assertTrue(f.mSubmitView.isEnabled());
        assertFalse(a.isFinishing());
    }
}
