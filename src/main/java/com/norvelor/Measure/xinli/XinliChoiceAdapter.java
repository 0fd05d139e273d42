/*
 * Renders XinliChoice questions as rows with a title, a divider and answer buttons whose checkbox
 * icon shows the selected answer. Row views are recycled through a holder kept in the view tag.
 * Each bind attaches fresh listeners, and a listener that changes selected calls
 * notifyDataSetChanged, which runs getView again.
 */
package com.norvelor.Measure.xinli;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

import java.util.ArrayList;

public class XinliChoiceAdapter extends BaseAdapter {
	ArrayList<XinliChoice> list = new ArrayList<XinliChoice>();

	Context mContext;
	LayoutInflater mInflater;

	public XinliChoiceAdapter(Context context,
			ArrayList<XinliChoice> quiz_choices) {
		super();
		// The caller's list is kept by reference, so changes made to it show after
		// notifyDataSetChanged.
		this.list = quiz_choices;
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		QuizViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_xinli_xuanze_quiz,
					null);
			holder = new QuizViewHolder();
			holder.answers = (ViewGroup) convertView.findViewById(R.id.answers_key);
			holder.title = (TextView) convertView
					.findViewById(R.id.wear_type_textview_title);
			holder.divider = convertView.findViewById(R.id.wear_type_view_divider);
			convertView.setTag(holder);
		} else {
			holder = (QuizViewHolder) convertView.getTag();
		}
		final XinliChoice map = (XinliChoice) getItem(position);
		
		if (map.string != null)
			holder.title.setText(map.string);
		// Only the last row hides its divider, and recycled rows must set the visibility both
		// ways.
		if (position == getCount() - 1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}

		// answer buttons sit at odd child positions, between separators
		for (int i = 0; i < holder.answers.getChildCount(); i++) {
			if (i % 2 != 0) {
				TextView tv_button = (TextView) holder.answers.getChildAt(i);
				// Child i maps to answer i / 2, so children 1, 3, 5 and 7 match selected values 0,
				// 1, 2 and 3.
				if (map.selected == i / 2) {
					Drawable img = mContext.getResources().getDrawable(
							R.drawable.checkbox_red_select_35);
					// setCompoundDrawables needs explicit bounds, so each icon is sized to its
					// minimum width and height.
					img.setBounds(0, 0, img.getMinimumWidth(),
							img.getMinimumHeight());
					tv_button.setCompoundDrawables(img, null, null, null);
				} else {
					Drawable img = mContext.getResources().getDrawable(
							R.drawable.checkbox_red_unselect);
					img.setBounds(0, 0, img.getMinimumWidth(),
							img.getMinimumHeight());
					tv_button.setCompoundDrawables(img, null, null, null);
				}
			}
		}
		// The answers group must have at least eight children because child 7 is fetched directly.
		// The first two listeners set selected to 0 and 1.
		holder.answers.getChildAt(1).setOnClickListener(
				new ChoiceClickListener(this, map));

		holder.answers.getChildAt(3).setOnClickListener(
				new ChoiceClickListenerAlt(this, map));

		holder.answers.getChildAt(5).setOnClickListener(
				new YiyuOption2Listener(this, map));
		
		holder.answers.getChildAt(7).setOnClickListener(
				new YiyuOption3Listener(this, map));
		return convertView;
	}


}
