/*
 * Keeps app-wide PIN lock state in static fields: the stored PIN, loaded once from private
 * preferences, plus activation and deactivation times and some flags. needCheckPinCode asks for a
 * PIN when one is set, no return to home is pending, and either a forced check is on or the app
 * was activated more than 60 seconds after its last deactivation. checkPinCode and setPinCode
 * clear the trigger.
 */
package com.norvelor.HealthCheck.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PinCodeManager {
    private static final String PREF_NAME          = "pinCode";
    private static SharedPreferences preference    = null;
    private static String pinCode                  = null;
    /**
     * Starts as true, so with a PIN set, the first check after launch requires the PIN.
     */
    private static boolean forceCheckPin           = true;
    private static long lastActivateTime           = 0;
    private static long lastDeactivateTime         = 0;
    private static boolean triggered               = true;
    private static boolean returnToHome            = false;

    public static void activate() {
        lastActivateTime = System.currentTimeMillis();
    }

    /**
     * An empty input never passes, even when no PIN is stored; a match also turns off the forced
     * check.
     */
    public static boolean checkPinCode(String pin) {
        boolean passed = false;
        if(!TextUtils.isEmpty(pin) && pin.equals(pinCode)) {
            triggered = false;
            passed = true;
            forceCheckPin = false;
        }
        return passed;
    }

    public static void checkedPinCode() {
        triggered = false;
    }

    public static void deactivate() {
        lastDeactivateTime = System.currentTimeMillis();
    }

    public static void disableForceCheckPin() {
        forceCheckPin = false;
    }

    public static void enableForceCheckPin() {
        forceCheckPin = true;
    }

    public static boolean isPinCodeEnabled(Context context) {
        boolean enabled = false;
        // Reads the PIN from preferences only on the first call; after that it changes only
        // through setPinCode.
        if(preference == null) {
            preference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            pinCode = preference.getString(PREF_NAME, "");
        }
        if(!TextUtils.isEmpty(pinCode))
            enabled = true;
        return enabled;
    }

    public static boolean needCheckPinCode(Context context) {
        boolean need = false;
        if(isPinCodeEnabled(context) && !returnToHome) {
            // For example, deactivating at 0 ms and activating at 61000 ms gives 61000 > 60000, so
            // a PIN is needed; activating at 30000 ms does not need one.
            if(forceCheckPin || lastActivateTime - lastDeactivateTime > 60 * 1000) { // activated more than 60 seconds after deactivate
                triggered = true;
            } else {
                triggered = false;
            }
            need = triggered;
        }
        return need;
    }

    public static boolean needReturnToHome() {
        return returnToHome;
    }

    public static void setNeedReturnToHome(boolean returnToHome) {
        PinCodeManager.returnToHome = returnToHome;
    }

    public static void setPinCode(Context context, String pin) {
        // A null PIN is stored as "", which makes isPinCodeEnabled report the lock as off.
        if(pin == null)
            pin = "";
        if(preference == null)
            preference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        pinCode = pin;
        preference.edit().putString(PREF_NAME, pinCode).commit();
        triggered = false;
    }

    /**
     * Setting both times to now leaves a gap of about zero, so the next check skips the PIN unless
     * a forced check is on.
     */
    public static void skipOnce() { // do not require pin code once
        deactivate();
        activate();
    }
}
