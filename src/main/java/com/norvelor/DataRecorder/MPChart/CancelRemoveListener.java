/*
 * Leaves the remove-confirmation state of one row, taking the row as the clicked view's direct
 * parent: its confirm and cancel buttons are hidden, and the value text and remove button are
 * shown again.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

import com.norvelor.HealthCheck.R;

class CancelRemoveListener implements View.OnClickListener {
    final EmoRecordAdapter adapter;

    CancelRemoveListener(EmoRecordAdapter adapter1) {
        this.adapter = adapter1;
    }

    public void onClick(View v) {
        View itemView = (View) v.getParent();
        itemView.findViewById(R.id.confirm_remove).setVisibility(View.GONE);
        itemView.findViewById(R.id.cancel).setVisibility(View.GONE);
        itemView.findViewById(R.id.textview_value).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.remove_data).setVisibility(View.VISIBLE);
    }
}
