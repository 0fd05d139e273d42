/*
 * Broadcast receiver that, for any broadcast it receives, schedules a StartServiceTask three
 * seconds later. startServices can also be called directly with a context.
 */
package com.norvelor.Common.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class BootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        startServices(context);
    }

    public static void startServices(Context context) {
        // The Handler binds to the calling thread's looper; the delay is 3000 ms.
        new Handler().postDelayed(new StartServiceTask(context), 3000);
    }

}
