/*
 * Orders IndexEntry objects by ascending position.
 */
package com.norvelor.Common.Widget;

import java.util.Comparator;

final class PositionComparator implements Comparator {
    public int comparePosition(IndexEntry lhs, IndexEntry rhs) {
        // Entries at 3 and 7 give -4, so position 3 sorts first.
        return lhs.position - rhs.position;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return comparePosition((IndexEntry) obj1, (IndexEntry) obj2);
    }
}
