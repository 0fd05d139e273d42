/*
 * Selects the right option of a BinaryChoiceDialog. The right button becomes disabled to mark the
 * choice, the left becomes clickable again, and mValue becomes 1.
 */
package com.norvelor.DataRecorder;

import android.view.View;

class RightChoiceClickListener implements View.OnClickListener {
    final BinaryChoiceDialog dialog;

    RightChoiceClickListener(BinaryChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.mLeftView.setEnabled(true);
        this.dialog.mRightView.setEnabled(false);
        this.dialog.mValue = 1;
    }
}
