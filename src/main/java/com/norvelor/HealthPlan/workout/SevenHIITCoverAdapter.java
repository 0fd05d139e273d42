/*
 * Supplies the HIIT cover flow with SevenHIITCoverItemView instances built from SevenHIITCoverItem
 * entries. A view is created only when the widget offers none to recycle, and its background,
 * image and title are refreshed on every call. The list passed in is kept as given, and position
 * is also returned as the item id.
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

class SevenHIITCoverAdapter extends FancyCoverFlowAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<SevenHIITCoverItem> items;
    final SevenHIITActivity activity;
  
    public SevenHIITCoverAdapter(SevenHIITActivity who, Context context, ArrayList items) {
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
		// This default, 150 times margin1 in pixels, applies only if the display width comes back
		// zero or negative.
		int defaultSize = 150* margin;		
		// For example, a 720-pixel-wide screen gives covers 360 wide and 720 tall.
		if( outMetrics.widthPixels > 0 ) {
			outWidth = outMetrics.widthPixels/2;
		} else {
			outWidth = defaultSize;
		}

        SevenHIITCoverItemView coverItemView;
        // The cast assumes the cover flow only recycles views this adapter created, and a reused
        // view keeps its original size.
        if (reuseableView != null) {
            coverItemView = (SevenHIITCoverItemView) reuseableView;
        } else {
            coverItemView = new SevenHIITCoverItemView(viewGroup.getContext());
            coverItemView.setLayoutParams(new FancyCoverFlow.LayoutParams(outWidth, outWidth*2));
        }
  
        // The position comes from the widget and stays within getCount, so the list lookup is in
        // range.
        SevenHIITCoverItem item = (SevenHIITCoverItem) this.items.get(position);        

        // Setting these fields on every call keeps a recycled view from showing the previous
        // item's frame or title.
        coverItemView.getImageView().setBackgroundColor(
        		this.activity.getResources().getColor(R.color.workout_green));
        coverItemView.getImageView().setImageResource(item.imageResId);
        coverItemView.getTitleView().setText(item.title);
        
        return coverItemView;
    }
}
