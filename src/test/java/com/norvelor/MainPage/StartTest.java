/*
 * Checks the app's start path against a local backend server that the app's requests are routed to
 * through a proxy. The launch test first registers an account with the app's own request scheduler
 * and stores its credentials in preferences. It then starts WelcomeActivity and waits until the
 * logged-in user's nickname arrives, the main screen is started and the pedometer service has been
 * started. Replies arrive on other threads, so runUntil alternates idling the main looper and
 * sleeping until a condition holds or ten seconds pass. The tab test checks that each f0 value
 * shows its fragment.
 */
package com.norvelor.MainPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.norvelor.BBS.News.NewsListFragment;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.DataRecorder.DataRecorderFragment;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.PedometerService;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.HealthCheck.network.RequestScheduler;
import com.norvelor.HealthPlan.HealthPlanFragment;
import com.norvelor.Measure.MeasureMenuFragment;
import com.norvelor.PersonCenter.UserCenterFragment;
import com.norvelor.PersonCenter.net.request.RegisterRequest;
import com.norvelor.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The launcher logs the saved user in, starts the pedometer, and opens the main screen, whose f0 picks the tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * A fresh directory for each test, given to that test's server.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private BackendServer server;

    @Before
    public void startServer() {
        // A new server is started before each test and stopped after it, so each test sees only
        // its own registrations.
        server = new BackendServer(dir.getRoot());
        BackendServer.useAsProxy(server.start());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls the condition for up to ten seconds. The final assertion makes a condition that never
     * holds fail with "timed out" instead of falling through.
     */
    private static void runUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !done.call() && System.currentTimeMillis() < end; ) {
            // Idling runs callbacks that other threads posted to the main looper, and the 10 ms
            // sleep gives those threads time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.call());
    }

    @Test
    public void launcherLogsInStartsPedometerAndOpensMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boolean[] registered = {false};
        // A failed registration is ignored here, so it shows up as the runUntil timeout.
        new RequestScheduler(app).sendOperation(new RegisterRequest("5550001", "secret", "", "Ann", new OperationCallback() {
            public void operationExecutedFailed(ApiRequest r, Exception e) {
            }

            public void operationExecutedSuccess(ApiRequest r, OperationResult o) {
                registered[0] = true;
            }
        }));
        runUntil(() -> registered[0]);
        // Stores the registered account under cc1 and cc2 before the launcher is built, so it is
        // there when the launcher starts.
        PreferenceUtils.set(app, "cc1", "5550001", "cc2", "secret");

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Waiting for the registered nickname shows that the launcher's login reached the server
        // and that its reply was stored on the application.
        runUntil(() -> "Ann".equals(BloodApp.getInstance().getCCUser().Nickname));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertNotNull("main screen", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Gives delayed tasks on the main looper three seconds of clock before the started
        // services are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        boolean pedometer = false;
        // Drains every started service intent, since the pedometer need not be the first or the
        // only one.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            pedometer |= PedometerService.class.getName().equals(service.getComponent().getClassName());
        }
        assertTrue("pedometer service", pedometer);
    }

    @Test
    public void f0SelectsTheTab() {
        // Index i is the f0 value expected to show that fragment, which the screen adds under the
        // tag "tab" + i.
        Class<?>[] tabs = {MeasureMenuFragment.class, DataRecorderFragment.class, HealthPlanFragment.class,
                NewsListFragment.class, UserCenterFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("f0", i);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("tab" + i);
            assertTrue(tabs[i].isInstance(shown));
            // isVisible also requires the fragment to be added and not hidden, so only the
            // selected tab passes.
            assertTrue(shown.isVisible());
        }
    }
}
