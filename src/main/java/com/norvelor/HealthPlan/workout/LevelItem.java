/*
 * Plain data holder that the abs screen fills and ABSLevelAdapter reads for each card's title and
 * image.
 */
package com.norvelor.HealthPlan.workout;

/**
 * One abs cover flow entry: its title, cover image (zero means unassigned) and enabled flag.
 */
class LevelItem {
    final ABSExeActivity activity;
    String title = "";
    int imageResId = 0;
    boolean enabled = true;

    LevelItem(ABSExeActivity activity) {
        this.activity = activity;
    }
}
