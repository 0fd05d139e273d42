/*
 * Plain data holder for one cover-flow card: its title, image resource and enabled flag.
 */
package com.norvelor.HealthPlan.workout;

class WorkoutDayItem {

    final WorkoutDayActivity activity;

    String title = "";
    boolean enabled = true;
    int imageRes = 0;

    WorkoutDayItem(WorkoutDayActivity activity) {
        this.activity = activity;
    }
}
