/*
 * Gives the app a place for broadcast responders that outlive any screen, registering them with
 * the application itself as context. Android calls onTerminate only in emulated processes, so on a
 * device these receivers stay registered for the life of the process.
 */
package com.norvelor.G7Annotation.Application;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvelor.G7Annotation.Annotation.BroadcastResponder;
import com.norvelor.G7Annotation.Utils.InjectUtils;

import java.util.List;

/**
 * Application whose @BroadcastResponder methods receive local broadcasts from onCreate to
 * onTerminate.
 */
public class G7Application extends Application {

    private List<BroadcastReceiver> mBroadcastReceivers;

    @Override
    public void onCreate() {
        super.onCreate();
        mBroadcastReceivers = InjectUtils.registerBroadcastResponders(this, this);
    }

    @Override
    public void onTerminate() {
        InjectUtils.unregisterBroadcastResponders(this, mBroadcastReceivers);
        super.onTerminate();
    }

    /**
     * Called when the user starts the app: the app-init broadcast the launching screens send.
     */
    @BroadcastResponder(action = "com.norvelor.BloodApp.ACTION_APP_INIT")
    protected void onUserLaunchApp(Context context, Intent intent) {
    }
}
