/*
 * Formats an int to at least two digits, so 5 gives "05" while 123 stays "123".
 */
package com.norvelor.DataRecorder;

import java.text.DecimalFormat;

public class NumberPadUtils {
    public static String LeftPad_Tow_Zero(int str) {
        return new DecimalFormat("00").format(str);
    }
}
