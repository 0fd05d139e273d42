/*
 * Holds the helpers that PedometerScreenTest also uses: resetPedometer, feed and addAccelerometer.
 * It tests PedometerService with them. One test counts steps into today's half-hour slots. One
 * puts the service to sleep and wakes it through the heartbeat alarm and a shake. One starts the
 * service on boot and checks that it stops itself when counting is paused.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;

import com.norvelor.Common.Utility.FileUtils;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.PedometerService;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.Sensors.GravityTracker;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.Sensors.HeartBeatScheduler;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.Sensors.StepDetector;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.Sensors.WakeLockHelper;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.peakdetect.PeakStepDetector;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerFileManager;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;
import com.norvelor.HealthCheck.database.BodyCheckDatabase;
import com.norvelor.HealthCheck.database.CheckupDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;

/**
 * Accelerometer samples made here (20 per second) reach the running PedometerService through
 * Robolectric's sensor manager; the app's own detector turns them into steps.
 */
@RunWith(RobolectricTestRunner.class)
public class PedometerServiceTest {
    private Context context;
    private SensorManager sensorManager;
    private Sensor accelerometer;

    /**
     * Starts the pedometer afresh: its singletons, day files and the record database (whose
     * step value a day without slots falls back to) outlive one test's application.
     */
    static void resetPedometer(Context context) {
        // Dropping the database holders makes the next access open one for the current test's
        // application.
        ReflectionHelpers.setStaticField(CheckupDataManager.class, "dbHelper", null);
        ReflectionHelpers.setStaticField(BodyCheckDatabase.class, "instance", null);
        // Deletes every day file so no earlier test's steps are read back.
        for (File day : FileUtils.getPedometerDirectory().listFiles()) {
            day.delete();
        }
        // Each of these classes keeps its singleton in sInstance, so nulling it makes the next
        // getter build a fresh one. GravityTracker's singleton field is named instance_.
        for (Class<?> c : new Class<?>[]{PedometerManager.class, PedometerFileManager.class, StepDetector.class,
                HeartBeatScheduler.class, WakeLockHelper.class, PedometerService.class}) {
            ReflectionHelpers.setStaticField(c, "sInstance", null);
        }
        ReflectionHelpers.setStaticField(GravityTracker.class, "instance_", null);
        // The peak detector keeps the last local extremes in static fields. Zeroing them keeps the
        // previous waveform from shaping the first step.
        ReflectionHelpers.setStaticField(PeakStepDetector.class, "lastLocalMinValue", 0f);
        ReflectionHelpers.setStaticField(PeakStepDetector.class, "lastLocalMaxValue", 0f);
        // Rebuilds the manager with this context before any service starts.
        PedometerManager.sharedInstance(context);
    }

    /** Feeds the sensor: amplitude 0 is a phone lying still, otherwise two steps a second. */
    static void feed(Context context, Sensor sensor, double seconds, double amplitude) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // There are seconds × 20 samples at 20 a second. Fractional seconds round up: 2.5 s gives
        // 50 samples, and 2.6 s gives 52.
        for (int i = 0; i < seconds * 20; i++) {
            // z swings about 9.81 at 2 Hz: sin(2π·2·i/20) repeats every 10 samples, or 0.5 s.
            // Amplitude 0 holds z at a flat 9.81.
            float z = (float) (9.81 + amplitude * Math.sin(2 * Math.PI * 2 * i / 20.0));
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                    .setValues(new float[]{0.3f, 0.2f, z}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
            // Advancing the looper 50 ms per sample moves the clock with the sample rate, so
            // timestamps rise by 50 ms and delayed work runs on time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static Sensor addAccelerometer(Context context) {
        // Registering the sensor with the shadow sensor manager makes it available when the app
        // looks up an accelerometer.
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
        return sensor;
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = addAccelerometer(context);
        resetPedometer(context);
    }

    @Test
    public void walkingCountsEachStepAndStandingNone() {
        Robolectric.buildService(PedometerService.class).create().startCommand(0, 1);
        PedometerManager manager = PedometerManager.sharedInstance();
        // Five seconds lying still count nothing.
        feed(context, accelerometer, 5, 0);
        assertEquals(0, manager.getCurrentStep());

        // 20 s at two steps a second gives 40 steps, and the still 5 s after it end the motion.
        feed(context, accelerometer, 20, 3);
        feed(context, accelerometer, 5, 0);
        assertEquals(40, manager.getCurrentStep());
        // the running total sits in the current half-hour slot of today's record
        Calendar now = Calendar.getInstance();
        // At 14:45, for example, the slot is 14·2 + 45/30 = 29. That means stepArray has 30
        // entries and index 29 holds 40.
        int slot = now.get(Calendar.HOUR_OF_DAY) * 2 + now.get(Calendar.MINUTE) / 30;
        assertEquals(slot + 1, manager.getDataToday().stepArray.size());
        assertEquals(40, (int) manager.getDataToday().stepArray.get(slot));
    }

    @Test
    public void asleepTheHeartbeatAlarmProbesAndMotionWakesTheService() {
        PedometerService service = Robolectric.buildService(PedometerService.class).create().startCommand(0, 1).get();
        // The running service holds a wake lock.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // what StepDetector does after minutes of stillness with the screen off
        service.setSleepy();
        // Going sleepy unregisters StepDetector and releases the wake lock.
        assertFalse(shadowOf(sensorManager).hasListener(StepDetector.getInstance()));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // The probe alarm wakes the device about 7 s ahead, within a 1 s tolerance.
        assertEquals(System.currentTimeMillis() + 7000, alarm.triggerAtTime, 1000);

        // the alarm's broadcast reaches HeartBeatReceiver, whose probe feels a shake
        context.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // A single sample with z of 14, well above resting gravity, is the shake the probe
        // detects.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0f, 0f, 14f}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        // Motion re-registers StepDetector and takes the wake lock again.
        assertTrue(shadowOf(sensorManager).hasListener(StepDetector.getInstance()));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void bootStartsTheServiceAndTogglingPausesIt() {
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling three seconds lets any start posted after boot run before the started service is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PedometerService.class.getName(), started.getComponent().getClassName());

        // Counting is paused before the service runs, and the service started in that state stops
        // itself.
        PedometerManager.sharedInstance().toggleRunning(context);
        assertFalse(PedometerManager.sharedInstance().isRunning(context));
        ServiceController<PedometerService> service = Robolectric.buildService(PedometerService.class, started).create().startCommand(0, 1);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
