/*
 * Lazily created singleton that owns one PendingIntent broadcast to HeartBeatReceiver and arms or
 * cancels it through AlarmManager. setAlarm schedules an RTC_WAKEUP alarm 7 s from now. Because
 * the same PendingIntent is reused, setting again replaces the pending alarm and cancelAlarm
 * removes it.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date.AppContext;

public class HeartBeatScheduler {
    private static final long TIME_INTERVAL = 7 * 1000 ;
    private static HeartBeatScheduler sInstance;
    private PendingIntent pendingIntent = null;
    private AlarmManager manager;
    /**
     * Used as the intent action. Like the constructor, it requires AppContext to be set before the
     * first getInstance call.
     */
    private String mAlarmName = AppContext.context().getPackageName() + "TIMER_ALARM";
    private long startTime = 0;
    public static HeartBeatScheduler getInstance() {
        if (sInstance == null) {
            sInstance = new HeartBeatScheduler();
        }
        return sInstance;
    }
    private HeartBeatScheduler() {
        Context ctx = AppContext.context();
        Intent intent = new Intent(ctx, HeartBeatReceiver.class);
        intent.setAction(mAlarmName);
        startTime = System.currentTimeMillis();
        pendingIntent = PendingIntent.getBroadcast(ctx, 0, intent, 0);
        manager = (AlarmManager) AppContext.context().getSystemService(Context.ALARM_SERVICE);
    }

    public void cancelAlarm() {
        manager.cancel(pendingIntent);
    }
    public void setAlarm() {
        startTime = System.currentTimeMillis();
        // Example: setAlarm at 100000 ms wall-clock time fires at 107000 ms, waking the device if
        // it is asleep.
        long triggerAtTime = startTime + TIME_INTERVAL;
        manager.set(AlarmManager.RTC_WAKEUP, triggerAtTime, pendingIntent);
    }
}
