/*
 * Saves a breath rate the user picked by hand and opens the result screen with that value.
 */
package com.norvelor.Measure.breatheRate;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class BreathRateHandConfirmListener implements OnClickListener {
	BreathRateMeasureHandFragment fragment;
	BreathRateHandConfirmListener(BreathRateMeasureHandFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		// The gallery position is an offset from MIN_HEIGHT, so position 0 maps to MIN_HEIGHT and
		// each later position adds one.
		int realNum = fragment.mGallery.getSelectedItemPosition()+BreathRateMeasureHandFragment.MIN_HEIGHT;
		// The value is saved as text with the type:hand; extra, which sets it apart from records
		// saved with type:mobile;.
		CheckupDataManager.writeDataWithExtra(fragment.getActivity(), "breathRate", realNum + "",
				"type:hand;");
		Toast.makeText(fragment.getActivity(),
				fragment.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
		// The same integer is sent as the rate extra. This fragment's activity stays open beneath
		// the result screen.
		Intent intent = new Intent(fragment.getActivity(), BreathRateResultActivity.class);
		intent.putExtra("rate", realNum);	
		fragment.startActivity(intent);
	}

}
