/*
 * Holds one quick-workout card's label and image resource, starting empty with resource 0.
 */
package com.norvelor.HealthPlan.workout;

class FastItem {
    final FastExeActivity activity;
    String label;
    boolean visible;
    int imageRes ;

    FastItem(FastExeActivity fastExeActivity) {
        activity = fastExeActivity;
        label = "";
        visible = true;
        imageRes = 0;
    }

}
