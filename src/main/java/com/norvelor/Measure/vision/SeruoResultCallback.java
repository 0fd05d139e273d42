/*
 * Score listener for the measurement screen that ignores score additions and the detailed result
 * sync, and finishes the activity when the level-score-result sync arrives.
 */
package com.norvelor.Measure.vision;

import com.fennonex.cardioface.ScoreResultListener;

class SeruoResultCallback implements ScoreResultListener {
    final VisionSeruoActivity activity;

    SeruoResultCallback(VisionSeruoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void addScore(int id) {
    }

    @Override
    public void syncResult(int id, int primary, int component, int auxiliary, String result_log) {
    }

    @Override
    public void syncResult(int level, int score, String result) {
        activity.finish();
    }
}
