/*
 * Puts a DataListAdapter row into the confirm-delete state. Working from the grandparent of the
 * clicked view, it shows the confirm and cancel buttons, hides the remove button and tints the row
 * with mGreenColor, which RemoveEntryListener later resets to mWhiteColor.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

import com.norvelor.HealthCheck.R;

class RemoveModeClickListener implements View.OnClickListener {
    final DataListAdapter adapter;

    RemoveModeClickListener(DataListAdapter adapter1) {
        this.adapter = adapter1;
    }

    public void onClick(View v) {
        View itemView = (View) v.getParent().getParent();
        itemView.findViewById(R.id.confirm_remove).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.cancel).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.remove_data).setVisibility(View.GONE);
        itemView.setBackgroundColor(adapter.mGreenColor);
    }
}
