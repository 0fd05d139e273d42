/*
 * getViewLayout is asked only when a new row is inflated, while setData runs every time a row is
 * shown, reused rows included, so setData must set every view it uses.
 */
package com.norvelor.G7Annotation.Adapter;

import android.content.Context;

/**
 * One list row for an item of type T: its layout, whose views G7BaseAdapter binds to the
 * holder's @ViewBinding fields, and how the item fills them.
 */
public abstract class G7ViewHolder<T> {

    public abstract int getViewLayout(T item);

    protected abstract void setData(Context context, T item);
}
