/*
 * Feeds the leg workout's cover flow one LegExeCoverItemView per LegExeCoverItem. It builds a view
 * only when none is offered for reuse, and it refills the image and title on every call. The
 * constructor keeps the list it is given, and position serves as both the list index and the item
 * id.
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

class LegExeCoverAdapter extends FancyCoverFlowAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<LegExeCoverItem> items;
    final LegExeActivity activity;
  
    public LegExeCoverAdapter(LegExeActivity who, Context context, ArrayList items) {
        this.activity = who;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }
  
    @Override
    public int getCount() {
        return this.items.size();
    }
  
    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }
  
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getCoverFlowItem(int position, View reuseableView, ViewGroup viewGroup) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		int outWidth = 0;
		int margin = context.getResources().getDimensionPixelSize(R.dimen.margin1);
		// Fallback cover width is 150 times the margin1 dimension in pixels, used only when the
		// display reports a non-positive width.
		int defaultSize = 150* margin;		
		// Covers are half the screen wide and twice that tall, so a 1080-pixel-wide display gives
		// 540 by 1080.
		if( outMetrics.widthPixels > 0 ) {
			outWidth = outMetrics.widthPixels/2;
		} else {
			outWidth = defaultSize;
		}

        LegExeCoverItemView coverItemView;
        // A recycled view keeps the size it got when it was created, so layout params are set only
        // on new views.
        if (reuseableView != null) {
            coverItemView = (LegExeCoverItemView) reuseableView;
        } else {
            coverItemView = new LegExeCoverItemView(viewGroup.getContext());
            coverItemView.setLayoutParams(new FancyCoverFlow.LayoutParams(outWidth, outWidth*2));
        }
  
        LegExeCoverItem item = (LegExeCoverItem) this.items.get(position);        

        // Background, image and title are reset on each call so a recycled view shows this
        // position's item rather than an earlier one.
        coverItemView.getImageView().setBackgroundColor(
        		this.activity.getResources().getColor(R.color.workout_green));
        coverItemView.getImageView().setImageResource(item.imageResId);
        coverItemView.getTitleView().setText(item.title);
        
        return coverItemView;
    }
}
