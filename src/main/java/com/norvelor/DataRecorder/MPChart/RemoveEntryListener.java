/*
 * Confirms deletion of one DataListAdapter row whose buttons sit two levels below the row view.
 * The row goes back to mWhiteColor with its remove button shown, the item is deleted under
 * adapter.type and removed from adapter.list, the adapter is notified, and mSyncList, when set, is
 * told to sync.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class RemoveEntryListener implements View.OnClickListener {
    final DataListAdapter adapter;
    final int position;

    RemoveEntryListener(DataListAdapter adapter1, int position1) {
        this.adapter = adapter1;
        this.position = position1;
    }

    public void onClick(View v) {
        View itemView = (View) v.getParent().getParent();
        itemView.findViewById(R.id.confirm_remove).setVisibility(View.GONE);
        itemView.findViewById(R.id.cancel).setVisibility(View.GONE);
        itemView.findViewById(R.id.remove_data).setVisibility(View.VISIBLE);
        itemView.setBackgroundColor(adapter.mWhiteColor);
        // the list is shown in reverse order, so map the position back to the list index
        CheckupDataManager.getInstance(adapter.mContext).removeTijianItem(adapter.list.get(adapter.list.size() - 1 - position), adapter.type);
        // This must run after the get above; with 3 items and position 2, both lines use index 0.
        adapter.list.remove(adapter.list.size() - 1 - position);
        adapter.notifyDataSetChanged();
        if(adapter.mSyncList != null)
            adapter.mSyncList.syncData();
    }
}
