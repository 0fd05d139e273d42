/*
 * Adapter for a number picker that covers every integer from min to max inclusive, where position
 * p shows min + p. The selected position is drawn with its own cell layout. Moving the selection
 * through setSelectedPosition redraws the list, so the old and new cells swap layouts.
 */
package com.norvelor.Measure.heartrate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

class AgeGalleryAdapter extends BaseAdapter {
    private int selectedPosition = 0;
    private LayoutInflater inflater = null;
    private Context context;

    public AgeGalleryAdapter(Context context, int myMin, int myMax) {
        this.context = context;
        // min and max are fields declared further down, and getCount returns max - min + 1, so min
        // 40 and max 200 give 161 cells.
        this.max = myMax;
        this.min = myMin;
    }

    private LayoutInflater getInflater() {
        if (inflater == null) {
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return inflater;
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        // inform the view of this change
        notifyDataSetChanged();
    }

    int max = 0;
    int min = 0;

    public int getCount() {
        return max - min + 1;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row;
        if (position != selectedPosition) {// if it's not the selected item
            // A recycled view is reused only when its id shows it came from the layout needed now;
            // otherwise, for example a former selected cell, a fresh cell is inflated.
            if (convertView != null && convertView.getId() == R.id.cell_age_gallery_unselected) {
                row = convertView;
            } else {
                row = getInflater().inflate(R.layout.cell_age_gallery_unselected, parent, false);
            }
            TextView txt = (TextView) row;
            txt.setText((min + position) + "");
        } else {
            if (convertView != null && convertView.getId() == R.id.cell_age_gallery_selected) {
                row = convertView;
            } else {
                row = getInflater().inflate(R.layout.cell_age_gallery_selected, parent, false);
            }
            // In the selected layout the number sits in a child TextView, while the root of the
            // unselected layout is itself the TextView.
            TextView txt = (TextView) row.findViewById(R.id.agegallery_textview_selected);
            txt.setText((min + position) + "");
        }
        return row;
    }
}
