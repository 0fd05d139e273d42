/*
 * Tracks app launches in preferences to decide when to ask for a rating, and counts calls to pace
 * interstitial ads. The launch count, the last seen app version and a rated flag are stored under
 * the keys p3, p4 and p5. The ad counters are static fields and reset with the process.
 */
package com.norvelor.HealthCheck.manager;

import android.content.Context;

import com.norvelor.BloodApp.AppVersion;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;

public class AppRatingHelper {
    static int mbTryInterstitialADNumber  = 0;
    static int mbTryWorkoutInterstitialADNumber  = 0;

    /**
     * For an RPC user, a change of app version resets the count to 0, stores the new version and
     * clears the rated flag. In every other case the count grows by one.
     */
    public static void appLaunched(Context context) {
        int count = PreferenceUtils.get(context.getApplicationContext(), "p3", 0);
        if (BloodApp.getInstance().isRPCUser()) {
            String appVersion = PreferenceUtils.get(context.getApplicationContext(), "p4", "0");
            boolean hasRated = PreferenceUtils.get(context.getApplicationContext(), "p5", false);
            PreferenceUtils.set(context.getApplicationContext(), "p3" , count + 1);
            if(!appVersion.equals(AppVersion.getAppVersion())) {
                PreferenceUtils.set(context.getApplicationContext(), "p3" , 0, "p4", AppVersion.getAppVersion(), "p5", false);
            } else {
                PreferenceUtils.set(context.getApplicationContext(), "p3", count + 1);
            }
        } else {
            PreferenceUtils.set(context.getApplicationContext(), "p3", count + 1);
        }
    }

    public static void cancel(Context context) {
    }

    public static void rated(Context context) {
        PreferenceUtils.set(context.getApplicationContext(), "p5", true, "p4", AppVersion.getAppVersion());
    }

    /**
     * For RPC users the prompt fires only at exactly 4 launches, and never after rating. Other
     * users are asked when count % 40 is 3 (launches 3, 43, 83), or, after rating, when count %
     * 3000 is 3 (launches 3, 3003).
     */
    public static boolean shouldRate(Context context) {
        boolean hasRated = PreferenceUtils.get(context.getApplicationContext(), "p5", false);
        int count = PreferenceUtils.get(context.getApplicationContext(), "p3", 0);
        boolean shouldRate = false;
        if(BloodApp.getInstance().isRPCUser()) {
            if(hasRated)
                shouldRate = false;
            else {
                shouldRate = (count == 4);
            }
        } else {
            if(hasRated)
                shouldRate = (count % 3000 == 3);
            else {
                shouldRate = (count % 40 == 3);
            }
        }
        return shouldRate;
    }

    public static boolean shouldShowInterstitialAD(){
        mbTryInterstitialADNumber ++;
        int interval = BloodApp.getInstance().mInterstitialRate;
        // Clamping to 1 avoids a modulo by zero, so the ad then shows on every call. With an
        // interval of 3, calls 3, 6 and 9 return true.
        if(interval < 1)
            interval = 1;
        return (mbTryInterstitialADNumber % interval == 0);

    }

    public static boolean shouldShowWorkoutInterstitialAD(){
        mbTryWorkoutInterstitialADNumber ++;
        int interval = BloodApp.getInstance().mWorkoutInterstitialRate;
        if(interval < 1)
            interval = 1;
        return (mbTryWorkoutInterstitialADNumber % interval == 0);

    }
}
