/*
 * Binds WorkoutAction entries to rows of cell_workout_plan_list, keeping a WorkoutPlanViewHolder
 * as each row's tag so reused rows skip the view lookups. Each row shows icon, title and a rate
 * text that depends on whether the action is timed.
 */
package com.norvelor.HealthPlan.workout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

import java.util.ArrayList;

/**
 * 用于计划展示列表的 adapter
 *
 */
public class WorkoutPlanListAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater mInflater;
    ArrayList<WorkoutAction> mList;

    public WorkoutPlanListAdapter(Context context, ArrayList<WorkoutAction> arrayList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = arrayList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkoutPlanViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated without a parent, so the layout's root params are not resolved against the
            // list.
            convertView = mInflater.inflate(R.layout.cell_workout_plan_list, null);
            viewHolder = new WorkoutPlanViewHolder();
            viewHolder.mImg = (ImageView)convertView.findViewById(R.id.cell_webimageview);
            viewHolder.mTitleView = (TextView)convertView.findViewById(R.id.cell_title);
            viewHolder.mRateView = (TextView)convertView.findViewById(R.id.cell_rate);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (WorkoutPlanViewHolder)convertView.getTag();
        }

        WorkoutAction item = (WorkoutAction) getItem(position);

        viewHolder.mImg.setImageResource(item.mImgIconID);
        viewHolder.mTitleView.setText(item.mTitle);
        // mActionID must be a valid index into WorkoutConstants.mUnit; e.g. a timed rate of 30
        // gives "30 " plus the unit_secs string, a counted rate of 12 gives the unit_times string
        // plus ":12".
        if (WorkoutConstants.mUnit[item.mActionID]) { // 是否是基于时间的动作类型
            viewHolder.mRateView.setText(item.mRate + " " + mContext.getString(R.string.unit_secs)); // 秒
        } else {
            viewHolder.mRateView.setText(mContext.getString(R.string.unit_times) + ":" + item.mRate);
        }

        // A new listener is set on every bind so a recycled row refers to its current item, not
        // the one it first showed.
        convertView.setOnClickListener(new ActionInfoClickListener(this, item));

        return convertView;
    }
}
