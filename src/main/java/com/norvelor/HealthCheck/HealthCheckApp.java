/*
 * Fixes the values BloodApp asks its subclass for: this build's app id is 1, and both VIP hooks
 * answer false.
 */
package com.norvelor.HealthCheck;

import com.norvelor.BloodApp.BloodApp;

/**
 * The application named in the manifest: the free edition, with no carrier VIP offers.
 */
public class HealthCheckApp extends BloodApp {

    @Override
    public int appId() {
        return 1;
    }

    @Override
    public boolean showUnicomVip() {
        return false;
    }

    @Override
    public boolean isTelecomVip() {
        return false;
    }
}
