/*
 * Menu row listener that opens ListenMeasureActivity through NV.o from the fragment's activity.
 */
package com.norvelor.Measure;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.Measure.listening.ListenMeasureActivity;

class ListenMenuClick implements View.OnClickListener {


    final MeasureMenuFragment fragment;

    ListenMenuClick(MeasureMenuFragment fragment_) {
        fragment = fragment_;
    }

    @Override
    public void onClick(View v) {
        NV.o(fragment.getActivity(), ListenMeasureActivity.class);
    }
}
