/*
 * Holds one cover-flow card's label and image resource, starting with an empty label and resource
 * 0.
 */
package com.norvelor.HealthPlan.workout;

class AssItem {
    final ASSExeActivity activity;
    String label;
    boolean visible;
    int imageRes ;

    AssItem(ASSExeActivity assExeActivity) {
        activity = assExeActivity;
        label = "";
        visible = true;
        imageRes = 0;
    }

}
