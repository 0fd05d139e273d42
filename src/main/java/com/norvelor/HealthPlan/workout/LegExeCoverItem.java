/*
 * Data for one cover, defaulting to an empty title, image resource 0 and enabled set to true.
 */
package com.norvelor.HealthPlan.workout;

class LegExeCoverItem {
    String title;
    int imageResId;

    boolean enabled;
    final LegExeActivity activity;

    LegExeCoverItem(LegExeActivity who) {
        activity = who;
        title = "";
        enabled = true;
        imageResId = 0;
    }

}
