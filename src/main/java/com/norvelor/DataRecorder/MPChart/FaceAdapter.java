/*
 * List adapter that shows data records newest first, each with its value, its day and a face icon
 * chosen from the value. getItem and getItemId map display positions to list indices in reverse,
 * and getView reuses inflated rows through a ViewHolder stored as the row's tag. The list passed
 * to the constructor is kept by reference, so the caller's later changes show once the adapter is
 * notified.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.HealthCheck.R;

import java.util.ArrayList;

public class FaceAdapter extends BaseAdapter {
	
	ArrayList<DataRecord> list; 
	Context mContext; 
	LayoutInflater mInflater;
	private String type = "";

	public FaceAdapter(Context context, ArrayList<DataRecord> data) {
		
		list = data;
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * Returns the smiling face by default. It returns the sad face only when the trimmed value
	 * parses as an integer below 5000: "4200" gives sad and "8000" gives smile. Values such as
	 * "72.5" fail to parse; the exception is printed and the smile is kept.
	 */
	public int getFaceIdByData(DataRecord data) {
		int faceid = R.drawable.face_rili_prinksmile;
		String hr = data.getValue();
		try {
			hr = hr.trim();
		if(Integer.parseInt(hr) < 5000)
		{
			faceid = R.drawable.face_rili_prinksad;
		}
		}
	catch(Exception ex)
	{	
		ex.printStackTrace();
	}
		return faceid;
	}

	@Override
	public Object getItem(int position) {
		// The last element is shown first. With 3 records, positions 0, 1 and 2 read indices 2, 1
		// and 0.
		return list.get(list.size() - 1 - position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the same reversed list index that getItem uses.
		return list.size() - 1 - position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) { 
		ViewHolder holder;
		// A new row is inflated only when there is no recycled one, and its subviews are looked up
		// once and cached in the holder.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_data_recorder_list, null);

			holder = new ViewHolder();
			holder.value = (TextView) convertView.findViewById(R.id.textview_value);
			holder.time = (TextView) convertView.findViewById(R.id.textview_time);
			holder.result = (TextView) convertView.findViewById(R.id.textview_result);
			holder.divider = convertView.findViewById(R.id.view_divider);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DataRecord data = (DataRecord) getItem(position);
		if(data != null) {
			holder.value.setText(data.getValue());
			holder.time.setText(data.getDay());
		}
		Drawable drawable = mContext.getResources().getDrawable(getFaceIdByData(data));
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		holder.result.setCompoundDrawables(drawable, null, null, null);
		// Only the bottom row shows its divider. Every row sets the visibility either way, because
		// recycled rows keep their old state.
		if(position == getCount() - 1) 
			holder.divider.setVisibility(View.VISIBLE);
		else
			holder.divider.setVisibility(View.GONE);
		
		
		// The shared row layout has a delete button and a date field, and this list hides both.
		convertView.findViewById(R.id.remove_data).setVisibility(View.GONE);
		
		convertView.findViewById(R.id.textview_date).setVisibility(View.GONE);
		
		return convertView;
	}
}
