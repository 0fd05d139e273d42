/*
 * LinearLayout stacking a square animation image over a large white centred title, sized from the
 * screen width. The adapter reaches the children through the getters and sets their content for
 * each position.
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

class SevenHIITCoverItemView extends LinearLayout {
    private TextView titleView;
    private ImageView imageView;
    
    final TextView getTitleView() {
    	return this.titleView;
    }

    final ImageView getImageView() {
    	return this.imageView;
    }

    SevenHIITCoverItemView(Context context) {
        super(context);
        
        setOrientation(VERTICAL);

        this.titleView = new TextView(context);
        this.imageView = new ImageView(context);
        
        // A single params object goes first to the title as match-parent/wrap-content and is then
        // resized to a square for the image.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        this.titleView.setLayoutParams(layoutParams);
        this.titleView.setGravity(Gravity.CENTER_HORIZONTAL |
        		Gravity.CENTER_VERTICAL);
        this.titleView.setTextColor(this.getResources().getColor(R.color.text_white));
        // The float-only setTextSize takes scaled pixels, so the title follows the system font
        // scale.
        this.titleView.setTextSize(30);
        
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		int outWidth = 0;
		int margin = context.getResources().getDimensionPixelSize(R.dimen.margin1);
		int defaultSize = 150* margin;
		// The square side is half the screen width, for example 360 on a 720-pixel display, which
		// fits the 360 by 720 cover the adapter sets.
		if( outMetrics.widthPixels > 0 ) {
			outWidth = outMetrics.widthPixels/2;
		} else {
			outWidth = defaultSize;
		}
        layoutParams.width = outWidth;
        layoutParams.height = outWidth;
        this.imageView.setLayoutParams(layoutParams);
        // FIT_END keeps each frame's aspect ratio and pins it to the bottom or right of the
        // square.
        this.imageView.setScaleType(ScaleType.FIT_END);
		// The level select listener looks up this id to find which image to animate.
		this.imageView.setId(R.id.flash_id);
		
        // The order of these calls puts the image above the title.
        addView(this.imageView);
        addView(this.titleView);
    }
}
