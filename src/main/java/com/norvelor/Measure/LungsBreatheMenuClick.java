/*
 * Menu row listener that opens LungsBreatheMeasureActivity through NV.o from the fragment's
 * activity.
 */
package com.norvelor.Measure;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.Measure.lungsbreathe.LungsBreatheMeasureActivity;

class LungsBreatheMenuClick implements View.OnClickListener {


    final MeasureMenuFragment fragment;

    LungsBreatheMenuClick(MeasureMenuFragment fragment_) {
        fragment = fragment_;
    }

    @Override
    public void onClick(View v) {
        NV.o(fragment.getActivity(), LungsBreatheMeasureActivity.class);
    }
}
