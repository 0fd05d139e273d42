/*
 * Menu row listener that opens XinliMeasureActivity through NV.o from the fragment's activity.
 */
package com.norvelor.Measure;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.Measure.xinli.XinliMeasureActivity;

class XinliMenuClick implements View.OnClickListener {


    final MeasureMenuFragment fragment;

    XinliMenuClick(MeasureMenuFragment fragment_) {
        fragment = fragment_;
    }

    @Override
    public void onClick(View v) {
        NV.o(fragment.getActivity(), XinliMeasureActivity.class);
    }
}
