/*
 * ScoreResultListener for the direct Yiyu screen: addScore and the five-argument syncResult do
 * nothing, and only the three-argument syncResult finishes the hosting activity.
 */
package com.norvelor.Measure.xinli;

import com.fennonex.cardioface.ScoreResultListener;

class YiyuCallbackFinisher implements ScoreResultListener {
    final XinliYiyuDirectMeasureActivity activity;

    YiyuCallbackFinisher(XinliYiyuDirectMeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void addScore(int value) {

    }

    @Override
    public void syncResult(int score, int par2, int par3, int par4, String par5) {

    }

    @Override
    public void syncResult(int score, int par2, String par3) {
        activity.finish();
    }
}
