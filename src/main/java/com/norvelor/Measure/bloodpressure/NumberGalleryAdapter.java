/*
 * Adapter for a number-picker gallery that shows every integer from min to max inclusive, one per
 * position. The selected position is drawn with a separate layout, and setSelectedPosition swaps
 * which cell uses it.
 */
package com.norvelor.Measure.bloodpressure;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

class NumberGalleryAdapter extends BaseAdapter {

	private Context context;

	private int selectedPosition = 0;

	private LayoutInflater mInflaterLogin = null;
	
	int max = 0;
	
	int min = 0;

	/**
	 * Gets the system inflater on first use and caches it for later getView calls.
	 */
	private LayoutInflater getInflater() {
		if (mInflaterLogin == null) {
			mInflaterLogin = (LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		}
		return mInflaterLogin;
	}

	public NumberGalleryAdapter(Context paramContext, int min , int max) {
		super();
		context = paramContext;
		this.max = max;
		this.min = min;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The range is inclusive, so min 60 and max 200 give 141 items; position p shows min + p.
		return max - min + 1;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the displayed number; callers add min to get the value.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		if (position != selectedPosition) {
			// A recycled view is reused only if its id matches the layout needed now, so a
			// selected cell is never reused as an unselected one or the reverse. The unselected
			// layout's root is used directly as the TextView.
			if (convertView == null || convertView.getId() != R.id.cell_age_gallery_unselected) {
				convertView = getInflater().inflate(R.layout.cell_age_gallery_unselected, parent, false);
			}
			textView = (TextView) convertView;
			textView.setText(min+position + "");
		} else {
			// The selected layout wraps its TextView, so the text view is looked up by id instead
			// of cast.
			if (convertView == null || convertView.getId() != R.id.cell_age_gallery_selected) {
				convertView = getInflater().inflate(R.layout.cell_age_gallery_selected, parent, false);
			}
			textView = (TextView) convertView.findViewById(R.id.agegallery_textview_selected);
			textView.setText(min+position + "");
		}
		return convertView;
	}
}
