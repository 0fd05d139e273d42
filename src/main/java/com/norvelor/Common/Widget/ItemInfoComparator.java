/*
 * Orders ItemInfo records by ascending position by subtracting positions, so positions 2 and 5
 * compare as −3.
 */
package com.norvelor.Common.Widget;

import java.util.Comparator;

final class ItemInfoComparator implements Comparator {

	public int compareItems(ItemInfo web, ItemInfo item) {
		return web.position - item.position;
	}

	@Override
	public int compare(Object obj, Object obj2) {
		return compareItems((ItemInfo) obj, (ItemInfo) obj2);
	}
}
