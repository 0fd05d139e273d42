/*
 * Backs a list of "emo" records loaded from a begin date in ascending order and shows them in
 * reverse of that order, since getItem counts from the end of the list. Each stored value is a
 * ';'-separated string whose first field decides both the row text, through
 * EmotionRateRequest.getStrBy_rc, and the face drawable. Rows reuse a HistoryViewHolder kept in
 * the view tag and get remove, confirm and cancel listeners that each hold this adapter.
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
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.database.HealthCheckDataStore;
import com.norvelor.Measure.emotion.EmotionRateRequest;

import java.util.ArrayList;

public class EmoRecordAdapter extends BaseAdapter
{
	ArrayList<DataRecord> list;
	LayoutInflater mInflater;
	Context mContext;

	public EmoRecordAdapter(Context context, String begin)
	{
		mContext = context;
		mInflater = LayoutInflater.from(context);
		initList(context, "emo", begin);
	}

	@Override
	public int getCount()
	{
		return list.size();
	}

	/**
	 * A first field containing '-' gives the sad face: "-3;x" is sad and "2;x" smiles; a value
	 * with no ';' is judged on the whole string.
	 */
	public int getFaceIdByData(DataRecord data)
	{
		String[] result = data.getValue().split(";");
		if (result.length > 0 && result[0].contains("-"))
			return R.drawable.face_rili_prinksad;

		return R.drawable.face_rili_prinksmile;
	}

	@Override
	public Object getItem(int position)
	{
		// With 5 records, position 0 returns index 4, so the last loaded record is shown first.
		return list.get(list.size() - 1 - position);
	}

	@Override
	public long getItemId(int position)
	{
		return list.size() - 1 - position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View contentV;
		HistoryViewHolder dataV;
		if (convertView == null)
		{
			contentV = mInflater.inflate(R.layout.item_emo_recorder_list, null);
			dataV = new HistoryViewHolder();
			dataV.value = (TextView) contentV.findViewById(R.id.textview_value);
			dataV.time = (TextView) contentV.findViewById(R.id.textview_time);
			dataV.date = (TextView) contentV.findViewById(R.id.textview_date);
			dataV.divider = (View) contentV.findViewById(R.id.view_divider);
			contentV.setTag(dataV);
		}
		else
		{
			contentV = convertView;
			dataV = (HistoryViewHolder) contentV.getTag();
		}

		DataRecord data = (DataRecord) getItem(position);
		if (data != null)
		{
			String[] result = data.getValue().split(";");
			// Text is set only when the value has at least two fields, so "2" alone leaves the
			// label as it was.
			if (result.length > 1)
			{
				String txt = EmotionRateRequest.getStrBy_rc(mContext, result[0]);
				dataV.value.setText(txt);
			}

			String times[] = data.getTime().split("-");
			if (times.length == 6)
			{
				dataV.date.setText(times[0] + "-" + times[1] + "-" + times[2]);
				dataV.time.setText(times[3] + ":" + times[4] + ":" + times[5]);
			}
		}

		Drawable d = mContext.getResources().getDrawable(
				getFaceIdByData(data));
		d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
		// The face sits to the left of the value text, since this row has no separate result view.
		dataV.value.setCompoundDrawables(d, null, null, null);

		if (position == getCount() - 1)
		{
			dataV.divider.setVisibility(View.VISIBLE);
		}
		else
		{
			dataV.divider.setVisibility(View.GONE);
		}

		// Listeners are rebuilt on every bind so the confirm listener gets this row's current
		// position.
		contentV.findViewById(R.id.remove_data).setOnClickListener(
				new ShowRemoveButtonsListener(this));

		contentV.findViewById(R.id.confirm_remove).setOnClickListener(
				new RemoveBarItemListener(this, position));

		contentV.findViewById(R.id.cancel).setOnClickListener(
				new CancelRemoveListener(this));

		return contentV;
	}

	public void initList(Context context, String type, String begin)
	{
		HealthCheckDataStore manger = CheckupDataManager
				.getInstance(context);

		list = manger.getTijianItemAllFromDateASC(type, begin);

	}

}
