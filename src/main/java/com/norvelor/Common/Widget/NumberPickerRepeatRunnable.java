/*
 * Repeats a step while the picker's increment or decrement flag is set. Each run moves mCurrent by
 * one and reposts itself on mHandler after mSpeed milliseconds; it stops once both flags are
 * clear.
 */
package com.norvelor.Common.Widget;

class NumberPickerRepeatRunnable implements Runnable {
    final NumberPicker picker;

    NumberPickerRepeatRunnable(NumberPicker picker) {
        this.picker = picker;
    }

    public void run() {
        if (this.picker.mIncrement) {
            this.picker.changeCurrent(this.picker.mCurrent + 1);
            this.picker.mHandler.postDelayed(this, this.picker.mSpeed);
        } else if (this.picker.mDecrement) {
            this.picker.changeCurrent(this.picker.mCurrent - 1);
            this.picker.mHandler.postDelayed(this, this.picker.mSpeed);
        }
    }
}
