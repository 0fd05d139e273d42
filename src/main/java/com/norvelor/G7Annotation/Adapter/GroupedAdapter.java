/*
 * Counts and indexes items by walking the groups in the order they were added, so both take time
 * linear in the number of groups. Group titles are accepted and dropped.
 */
package com.norvelor.G7Annotation.Adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over groups of items shown one after another; group titles are not shown. The
 * groups are the callers' lists, not copies.
 */
public abstract class GroupedAdapter<T> extends BaseAdapter {

    private final List<List<T>> mGroups = new ArrayList<List<T>>();

    public void addGroup(String title, List<T> items) {
        mGroups.add(items);
        notifyDataSetChanged();
    }

    public void clear() {
        mGroups.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        for (List<T> group : mGroups) {
            count += group.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        for (List<T> group : mGroups) {
            if (position < group.size()) {
                return group.get(position);
            }
            // Makes position relative to the next group: with groups of 2 and 3 items, position 3
            // becomes index 1 of the second group.
            position -= group.size();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow position, so they are not stable when items are added or cleared.
        return position;
    }
}
