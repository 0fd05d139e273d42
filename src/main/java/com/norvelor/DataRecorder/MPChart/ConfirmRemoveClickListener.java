/*
 * Confirm handler for deleting one wave-list row. It restores the row's normal controls, deletes
 * the record from storage and from the adapter's list, redraws the list and, when one was given,
 * calls the sync listener.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class ConfirmRemoveClickListener implements View.OnClickListener {
	WaveDataAdapter adapter;
	int position;
	ConfirmRemoveClickListener(WaveDataAdapter adap, final int position){
		adapter = adap;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		final View view = (View)v.getParent();
		View con = view.findViewById(R.id.confirm_remove);
		con.setVisibility(View.GONE);
		View can = view.findViewById(R.id.cancel);
		can.setVisibility(View.GONE);
		view.findViewById(R.id.textview_value).setVisibility(View.VISIBLE);
		view.findViewById(R.id.remove_data).setVisibility(View.VISIBLE);
		// 删除这一条数据
		CheckupDataManager.getInstance(adapter.mContext).removeTijianItem(adapter.list.get(adapter.list.size() - 1 - position), adapter.type);
		adapter.list.remove(adapter.list.size() - 1 - position);
		adapter.notifyDataSetChanged();
		// Only the three-argument adapter constructor sets this listener.
		if(null != adapter.mSyncList) {
			adapter.mSyncList.syncData();
		}
	}
}
