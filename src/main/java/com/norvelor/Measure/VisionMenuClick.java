/*
 * Menu row listener that opens VisionMeasureActivity through NV.o from the fragment's activity.
 */
package com.norvelor.Measure;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.Measure.vision.VisionMeasureActivity;

class VisionMenuClick implements View.OnClickListener {


    final MeasureMenuFragment fragment;

    VisionMenuClick(MeasureMenuFragment fragment_) {
        fragment = fragment_;
    }

    @Override
    public void onClick(View v) {
        NV.o(fragment.getActivity(), VisionMeasureActivity.class);
    }
}
