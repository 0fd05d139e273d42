/*
 * Runnable that, when run, calls SV.startService with the captured context and the name
 * "pedometer".
 */
package com.norvelor.Common.BroadcastReceiver;

import android.content.Context;

import com.norvelor.G7Annotation.Service.SV;

final class StartServiceTask implements Runnable {

    final Context context;

    StartServiceTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        SV.startService(context, "pedometer");
    }

}
