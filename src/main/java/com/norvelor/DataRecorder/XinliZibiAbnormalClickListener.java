/*
 * Click listener that enables mXinliZibiTxt and disables mXinliZibiTxt2, then stores the
 * cc_data_disnormal string under "xinliZibi" for the calendar's selected day and refreshes the
 * fragment's data.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class XinliZibiAbnormalClickListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    XinliZibiAbnormalClickListener(DataRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.mXinliZibiTxt.setEnabled(true);
        this.fragment.mXinliZibiTxt2.setEnabled(false);
        // The stored value is the resource text itself, so what is written depends on the language
        // active at the time of the click.
        CheckupDataManager.writeDataWithExtra(this.fragment.getActivity(), "xinliZibi", this.fragment.getString(R.string.cc_data_disnormal), "type:hand;", this.fragment.mCalender.getSelectedCalendar());
        this.fragment.updateXinliZiData();
    }
}
