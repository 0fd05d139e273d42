/*
 * Confirms deletion of one EmoRecordAdapter row: it resets the row's buttons, deletes the item
 * under type emo through CheckupDataManager, removes it from adapter.list and notifies the
 * adapter.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class RemoveBarItemListener implements View.OnClickListener {
    final EmoRecordAdapter adapter;
    final int position;

    RemoveBarItemListener(EmoRecordAdapter adapter1, int position1) {
        this.adapter = adapter1;
        this.position = position1;
    }

    public void onClick(View v) {
        View itemView = (View) v.getParent();
        itemView.findViewById(R.id.confirm_remove).setVisibility(View.GONE);
        itemView.findViewById(R.id.cancel).setVisibility(View.GONE);
        itemView.findViewById(R.id.remove_data).setVisibility(View.VISIBLE);
        // the list is shown in reverse order, so map the position back to the list index
        CheckupDataManager.getInstance(adapter.mContext).removeTijianItem((adapter.list.get(adapter.list.size() - 1 - position)), "emo");
        // The index uses the size before removal, matching the database call above: with 5 items,
        // position 0 maps to index 4 in both.
        adapter.list.remove(adapter.list.size() - 1 - position);
        adapter.notifyDataSetChanged();
    }
}
