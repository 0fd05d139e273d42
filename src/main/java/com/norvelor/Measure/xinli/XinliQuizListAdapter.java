/*
 * Turns quiz items into list rows, each showing the item's text and a checkbox image for its
 * selected flag, with a divider hidden on the last row. Rows are recycled through a holder kept as
 * the view tag, so every bind sets the image and divider in both branches.
 */
package com.norvelor.Measure.xinli;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

import java.util.ArrayList;

public class XinliQuizListAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with the caller's list by reference, so selection changes made
     * to those items show once the list is redrawn.
     */
    ArrayList<QuizItem> list = new ArrayList();
    Context mContext;
    LayoutInflater mInflater;

    public XinliQuizListAdapter(Context ctx, ArrayList<QuizItem> dl) {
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
        XinliQuizViewHolder holder;
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.item_xinli_common_quiz, null);
            holder = new XinliQuizViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.item_type_imageview_icon);
            holder.title = (TextView) convertView.findViewById(R.id.wear_type_textview_title);
            holder.divider = convertView.findViewById(R.id.wear_type_view_divider);
            convertView.setTag(holder);
        } else {
            holder = (XinliQuizViewHolder) convertView.getTag();
        }
        QuizItem tmp = (QuizItem) getItem(position);
        // The item itself must be non-null. A null string only leaves the title that a recycled
        // row held before.
        if (tmp.string != null) {
            holder.title.setText(tmp.string);
        }
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // The image is set on every bind because a recycled row may still show the other checkbox
        // state.
        if (tmp.selected) {
            holder.img.setImageResource(R.drawable.checkbox_red_select_35);
        } else {
            holder.img.setImageResource(R.drawable.checkbox_red_unselect);
        }
        return convertView;
    }
}
