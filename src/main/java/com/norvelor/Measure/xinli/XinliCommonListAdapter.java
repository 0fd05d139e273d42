/*
 * Turns a list of strings into list rows, each showing its string as a title with a divider below
 * every row except the last. Rows are recycled through a view holder kept as the row view's tag.
 */
package com.norvelor.Measure.xinli;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

import java.util.ArrayList;

public class XinliCommonListAdapter extends BaseAdapter
{
    /**
     * The constructor replaces this empty list with the caller's list by reference, so changes to
     * that list appear once the adapter is notified.
     */
    ArrayList<String> list = new ArrayList();
    Context mContext;
    LayoutInflater mInflater;

    public XinliCommonListAdapter(Context ctx, ArrayList<String> dl) {
        this.list = dl;
        this.mContext = ctx;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        XinliCommonListViewHolder holder;
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.item_xinli_common_list, null);
            holder = new XinliCommonListViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.wear_type_textview_title);
            holder.divider = convertView.findViewById(R.id.wear_type_view_divider);
            convertView.setTag(holder);
        } else {
            holder = (XinliCommonListViewHolder) convertView.getTag();
        }
        String tmp = (String) getItem(position);
        // A null entry leaves whatever title a recycled row showed before.
        if (tmp != null) {
            holder.title.setText(tmp);
        }
        // Both branches set the divider because a recycled row keeps its old visibility. With 3
        // items, position 2 gets GONE while positions 0 and 1 get VISIBLE.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
