/*
 * Runnable that initialises the checkup database; BloodApp.initDB runs it on a new thread.
 */
package com.norvelor.BloodApp;

import com.norvelor.HealthCheck.database.CheckupDataManager;

class DatabaseInitTask implements Runnable {
    final BloodApp app;

    DatabaseInitTask(BloodApp app) {
        this.app = app;
    }

    public void run() {
        CheckupDataManager.getInstance(this.app).initDatabaseNew();
    }
}
