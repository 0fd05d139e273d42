/*
 * One index entry: its list position, checked flag and value.
 */
package com.norvelor.Common.Widget;

class IndexEntry {
    int position;
    boolean checked;
    Object value;
}
