/*
 * Supplies one gallery cell for each integer from min to max inclusive, and draws the selected
 * position with a separate layout. A selection listener calls setSelectedPosition, which triggers
 * a redraw so the highlight moves to the new cell.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

class NumberGalleryAdapter extends BaseAdapter{
	
	private Context context=null;
	private int selectedPosition=0;
	private LayoutInflater inflater = null;
	int max = 0;
	int min = 0;
	
	public NumberGalleryAdapter(Context context, int min, int max){
		this.context = context;
		this.max = max;
		this.min = min;
	}
	
	private LayoutInflater getInflater(){
		if(inflater==null)
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return inflater;
	}
	
	public void setSelectedPosition(int index) {
		this.selectedPosition = index;
		// Without this notification the gallery would keep showing the old highlighted cell.
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The range is inclusive: min 100 and max 220 give 121 cells, with position 0 showing 100
		// and position 120 showing 220.
		return max - min + 1;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the number shown in the cell.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		
		if(position!=selectedPosition){
			// A recycled view is reused only if its root id marks the same layout kind. Otherwise
			// a highlighted cell could be rebound as a plain one, or the reverse.
			if(convertView!=null&&convertView.getId()==R.id.cell_age_gallery_unselected){
		        view = convertView;
		    } else {
		        view = getInflater().inflate(R.layout.cell_age_gallery_unselected,parent,false);
		    }	
			TextView textView=(TextView) view;
			textView.setText(""+(min+position));
		} else {
			if(convertView!=null&&convertView.getId()==R.id.cell_age_gallery_selected){
		        view=convertView;
		    } else {
		        view = getInflater().inflate(R.layout.cell_age_gallery_selected,parent,false);
		    }	
			// The unselected layout's root is itself the text view, while the selected layout
			// holds the text view as a child found by id.
			TextView textView = (TextView) view.findViewById(R.id.agegallery_textview_selected);
			textView.setText(""+(min+position));
		}
		return view;
	}
}
