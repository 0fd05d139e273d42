/*
 * Menu row listener that opens OxygenMeasureActivity through NV.o from the fragment's activity.
 */
package com.norvelor.Measure;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.Measure.oxygen.OxygenMeasureActivity;

class OxygenMenuClick implements View.OnClickListener {

    final MeasureMenuFragment fragment;

    OxygenMenuClick(MeasureMenuFragment fragment_) {
        fragment = fragment_;
    }

    @Override
    public void onClick(View v) {
        NV.o(fragment.getActivity(), OxygenMeasureActivity.class);
    }
}
