/*
 * Click handler bound to one DataRecord of a WaveDataAdapter: the adapter builds an Intent for
 * that record and the adapter's mContext starts it.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Intent;
import android.view.View;

import com.norvelor.DataRecorder.model.DataRecord;

class DataItemClickListener implements View.OnClickListener {
	final WaveDataAdapter owner;
	final DataRecord record;

	DataItemClickListener(WaveDataAdapter paramWaveDataAdapter,
			DataRecord paramDataRecord) {
		this.owner = paramWaveDataAdapter;
		this.record = paramDataRecord;
	}

	public void onClick(View paramView) {
		Intent localIntent = this.owner.getIntent(this.record);
		// A null Intent from the adapter ends the click with nothing started.
		if (localIntent == null)
			return;
		this.owner.mContext.startActivity(localIntent);
	}
}
