/*
 * Builds one cover-flow card: a vertical layout with a square image on top and a centred white
 * title beneath it. The image's side is half the screen width, read from the window's display
 * metrics when the card is made. The adapter fills both children through the two getters. The
 * image's flash_id lets the level listener find it inside a selected card.
 */
package com.norvelor.HealthPlan.workout;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

class CoverFlowItemView extends LinearLayout {
	
    private ImageView imageView;
    private TextView titleView;
    
    CoverFlowItemView(Context context) {
		super(context);
		
        // Vertical orientation stacks children in the order they are added, so the image sits
        // above the title.
        this.setOrientation(LinearLayout.VERTICAL);
        
        titleView = new TextView(context);
        imageView = new ImageView(context);
        
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleView.setLayoutParams(layoutParams);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextColor(getResources().getColor(R.color.text_white));
            // The float overload of setTextSize reads the value in scaled pixels.
            titleView.setTextSize(30);
            
            int screen_width = 0;
            
        	WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics outMetrics = new DisplayMetrics();  
			wm.getDefaultDisplay().getMetrics(outMetrics);  
			
			screen_width = outMetrics.widthPixels;
            
            int pad = context.getResources().getDimensionPixelSize(R.dimen.margin1);
			
			// Falls back to 150 times the margin1 dimension when the display reports no width.
			// Otherwise it takes half the width, so a 1080-pixel-wide screen gives a 540 by 540
			// image.
			if(screen_width <= 0)
				screen_width = pad * 150;
			else
				screen_width = screen_width/2;

            layoutParams.height = layoutParams.width = screen_width;
            
            imageView.setLayoutParams(layoutParams);
            // FIT_END scales the picture to fit while keeping its aspect, and aligns it to the
            // bottom-right of the square.
            imageView.setScaleType(ImageView.ScaleType.FIT_END);
            // LevelSelectedListener looks the image up by this id, so the id must stay on the
            // image view.
            imageView.setId(R.id.flash_id);
 
            this.addView(imageView);
            this.addView(titleView);
		
	}
    
    final TextView getTitleView(){
    	return this.titleView;
    }
    
    final ImageView getImageView(){
    	return this.imageView;
    }
}
