/*
 * Accepts an edit to the picker's text only if the result is a case-insensitive prefix of some
 * displayed value, returning "" to reject it; without displayed values, the picker's numeric
 * filter decides.
 */
package com.norvelor.Common.Widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.Locale;

class NumberPickerInputFilter implements InputFilter {
    final NumberPicker picker;

    NumberPickerInputFilter(NumberPicker picker) {
        this.picker = picker;
    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence filtered = source;
        if (picker.mDisplayedValues != null) {
            filtered = String.valueOf(source.subSequence(start, end));
            // Rebuilds the text as it would read after the edit; with dest "ma" and "r" typed at
            // the end this gives "mar", which matches a value "March".
            String result = String.valueOf(new StringBuilder().append("").append(dest.subSequence(0, dstart)).append(filtered).append(dest.subSequence(dend, dest.length())).toString()).toLowerCase(Locale.US);
            for (String val : picker.mDisplayedValues) {
                if (val.toLowerCase(Locale.US).startsWith(result)) {
                    return filtered;
                }
            }
            return "";
        }
        return picker.mNumberInputFilter.filter(source, start, end, dest, dstart, dend);
    }
}
