/*
 * Selects the left option of a BinaryChoiceDialog. The left button becomes disabled to mark the
 * choice, the right becomes clickable again, and mValue becomes 0.
 */
package com.norvelor.DataRecorder;

import android.view.View;

class LeftChoiceClickListener implements View.OnClickListener {
    final BinaryChoiceDialog dialog;

    LeftChoiceClickListener(BinaryChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.mRightView.setEnabled(true);
        this.dialog.mLeftView.setEnabled(false);
        this.dialog.mValue = 0;
    }
}
