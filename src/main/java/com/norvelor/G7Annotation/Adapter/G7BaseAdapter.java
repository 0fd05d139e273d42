/*
 * Lays out positions as headers, then GroupedAdapter's items, then footers, and maps each item to
 * a holder class by checking its class and then its superclasses against the registered classes.
 * getView creates a holder with its no-argument constructor, inflates the layout the holder picks,
 * binds it with ViewBinder and keeps the holder as the view's tag for reuse. setData then fills
 * the row every time it is shown. Holder classes must be registered before the adapter is set on a
 * list, since the list reads the view-type count then.
 */
package com.norvelor.G7Annotation.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvelor.G7Annotation.Utils.ViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Grouped adapter whose rows come from the G7ViewHolder class set for the item's class (or a base
 * class of it), with header views before the items and footer views after them.
 */
public class G7BaseAdapter extends GroupedAdapter<Object> {

    private final Context mContext;
    /**
     * Runs parallel to mHolderClasses: a class and its holder share an index, which also serves as
     * the row's view type.
     */
    private final List<Class<?>> mObjectClasses = new ArrayList<Class<?>>();
    private final List<Class<? extends G7ViewHolder<?>>> mHolderClasses = new ArrayList<Class<? extends G7ViewHolder<?>>>();
    private final List<View> mHeaders = new ArrayList<View>();
    private final List<View> mFooters = new ArrayList<View>();

    public G7BaseAdapter(Context context) {
        mContext = context;
    }

    public void setHolderForObject(Class<?> objectClass, Class<? extends G7ViewHolder<?>> holderClass) {
        mObjectClasses.add(objectClass);
        mHolderClasses.add(holderClass);
    }

    @SuppressWarnings("unchecked")
    public void addGroup(List<?> items, String title) {
        addGroup(title, (List<Object>) items);
    }

    public void clearItems() {
        clear();
    }

    public void addHeader(View header) {
        mHeaders.add(header);
        notifyDataSetChanged();
    }

    public void addFooter(View footer) {
        mFooters.add(footer);
        notifyDataSetChanged();
    }

    public void clearFooters() {
        mFooters.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mHeaders.size() + super.getCount() + mFooters.size();
    }

    @Override
    public Object getItem(int position) {
        View extra = getExtraView(position);
        // Items are indexed after the headers: with 1 header, 3 items and 2 footers, positions 1
        // to 3 are items 0 to 2.
        return extra != null ? extra : super.getItem(position - mHeaders.size());
    }

    @Override
    public int getViewTypeCount() {
        // Gives at least one type, as ListView requires, even before any holder is registered.
        return Math.max(1, mHolderClasses.size());
    }

    /**
     * Headers and footers are never recycled; each holder class has its own row type.
     */
    @Override
    public int getItemViewType(int position) {
        return getExtraView(position) != null ? IGNORE_ITEM_VIEW_TYPE : holderIndex(getItem(position));
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View extra = getExtraView(position);
        if (extra != null) {
            return extra;
        }
        Object item = getItem(position);
        Class<? extends G7ViewHolder<?>> holderClass = mHolderClasses.get(holderIndex(item));
        G7ViewHolder<Object> holder;
        // A row is reused only when its tag is a holder of exactly this class. A reused row keeps
        // the layout chosen for the item it was first inflated for.
        if (convertView != null && convertView.getTag() != null && convertView.getTag().getClass() == holderClass) {
            holder = (G7ViewHolder<Object>) convertView.getTag();
        } else {
            try {
                holder = (G7ViewHolder<Object>) holderClass.newInstance();
            } catch (Exception e) {
                // A holder class without an accessible no-argument constructor fails here on first
                // use.
                throw new RuntimeException(e);
            }
            convertView = LayoutInflater.from(mContext).inflate(holder.getViewLayout(item), parent, false);
            ViewBinder.bindView(convertView, holder);
            convertView.setTag(holder);
        }
        holder.setData(mContext, item);
        return convertView;
    }

    private View getExtraView(int position) {
        if (position < mHeaders.size()) {
            return mHeaders.get(position);
        }
        // In the example above, position 4 gives footer 0 and position 5 gives footer 1.
        int footer = position - mHeaders.size() - super.getCount();
        return footer >= 0 ? mFooters.get(footer) : null;
    }

    private int holderIndex(Object item) {
        // Interfaces are not checked. The nearest registered class wins, and a class registered
        // twice uses its first holder.
        for (Class<?> cls = item.getClass(); cls != null; cls = cls.getSuperclass()) {
            int index = mObjectClasses.indexOf(cls);
            if (index >= 0) {
                return index;
            }
        }
        throw new IllegalStateException("No view holder for " + item.getClass());
    }
}
