/*
 * List adapter that loads every stored record of one type and draws each as a waveform row, newest
 * first, with its date and time and delete controls. The records are read from CheckupDataManager
 * at construction. Display positions map to list indices in reverse, which matches the index
 * arithmetic in ConfirmRemoveClickListener. Each getView call attaches fresh show, confirm and
 * cancel delete listeners. Confirming a delete removes the record from storage and from the list,
 * then calls the optional SyncDataListener so that a chart can resync.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.WaveView;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

import java.util.ArrayList;

public class WaveDataAdapter extends BaseAdapter {
	ArrayList<DataRecord> list; 
	Context mContext; 
	LayoutInflater mInflater;
	/**
	 * The type name selects which records are loaded and is also passed to storage when a record
	 * is deleted.
	 */
	String type = "";
	/**
	 * This stays null unless the three-argument constructor is used, and confirm-delete checks for
	 * that.
	 */
	SyncDataListener mSyncList = null;

	public WaveDataAdapter(Context context, String name) {
		
		type = name;
		mContext = context;
		mInflater = LayoutInflater.from(context);
		initList(context, name);
	}
	
	public WaveDataAdapter(Context context, String name, SyncDataListener sync) {
		type = name;
		mContext = context;
		mInflater = LayoutInflater.from(context);
		initList(context, name);
		mSyncList = sync;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * The smiling face is returned for every record, and the data is not examined.
	 */
	public int getFaceIdByData(DataRecord data) {
		int faceid = R.drawable.face_rili_prinksmile;
		return faceid;
	}

	@Override 
	public Object getItem(int position) {
		// The last element is shown first. With 4 records, position 0 reads index 3.
		return list.get(list.size() - 1 - position);
	}

	@Override
	public long getItemId(int position) {
		return list.size() - 1 - position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WaveDataHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_wave_list, null);

			holder = new WaveDataHolder();
			holder.value = (WaveView) convertView.findViewById(R.id.wave_view);
			holder.time = (TextView) convertView.findViewById(R.id.textview_time);
			holder.date = (TextView) convertView.findViewById(R.id.textview_date);
			holder.divider = convertView.findViewById(R.id.view_divider);

			convertView.setTag(holder);
		} else {
			holder = (WaveDataHolder) convertView.getTag();
		}
		DataRecord data = (DataRecord) getItem(position);
		if(data != null) {
			String values = data.getValue();
			// The value is a bracketed comma list: "[1,2,3]" yields "1", "2" and "3". Spaces after
			// commas stay in the items.
			String[] arrays = values.replace("[", "").replace("]", "").split(",");
			ArrayList<String> list = new ArrayList<String>();
			for(int i=0;i<arrays.length;i++) {
				list.add(arrays[i]);
			}
			// The wave view is reset before it gets this record's samples, because rows are
			// recycled.
			holder.value.reset();
			holder.value.updateVisualizer(list);
			String time = data.getTime();
			// The time is expected as yyyy-MM-dd-HH-mm-ss. It is shown as yy-MM-dd and HH:mm:ss.
			// Any other shape leaves the texts a recycled row already had.
			String[] timeArr = time.split("-");
			if(timeArr.length == 6) {
				String date = timeArr[0].substring(2);
				holder.date.setText(date+"-"+timeArr[1]+"-"+timeArr[2]);
				holder.time.setText(timeArr[3]+":"+timeArr[4]+":"+timeArr[5]);
			}
		}
		// Only the bottom row shows its divider.
		if(position == getCount() - 1) 
			holder.divider.setVisibility(View.VISIBLE);
		else
			holder.divider.setVisibility(View.GONE);
		
		
		// New listeners are made on every bind, so the confirm listener carries the row's current
		// position rather than the one from an earlier bind.
		convertView.findViewById(R.id.remove_data).setOnClickListener(new ShowRemoveConfirmClickListener(this));
		convertView.findViewById(R.id.confirm_remove).setOnClickListener(new ConfirmRemoveClickListener(this, position));
		convertView.findViewById(R.id.cancel).setOnClickListener(new CancelRemoveClickListener(this));
		// A row tap gets a listener bound to this row's record.
		convertView.setOnClickListener(new DataItemClickListener(this, data));
		
		return convertView;
	}

	final Intent getIntent(DataRecord data) {
		return null;
	}
	
	/**
	 * Replaces the list with all stored records of the given type.
	 */
	public void initList(Context context, String name) {

		list = CheckupDataManager.getInstance(context).getTijianItemAll(name);
	
	}
}
