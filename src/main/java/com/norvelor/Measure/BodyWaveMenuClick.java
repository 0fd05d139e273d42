/*
 * Click listener for a menu row that opens BodyWaveActivity from the fragment's activity.
 */
package com.norvelor.Measure;

import android.content.Intent;
import android.view.View;

class BodyWaveMenuClick implements View.OnClickListener {

    final MeasureMenuFragment fragment;

    BodyWaveMenuClick(MeasureMenuFragment fragment_) {
        fragment = fragment_;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), BodyWaveActivity.class);
        fragment.startActivity(intent);
    }
}
