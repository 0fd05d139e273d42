/*
 * Holds the version constants as compile-time values and formats them into display strings. Each
 * call builds its string again from the constants.
 */
package com.norvelor.BloodApp;

import com.norvelor.HealthCheck.network.ServerConfig;

public class AppVersion {
    private static final int APP_MAJOR_VERSION = 2;
    private static final int APP_MINOR_VERSION = 5;
    private static final int APP_MINI_VERSION = 6;

    public static final int BUILD_NUMBER = 161226;
    public static final int API_MAJOR_VERSION = 2;
    public static final int API_MINOR_VERSION = 5;
    public static final int API_MINI_VERSION = 6;

    public static final String APPID = "BodyCheckPal";

    public static String getAppVersion() {
        // With the current values this yields "Build 2.5.6.161226". The app and API strings share
        // the same build number.
        return String.format("Build %d.%d.%d.%d", APP_MAJOR_VERSION, APP_MINOR_VERSION, APP_MINI_VERSION, BUILD_NUMBER);
    }

    public static String getApiVersion() {
        return String.format("Build %d.%d.%d.%d", API_MAJOR_VERSION, API_MINOR_VERSION, API_MINI_VERSION, BUILD_NUMBER);
    }

    public static String getShortAppVersion() {
        // Short form without the build number, for example "2.5.6".
        return String.format("%d.%d.%d", APP_MAJOR_VERSION, APP_MINOR_VERSION, APP_MINI_VERSION);
    }

    public static String getShortApiVersion() {
        return String.format("%d.%d.%d", API_MAJOR_VERSION, API_MINOR_VERSION, API_MINI_VERSION);
    }

    /**
     * Built from the API numbers and the build number, then a space and ServerConfig.Vendor.
     */
    public static String getVendoredAppVersion() {
        return String.format("Build %d.%d.%d.%d %s", API_MAJOR_VERSION, API_MINOR_VERSION, API_MINI_VERSION, BUILD_NUMBER,
                ServerConfig.Vendor);
    }
}
