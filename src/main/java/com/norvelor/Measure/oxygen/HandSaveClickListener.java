/*
 * Saves a manually picked oxygen value and moves on to the result page. The value is stored under
 * "oxygen" with the extra "type:hand;", a confirmation toast is shown, and the result activity is
 * started with the same value in the "rate" extra.
 */
package com.norvelor.Measure.oxygen;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

/**
 * 手测获取到血氧值后，点击保存的监听器
 */
class HandSaveClickListener implements View.OnClickListener {

    final OxygenMeasureHandFragment fragment;

    HandSaveClickListener(OxygenMeasureHandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The position becomes a value by adding MIN_HEIGHT, so this must match the minimum the
        // gallery adapter was built with, or the saved value differs from the one shown.
        int rate = fragment.mGallery.getSelectedItemPosition() + OxygenMeasureHandFragment.MIN_HEIGHT;
        CheckupDataManager.writeDataWithExtra(fragment.getActivity(), "oxygen", "" + rate, "type:hand;");
        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
        Intent intent_ = new Intent(fragment.getActivity(), OxygenResultActivity.class);
        intent_.putExtra("rate", rate);
        fragment.startActivity(intent_);
    }
}
