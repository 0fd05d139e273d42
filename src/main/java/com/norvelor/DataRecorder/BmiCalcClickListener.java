/*
 * Click listener that passes the fragment's activity, BmiCalActivity, the key "h12" and the
 * calendar's selected date to NV.o.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.PersonCenter.Account.BmiCalActivity;

class BmiCalcClickListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    BmiCalcClickListener(DataRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NV.o(this.fragment.getActivity(), BmiCalActivity.class, "h12", this.fragment.mCalender.getSelectDate());
    }
}
