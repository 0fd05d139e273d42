/*
 * A Runnable that storeData2Server posts through a Handler after a random delay. When run, it
 * wraps the day's record in a "stepCounter" OperationRequest with the manager's do-nothing
 * callback. It then hands the request to a new RequestScheduler built on the stored context.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer;

import android.content.Context;

import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.DataRecorder.request.OperationRequest;
import com.norvelor.HealthCheck.network.RequestScheduler;

/**
 * Sends a day's step record to the server.
 */
class UploadTask implements Runnable{
    final PedometerManager owner;
    final DataRecord record;
    final Context context;

    UploadTask(PedometerManager manager, DataRecord record, Context context) {
        this.owner = manager;
        this.record = record;
        this.context = context;
    }

    @Override
    public void run() {
        OperationRequest request = new OperationRequest("stepCounter", record, owner.callback);
        new RequestScheduler(context).sendOperation(request);
    }
}
