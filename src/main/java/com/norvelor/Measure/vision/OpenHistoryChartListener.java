/*
 * Opens HistoryBarChartActivity through NV.o, giving "visionValue" under "type" and the localized
 * vision-value label under "type_name", and keeps this activity open.
 */
package com.norvelor.Measure.vision;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

class OpenHistoryChartListener implements View.OnClickListener
{
  final VisionValueResultActivity activity;
  
  OpenHistoryChartListener(VisionValueResultActivity visionValueResultActivity)
  {
    activity = visionValueResultActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    NV.o(activity, HistoryBarChartActivity.class, new Object[] { "type", "visionValue", "type_name", activity.getString(R.string.cc_data_vision_value) });
  }
}
