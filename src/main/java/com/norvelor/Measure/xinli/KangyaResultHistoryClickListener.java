/*
 * Opens the bar-chart history screen for the "xinliKangya" record type, which is the key the
 * measure callback writes under. It passes a localized display name as type_name and leaves the
 * result screen open.
 */
package com.norvelor.Measure.xinli;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

class KangyaResultHistoryClickListener implements View.OnClickListener
{
    final XinliKangyaResultActivity activity;

    KangyaResultHistoryClickListener(XinliKangyaResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        NV.o(this.activity, HistoryBarChartActivity.class, "type", "xinliKangya", "type_name", this.activity.getString(R.string.cc_data_xinli_kangya));
    }
}
