/*
 * Opens the bubble-chart history screen for the "xinliZibi" record type. It passes a localized
 * display name as type_name, and the result screen stays open underneath the history screen.
 */
package com.norvelor.Measure.xinli;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBubbleChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

class ZibizhengResultHistoryClickListener implements View.OnClickListener
{
    final XinliZibizhengResultActivity activity;

    ZibizhengResultHistoryClickListener(XinliZibizhengResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        NV.o(this.activity, HistoryBubbleChartActivity.class, "type", "xinliZibi", "type_name", this.activity.getString(R.string.cc_data_xinli_zibi));
    }
}
