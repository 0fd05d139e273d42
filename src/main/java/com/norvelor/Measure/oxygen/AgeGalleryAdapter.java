/*
 * Adapter for the manual-measurement gallery, which lists every integer from minValue to maxValue.
 * Each position maps to the value position + minValue. The selected position is drawn with its own
 * layout, and a selection listener calls setSelectedPosition so the gallery redraws with the new
 * highlight.
 */
package com.norvelor.Measure.oxygen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

/**
 * 血氧手测Gallery适配器
 */
class AgeGalleryAdapter extends BaseAdapter {

    private int selectedPosition = 0; // 被选中的位置从0开始

    private LayoutInflater inflater = null;

    private Context context;

    int maxValue = 0;
    int minValue = 0;

    public AgeGalleryAdapter(Context _context, int min, int max) {
        context = _context;
        maxValue = max;
        minValue = min;
    }

    /**
     * Fetched from the context on first use and cached for every later row.
     */
    private LayoutInflater getInflater() {
        if (inflater == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return inflater;
    }

    /**
     * 设置被选中的位置
     *
     * @param position int position从0开始
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Both bounds are inclusive, so min 80 and max 100 give 21 items; a max below the min
        // gives a count of zero or less.
        return maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int index) {
        // Items are their position indices, not the displayed values.
        return index;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result_view = null;
        if (position != selectedPosition) { // 未选中
            // A recycled view is reused only if its root id shows it came from the unselected
            // layout, since the two layouts differ; otherwise a fresh one is inflated.
            if (convertView == null || convertView.getId() != R.id.cell_age_gallery_unselected) {
                result_view = getInflater().inflate(R.layout.cell_age_gallery_unselected, parent, false);
            } else {
                result_view = convertView;
            }
            ((TextView) result_view).setText("" + (position + minValue));
        } else { // 选中
            if (convertView == null || convertView.getId() != R.id.cell_age_gallery_selected) {
                convertView = getInflater().inflate(R.layout.cell_age_gallery_selected, parent, false);
            }
            result_view = convertView;
            ((TextView) result_view.findViewById(R.id.agegallery_textview_selected)).setText("" + (position + minValue));
        }
        return result_view;
    }
}
