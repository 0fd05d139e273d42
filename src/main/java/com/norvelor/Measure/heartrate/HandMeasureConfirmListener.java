/*
 * Saves a manually picked heart rate and opens the result screen. The rate is the gallery position
 * plus HeartRateMeasureHandFragment.MIN_HEIGHT, so position 0 maps to that constant. The value is
 * stored with the extra "type:hand;" and a stored-data toast is shown. It is then sent as the
 * "rate" extra that HeartrateResultActivity reads.
 */
package com.norvelor.Measure.heartrate;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class HandMeasureConfirmListener implements View.OnClickListener {
    final HeartRateMeasureHandFragment fragment;

    HandMeasureConfirmListener(HeartRateMeasureHandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int heartrate = fragment.mGallery.getSelectedItemPosition() + HeartRateMeasureHandFragment.MIN_HEIGHT;
        CheckupDataManager.writeDataWithExtra(fragment.getActivity(), "heartRate", "" + heartrate, "type:hand;");
        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(fragment.getActivity(), HeartrateResultActivity.class);
        // No "showCoin" extra is set, so the result screen shows its coin area by default.
        intent.putExtra("rate", heartrate);
        fragment.startActivity(intent);
    }
}
