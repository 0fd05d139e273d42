/*
 * Feeds the list of WorkoutDayItem entries to the cover-flow widget, one CoverFlowItemView2 per
 * item, with positions doubling as item IDs. Each card is sized from the screen width and filled
 * with the item's image on a green background and its title. Reused views keep their earlier size
 * and only have their content replaced.
 */
package com.norvelor.HealthPlan.workout;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;
import at.technikum.mti.fancycoverflow.FancyCoverFlowAdapter;

import com.norvelor.HealthCheck.R;

import java.util.ArrayList;

class CoverFlowAdapter extends FancyCoverFlowAdapter {

    final WorkoutDayActivity activity;

    Context context;
    LayoutInflater inflater;
    ArrayList<WorkoutDayItem> items;

    public CoverFlowAdapter(WorkoutDayActivity activity, Context context, ArrayList<WorkoutDayItem> items) {
        this.activity = activity;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getCoverFlowItem(int position, View reuseableView, ViewGroup viewGroup) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; // 获取屏幕分辨率宽度
        int shortNail = context.getResources().getDimensionPixelSize(R.dimen.margin1);
        // Falls back to 150 times the margin1 dimension when the display reports no width;
        // otherwise each card takes half the screen, e.g. 1080 px gives 540.
        if (width <= 0){
            width = shortNail * 150;
        } else {
            width = width / 2;
        }

        CoverFlowItemView2 layout;
        if (reuseableView != null) {
            layout = (CoverFlowItemView2) reuseableView;
        } else {
            layout = new CoverFlowItemView2(viewGroup.getContext());
            // Cards are twice as tall as wide, so a 540 px card is 540 by 1080; only newly built
            // views get these params.
            layout.setLayoutParams(new FancyCoverFlow.LayoutParams(width, 2 * width));
        }

        WorkoutDayItem item = items.get(position);
        layout.getImageView().setBackgroundColor(activity.getResources().getColor(R.color.workout_green));
        layout.getImageView().setImageResource(item.imageRes);
        layout.getTitleView().setText(item.title);

        return layout;
    }
}
