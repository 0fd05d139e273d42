/*
 * Formats ints zero-padded to at least two digits (7 becomes "07", 123 stays "123"), reusing one
 * builder, Formatter and argument array, so every call shares that state.
 */
package com.norvelor.Common.Widget;

import java.util.Formatter;

final class TwoDigitFormatter implements IntFormatter {
    final StringBuilder builder = new StringBuilder();
    final Formatter formatter = new Formatter(builder);
    final Object[] formatArgs = new Object[1];

    TwoDigitFormatter() {
    }

    public String toString(int value) {
        formatArgs[0] = value;
        builder.delete(0, builder.length());
        formatter.format("%02d", formatArgs);
        return formatter.toString();
    }
}
