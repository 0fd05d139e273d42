package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCSupportActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.PedometerService;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date.DateUtils;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.PedometerStaticFragment;
import com.norvelor.HealthCheck.R;
import com.norvelor.backend.BackendServer;
import com.norvelor.user.model.CCUser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

/** "Take coins" on today's step page: login and 100 steps first, then the claim goes to the server. */
@RunWith(RobolectricTestRunner.class)
public class PedometerCoinTest {
    /** Hosts one step page, as the pager of PedometerActivity does. */
    @ContentView(id = R.layout.activity_pedometer)
    public static class PageHost extends CCSupportActivity {
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void refusedBelowAHundredStepsThenTheClaimReachesTheServer() throws Exception {
        File dir = folder.newFolder();
        Files.write(new File(dir, "state.json").toPath(), ("{\"users\":{\"walker\":{\"Username\":\"walker\","
                + "\"Password\":\"pw\",\"Coin\":0}}}").getBytes(StandardCharsets.UTF_8));
        server = new BackendServer(dir);
        BackendServer.useAsProxy(server.start());
        CCUser user = new CCUser();
        user.Username = "walker";
        user.Password = "pw";
        BloodApp.getInstance().setCCUser(user);

        Context context = RuntimeEnvironment.getApplication();
        Sensor sensor = PedometerServiceTest.addAccelerometer(context);
        PedometerServiceTest.resetPedometer(context);
        Robolectric.buildService(PedometerService.class).create().startCommand(0, 1);
        PedometerServiceTest.feed(context, sensor, 20, 3);
        PedometerServiceTest.feed(context, sensor, 5, 0);

        PageHost host = Robolectric.buildActivity(PageHost.class).setup().get();
        PedometerStaticFragment page = new PedometerStaticFragment();
        Bundle args = new Bundle();
        args.putString("date", DateUtils.getServerStrYMD(Calendar.getInstance()));
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(R.id.pedometer_fragment_content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        TextView gold = (TextView) host.findViewById(R.id.pedometer_textview_gold);
        assertEquals("4", gold.getText().toString());

        host.findViewById(R.id.pedometer_tv_take_gold).performClick();
        assertEquals(context.getString(R.string.pedometer_more_100_could_take), ShadowToast.getTextOfLatestToast());

        PedometerServiceTest.feed(context, sensor, 30, 3);
        PedometerServiceTest.feed(context, sensor, 5, 0);
        host.findViewById(R.id.pedometer_tv_take_gold).performClick();
        for (int i = 0; i < 200 && BloodApp.getInstance().getCCUser().Coin == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // ten steps a coin; the claimed steps leave nothing more to take
        assertEquals(10, BloodApp.getInstance().getCCUser().Coin);
        assertEquals("0", gold.getText().toString());
    }
}
