/*
 * Holds bookkeeping for one item: a scrolling flag, the item's position and its associated object.
 */
package com.norvelor.Common.Widget;

/**
 * 
 * item的信息
 */
class ItemInfo {
	boolean scrolling;
	/**
	 * 位置
	 */
	int position;
	Object object;
}
