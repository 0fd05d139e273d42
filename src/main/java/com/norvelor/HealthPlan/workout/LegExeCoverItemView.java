/*
 * Vertical LinearLayout with a square ImageView above a centred white title, both sized from the
 * screen width. The adapter reuses these views and reaches the two children through the getters.
 */
package com.norvelor.HealthPlan.workout;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

class LegExeCoverItemView extends LinearLayout {
    private TextView titleView;
    private ImageView imageView;
    
    final TextView getTitleView() {
    	return this.titleView;
    }

    final ImageView getImageView() {
    	return this.imageView;
    }

    LegExeCoverItemView(Context context) {
        super(context);
        
        setOrientation(VERTICAL);

        this.titleView = new TextView(context);
        this.imageView = new ImageView(context);
        
        // The title receives this match-parent/wrap-content params object first, and the same
        // object is later resized and handed to the image.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        this.titleView.setLayoutParams(layoutParams);
        this.titleView.setGravity(Gravity.CENTER_HORIZONTAL |
        		Gravity.CENTER_VERTICAL);
        this.titleView.setTextColor(this.getResources().getColor(R.color.text_white));
        // The plain float overload of setTextSize takes scaled pixels, so 30 here follows the
        // user's font scale.
        this.titleView.setTextSize(30);
        
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		int outWidth = 0;
		int margin = context.getResources().getDimensionPixelSize(R.dimen.margin1);
		int defaultSize = 150* margin;
		// The image is a square half the screen wide, for example 540 by 540 on a 1080-pixel
		// display, inside the 540 by 1080 cover that the adapter assigns.
		if( outMetrics.widthPixels > 0 ) {
			outWidth = outMetrics.widthPixels/2;
		} else {
			outWidth = defaultSize;
		}
        layoutParams.width = outWidth;
        layoutParams.height = outWidth;
        this.imageView.setLayoutParams(layoutParams);
        // FIT_END scales each frame to fit the square and aligns it to the bottom or right edge.
        this.imageView.setScaleType(ScaleType.FIT_END);
		// The level select listener uses flash_id to find this image with findViewById and stores
		// it for frame animation.
		this.imageView.setId(R.id.flash_id);
		
        // The image is added first so that it sits above the title in the vertical layout.
        addView(this.imageView);
        addView(this.titleView);
    }
}
