/*
 * Limits typing in the picker's field to digits, plus a minus sign when signed numbers are
 * allowed. filter checks the text as it would read after each edit and returns "" to reject the
 * edit; otherwise it returns the accepted characters.
 */
package com.norvelor.Common.Widget;

import android.text.Spanned;
import android.text.method.NumberKeyListener;

class NumberPickerKeyListener extends NumberKeyListener {
    final NumberPicker picker;

    NumberPickerKeyListener(NumberPicker picker) {
        this.picker = picker;
    }

    protected char[] getAcceptedChars() {
        return picker.isSignedNumberAllowed() ? NumberPicker.SIGNED_DIGIT_CHARACTERS : NumberPicker.DIGIT_CHARACTERS;
    }

    public int getInputType() {
        return picker.isSignedNumberAllowed() ? 4098 : 2;
    }

    private int countOccurrences(String str, char match) {
        int count = 0;
        int len = str.length();
        int start = 0;
        while (start < len) {
            int pos = str.indexOf(match, start);
            if (pos < 0) {
                break;
            }
            start += pos + 1;
            count++;
        }
        return count;
    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);
        // The superclass returns null when it keeps the input unchanged, so the original slice
        // stands for the text being inserted.
        if (filtered == null) {
            filtered = source.subSequence(start, end);
        }
        String result = new StringBuilder().append("").append(dest.subSequence(0, dstart)).append(filtered).append(dest.subSequence(dend, dest.length())).toString();
        // Clearing the field is always allowed.
        if ("".equals(result)) {
            return result;
        }
        if (picker.isSignedNumberAllowed()) {
            // A minus sign may only be typed at index 0; for example, typing "-" at index 2 of
            // "12" is refused.
            if (filtered.length() > 0 && filtered.charAt(0) == '-' && dstart != 0) {
                return "";
            }
            int minusNum = countOccurrences(result, '-');
            if (minusNum > 1) {
                return "";
            }
            // At most one minus may appear, and only as the first character of the resulting text.
            if (minusNum > 0 && result.charAt(0) != '-') {
                return "";
            }
        }
        if (picker.mDisplayedValues == null) {
            // The limit counts digits only, so a leading minus earns one extra character: with
            // mNumMaxDigitChars 3, "-123" passes but "1234" fails.
            int val = result.length();
            if (val > 0 && result.charAt(0) == '-') {
                if (val > picker.mNumMaxDigitChars + 1) {
                    return "";
                }
                return filtered;
            } else if (val <= picker.mNumMaxDigitChars) {
                return filtered;
            } else {
                return "";
            }
        } else if (picker.getSelectedPos(result) > picker.mEnd) {
            return "";
        } else {
            return filtered;
        }
    }
}
