/*
 * One HIIT cover's data, defaulting to an empty title, image resource 0 and enabled set to true.
 */
package com.norvelor.HealthPlan.workout;

class SevenHIITCoverItem {
    String title;
    int imageResId;

    boolean enabled;
    final SevenHIITActivity activity;

    SevenHIITCoverItem(SevenHIITActivity who) {
        activity = who;
        title = "";
        enabled = true;
        imageResId = 0;
    }

}
