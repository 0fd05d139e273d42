/*
 * Turns an int into display text; the implementation chooses the format, such as zero padding.
 */
package com.norvelor.Common.Widget;

public interface IntFormatter {
    String toString(int i);
}
