/*
 * Tests VisionTrainResultActivity's coin claim and its next button. result(id) builds the activity
 * with fixed extras, 10 coins and the vision type, for a given training id. Logged out, a claim
 * opens the login screen. Logged in, the claim goes to a local BackendServer seeded with one user.
 * The coins then rise both in BloodApp's user and in the server's state file, visionCoin<id> is
 * marked for today, and the button hides. The @Before drops cached store singletons, and the
 * @After stops a server if one was started.
 */
package com.norvelor.HealthPlan.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.BodyCheckDatabase;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;
import com.norvelor.backend.BackendServer;
import com.norvelor.user.model.CCUser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/** The result's coin claim: login first, then once a day against the server; next chains the drills. */
@RunWith(RobolectricTestRunner.class)
public class VisionTrainResultTest {

    /**
     * Gives each test an empty directory for the server's state file, removed after the test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private BackendServer server;

    @After
    public void stopServer() {
        // Only the claim test starts a server, so this may still be null.
        if (server != null) server.stop();
    }

    private static VisionTrainResultActivity result(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisionTrainResultActivity.class)
                .putExtra("coin_num", 10).putExtra("train_type", "vision").putExtra("train_id", id)
                .putExtra("train_name", "Random ball");
        return Robolectric.buildActivity(VisionTrainResultActivity.class, intent).setup().get();
    }

    @Before
    public void freshDataStore() {
        ReflectionHelpers.setStaticField(CheckupDataManager.class, "dbHelper", null);
        ReflectionHelpers.setStaticField(BodyCheckDatabase.class, "instance", null);
    }

    @Test
    public void loggedOutClaimAsksForLogin() {
        // No user is set in this test, so the claim leads to the login screen.
        VisionTrainResultActivity a = result(4);
        assertEquals("10", ((TextView) a.findViewById(R.id.coin_num)).getText().toString());
        a.findViewById(R.id.coin_gain).performClick();
        assertEquals(CChongLoginActivity40.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void claimSendsTheCoinsOnceADay() throws Exception {
        // Seeds the server with one user holding 5 coins, matching the local user built below.
        Files.write(new File(dir.getRoot(), "state.json").toPath(),
                "{\"users\":{\"amy\":{\"Username\":\"amy\",\"Password\":\"secret\",\"Coin\":5}}}".getBytes());
        server = new BackendServer(dir.getRoot());
        BackendServer.useAsProxy(server.start());
        CCUser amy = new CCUser();
        amy.Username = "amy";
        amy.Password = "secret";
        amy.Coin = 5;
        // The local user carries the same name, credentials and balance as the seeded record, so
        // the server accepts the claim.
        BloodApp.getInstance().setCCUser(amy);

        VisionTrainResultActivity a = result(4);
        a.findViewById(R.id.coin_gain).performClick();
        // The reply comes back in real time rather than on the looper clock, so the loop sleeps 10
        // ms and idles the looper until Coin leaves 5 or 10 s pass. A timeout then shows up as a
        // wrong count below.
        for (long end = System.currentTimeMillis() + 10000; BloodApp.getInstance().getCCUser().Coin == 5
                && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 5 + 10 = 15.
        assertEquals(15, BloodApp.getInstance().getCCUser().Coin);
        // The server's state file must record the same balance as the app.
        assertTrue(new String(Files.readAllBytes(new File(dir.getRoot(), "state.json").toPath())).contains("\"Coin\":15"));
        Context ctx = RuntimeEnvironment.getApplication();
        // The claim marks visionCoin plus the training id for today; this is what hides the button
        // on a later result.
        assertEquals("1", CheckupDataManager.getInstance(ctx).getTijianItemByDay(CheckupDataManager.getCurrentDate(), "visionCoin4").getValue());
        assertEquals(View.GONE, a.findViewById(R.id.coin_gain).getVisibility());

        // the same training's result later today offers no second claim; another training's does
        assertEquals(View.GONE, result(4).findViewById(R.id.coin_gain).getVisibility());
        // The once-a-day mark is per training id; id 3 has no mark today, so its button still
        // shows.
        assertEquals(View.VISIBLE, result(3).findViewById(R.id.coin_gain).getVisibility());
    }

    @Test
    public void nextOpensTheFollowingDrill() {
        Class<?>[] chain = {VisionTrainExericeActivity.class, VisionTrainCloseTwoEyeActivity.class,
                VisionTrainBlindMoveActivity.class, VisionTrainRandomBallActivity.class,
                VisionTrainLeftRightBallActivity.class, VisionTrainUpDownBallActivity.class,
                VisionTrainFocusActivity.class, VisionTrainZayanActivity.class, VisionTrainTwoObjectActivity.class};
        for (int id = 1; id <= 9; id++) {
            VisionTrainResultActivity a = result(id);
            a.findViewById(R.id.btn_next).performClick();
            // id % 9 maps each training to the next one and wraps 9 back to index 0. For example,
            // id 1 opens chain[1], training 2, and id 9 opens the eye exercise.
            assertEquals(chain[id % 9].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
