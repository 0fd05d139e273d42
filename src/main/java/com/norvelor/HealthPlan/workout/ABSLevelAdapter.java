/*
 * Adapter that gives FancyCoverFlow one CoverFlowItemView per LevelItem in the list it is given,
 * sized from the display width. getCoverFlowItem either creates and sizes a new cell or reuses the
 * one offered, then fills it with the item's image and title on a fixed green background.
 * Positions double as item ids.
 */
package com.norvelor.HealthPlan.workout;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;
import at.technikum.mti.fancycoverflow.FancyCoverFlowAdapter;

import com.norvelor.HealthCheck.R;

import java.util.ArrayList;

/**
 * Feeds the abs exercises to the cover flow: cells half the screen wide and twice as tall.
 */
class ABSLevelAdapter extends FancyCoverFlowAdapter {
    /**
     * The activity is used only for its resources, to read the background colour.
     */
    final ABSExeActivity activity;
    Context context;
    ArrayList<LevelItem> items;

    ABSLevelAdapter(ABSExeActivity activity, Context context, ArrayList<LevelItem> items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getCoverFlowItem(int position, View reusableView, ViewGroup viewGroup) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // The cell width is half the screen: a 1080 pixel wide display gives 540 by 1080 cells; if
        // the metrics report zero width, the width falls back to 150 times the margin1 dimension.
        int width = outMetrics.widthPixels > 0 ? outMetrics.widthPixels / 2
                : 150 * context.getResources().getDimensionPixelSize(R.dimen.margin1);
        CoverFlowItemView itemView;
        // A reused view keeps the layout params it got when it was created, so only its content is
        // rebound here; the cast expects every recycled view to come from this method.
        if (reusableView != null) {
            itemView = (CoverFlowItemView) reusableView;
        } else {
            itemView = new CoverFlowItemView(viewGroup.getContext());
            itemView.setLayoutParams(new FancyCoverFlow.LayoutParams(width, width * 2));
        }
        LevelItem item = items.get(position);
        // Every cell gets the same background colour, whatever its item is.
        itemView.getImageView().setBackgroundColor(activity.getResources().getColor(R.color.workout_green));
        itemView.getImageView().setImageResource(item.imageResId);
        itemView.getTitleView().setText(item.title);
        return itemView;
    }
}
