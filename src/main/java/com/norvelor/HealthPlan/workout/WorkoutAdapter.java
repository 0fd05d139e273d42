/*
 * Adapter that feeds WorkoutItem entries to a FancyCoverFlow as CoverFlowItemView cards. Each call
 * to getCoverFlowItem either reuses a recycled card or builds a new one sized from the screen
 * width. It then binds the item's image and title onto the card over a green backdrop. The count,
 * items and ids come straight from the list given at construction, so positions are plain list
 * indexes.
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

class WorkoutAdapter extends FancyCoverFlowAdapter{
	
	final SixPackExeActivity activity;

    Context context; 
    LayoutInflater inflater; 
    ArrayList<WorkoutItem> items;
    
    /**
     * The list is raw-typed, but its elements are read as WorkoutItem, so it must hold only those.
     */
    public WorkoutAdapter(SixPackExeActivity activity, Context context, ArrayList list) { 
        super(); 
        this.activity = activity;
        this.context=context; 
        inflater = LayoutInflater.from(context); 
        this.items=list; 
    } 
      

	@Override
	public View getCoverFlowItem(int position, View view, ViewGroup viewGroup) {
        // Uses the same card width as CoverFlowItemView: half the display width, or 150 times
        // margin1 when the width reads as zero or less.
        int screen_width = 0;
        
    	WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();  
		wm.getDefaultDisplay().getMetrics(outMetrics);  
		
		screen_width = outMetrics.widthPixels;
        
        int pad = context.getResources().getDimensionPixelSize(R.dimen.margin1);
		
		if(screen_width <= 0)
			screen_width = pad * 150;
		else
			screen_width = screen_width/2;
		
        CoverFlowItemView coverFlowItem;
        // A recycled view is cast straight to CoverFlowItemView, so the flow must only hand back
        // cards made here.
        if (view != null) {
        	coverFlowItem = (CoverFlowItemView) view;
        } else {
        	coverFlowItem = new CoverFlowItemView(viewGroup.getContext());
        	// A new card gets a frame as wide as the computed width and twice as tall, so a
        	// 1080-pixel screen gives 540 by 1080 and leaves room for the title under the square
        	// image.
        	FancyCoverFlow.LayoutParams layoutParams = new FancyCoverFlow.LayoutParams(screen_width, screen_width*2);
        	
        	coverFlowItem.setLayoutParams(layoutParams);
        }
        
        // Every bind resets the background, image and title, so nothing from the card's previous
        // item stays on it.
        WorkoutItem item = items.get(position);
        
        
        coverFlowItem.getImageView().setBackgroundColor(activity.getResources().getColor(R.color.workout_green));
        coverFlowItem.getImageView().setImageResource(item.imageResId);
        coverFlowItem.getTitleView().setText(item.title);
        
        return coverFlowItem;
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
		// The position doubles as the id, so an item's id changes if the list order changes.
		return position;
	}
	
}
