/*
 * Checks that the step-counter home-screen widget shows the live step count while counting and a
 * run button once paused. It does this by capturing the RemoteViews the app pushes through
 * AppWidgetManager. The RecordingWidgetManager shadow keeps the last update aimed at
 * PedometerWidget. setUp clears that capture and resets the pedometer, so a test only sees updates
 * it caused itself. The test starts PedometerService and feeds accelerometer samples through the
 * PedometerServiceTest helpers. It then inflates the captured views into a plain FrameLayout so
 * they can be inspected like ordinary views.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.norvelor.Common.Widget.AppWidget.PedometerWidget;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.PedometerService;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;
import com.norvelor.HealthCheck.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PedometerWidgetTest.RecordingWidgetManager.class)
public class PedometerWidgetTest {
    /** Robolectric drops updates addressed by provider; this keeps the last one to look at. */
    @Implements(AppWidgetManager.class)
    public static class RecordingWidgetManager extends ShadowAppWidgetManager {
        /**
         * Static so the test can read the capture through the class without holding a shadow
         * instance. It stays null until a matching update arrives, so shownWidget fails with a
         * NullPointerException if called before one.
         */
        static RemoteViews sLast;

        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Updates for any other provider are ignored, so another widget's refresh cannot
            // overwrite the capture the assertions read.
            if (provider.getClassName().equals(PedometerWidget.class.getName())) {
                sLast = views;
            }
        }
    }

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Cleared before each test so a capture left by an earlier test is never mistaken for this
        // one's.
        RecordingWidgetManager.sLast = null;
        PedometerServiceTest.resetPedometer(context);
    }

    private View shownWidget() {
        // apply inflates the remote description into real views under a throwaway parent, so each
        // call returns a fresh view tree built from the latest capture.
        return RecordingWidgetManager.sLast.apply(context, new FrameLayout(context));
    }

    @Test
    public void showsTheCountAfterStepsAndTheButtonWhenPaused() {
        Sensor sensor = PedometerServiceTest.addAccelerometer(context);
        Robolectric.buildService(PedometerService.class).create().startCommand(0, 1);
        PedometerServiceTest.feed(context, sensor, 6, 3);
        PedometerServiceTest.feed(context, sensor, 1, 0);
        int steps = PedometerManager.sharedInstance().getCurrentStep();
        // Only requires that some steps were counted, so the exact number the feeds produce is not
        // pinned here.
        assertTrue(steps > 0);
        TextView text = (TextView) shownWidget().findViewById(R.id.widget_pedometer_text);
        // The widget text must equal the manager's count exactly, which ties the widget's copy to
        // the same value rather than to a separate tally.
        assertEquals(String.valueOf(steps), text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());

        // the widget's own run button toggles counting; paused, it shows that button
        context.sendBroadcast(new Intent(PedometerWidget.PEDOMETER_WIDGET_RUN));
        // The broadcast is delivered on the main looper, so nothing reacts to it until the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
        View widget = shownWidget();
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_pedometer_button).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.widget_pedometer_text).getVisibility());

        // the view the state change drew still starts counting from its button
        widget.findViewById(R.id.widget_pedometer_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PedometerManager.sharedInstance().isRunning(context));
    }
}
