/*
 * Receives results from the measuring SDK for the direct measure screen. Only the three-argument
 * syncResult does any work: once the activity's finishFlg is set, it stores the suggestion text as
 * a record, shows a confirmation toast and closes the screen.
 */
package com.norvelor.Measure.xinli;

import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class KangyaMeasureCallback implements ScoreResultListener
{
    final XinliKangyaDirectMeasureActivity activity;

    KangyaMeasureCallback(XinliKangyaDirectMeasureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void syncResult(int rPPG, int emotion, int stress, int fatigure, String suggestion)
    {
    }

    @Override
    public void syncResult(int type, int value, String suggestion)
    {
        // Results that arrive while finishFlg is false are dropped. The type and value arguments
        // are never stored.
        if (this.activity.finishFlg) {
            CheckupDataManager.writeDataWithExtra(this.activity, "xinliKangya", suggestion, "type:mobile;");
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
            this.activity.finish();
        }
    }

    @Override
    public void addScore(int score)
    {
    }
}
