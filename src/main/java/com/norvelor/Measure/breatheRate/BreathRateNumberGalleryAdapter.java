/*
 * Supplies a gallery with one cell for each integer from min to max inclusive and draws the
 * selected position with its own layout. Positions are offsets from min, and setSelected redraws
 * the gallery so the highlight moves.
 */
package com.norvelor.Measure.breatheRate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

class BreathRateNumberGalleryAdapter extends BaseAdapter{
	private int selected = 0;
	private Context context = null;
	private LayoutInflater inflater = null;
	int max = 0;
	int min = 0;
	public BreathRateNumberGalleryAdapter(Context c, int min, int max) {
		context = c;
		this.max = max;
		this.min = min;
	}
	/**
	 * The inflater is fetched on first use and reused after that.
	 */
	private LayoutInflater getInflater() {
		if (inflater == null) {
			inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		return inflater;
	}
	
	public void setSelected(int position) {
		selected = position;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() 
	{
		// The range is inclusive, so min 5 and max 60 give 56 cells.
		return max - min +1;
	}
	@Override
	public Object getItem(int position) {
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// A recycled view is reused only when its id shows it came from the matching layout.
		// Otherwise a fresh cell is inflated, so selected and unselected cells never swap layouts.
		if (position != selected) {
			if (convertView != null && convertView.getId() == R.id.cell_age_gallery_unselected) {
				
			}
			else {
				
				convertView = getInflater().inflate(R.layout.cell_age_gallery_unselected, parent, false);
				
			}
			// The root of the unselected layout is itself the TextView.
			TextView textView = (TextView)convertView;
			// min + position is added before the empty string is joined, so min 5 at position 3
			// shows 8, not 53.
			textView.setText( min + position+"");
			view = convertView;
		}
		else {
			if (convertView != null && convertView.getId() == R.id.cell_age_gallery_selected) {
				 
			}
			else {
				
				convertView = getInflater().inflate(R.layout.cell_age_gallery_selected, parent, false);
				
			}
			// The selected layout holds its text in a child view, which is looked up by id.
			TextView textView = (TextView)convertView.findViewById(R.id.agegallery_textview_selected);
			textView.setText(min + position+"");
			view = convertView;
		}
		return view;
	}

}
