/*
 * Stand-in for the AppLogger analytics SDK (com.applog.agent), which can't be had here.
 * Only the members the app calls; nothing is sent anywhere.
 */
package com.applog.agent;

public final class AppLogger {
    private AppLogger() {
    }

    public static void setDebug(boolean debug) {
    }

    public static void logStart(String label) {
    }

    public static void logStop(String label) {
    }
}
