/*
 * Supplies AssItem entries from a list to a FancyCoverFlow, building or reusing AssCardView cards
 * and filling each with the item's image on a workout-green background and its label.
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

class AssCoverAdapter extends FancyCoverFlowAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<AssItem> items ;

    final ASSExeActivity activity;

    /**
     * The list is taken raw and stored as given; every element must be an AssItem, or the read in
     * getCoverFlowItem fails with a ClassCastException.
     */
    public  AssCoverAdapter(ASSExeActivity activity,Context context,ArrayList items){
        this.activity = activity;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;

    }
    @Override
    public View getCoverFlowItem(int position, View convertView, ViewGroup parent) {
        AssCardView view = null;
        int size;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        int margin=context.getResources().getDimensionPixelSize(R.dimen.margin1);
        // Same rule as the card: half the screen width, or margin1 times 150 when the width is not
        // positive.
        if (width <= 0) {
            size = margin*150;
        } else {
            size = width/2;
        }
        // A recycled view is cast back to AssCardView, so only cards built by this adapter may
        // come back here.
        if (convertView != null) {
            view = (AssCardView) convertView;
        } else {
            view = new AssCardView(parent.getContext());
            // The size is applied only to new cards: width size and height twice that, e.g. 540 by
            // 1080.
            view.setLayoutParams(new FancyCoverFlow.LayoutParams(size, size*2));
        }
        AssItem item = items.get(position);
        view.getImage().setBackgroundColor(activity.getResources().getColor(R.color.workout_green));
        view.getImage().setImageResource(item.imageRes);
        view.getTitle().setText(item.label);

        return view;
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
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }
}
