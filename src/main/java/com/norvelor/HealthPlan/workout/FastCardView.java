/*
 * Builds one quick-workout cover-flow card as a vertical layout with a square image above a
 * centred white 30sp title.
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

class FastCardView extends LinearLayout {
    private TextView title;
    private ImageView image;

    FastCardView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);

        title = new TextView(context);
        image = new ImageView(context);

        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        title.setLayoutParams(titleLayoutParams);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(getResources().getColor(R.color.text_white));

        title.setTextSize(30.0f);


        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int size;

        int margin=context.getResources().getDimensionPixelSize(R.dimen.margin1);
        // Image side is half the screen width, e.g. 720 px on a 1440 px display; a width of 0 or
        // less falls back to 150 times margin1.
        if (width <= 0) {
            size = margin*150;
        } else {
            size = width/2;
        }

        // The title's params object is reused: it is resized to size by size and then set on the
        // image.
        titleLayoutParams.width = size;
        titleLayoutParams.height = size;
        image.setLayoutParams(titleLayoutParams);
        image.setScaleType(ScaleType.FIT_END);
        // FastItemSelectedListener looks up this flash_id in the selected card to get the image it
        // animates.
        image.setId(R.id.flash_id);

        // Added first, so the image sits above the title.
        addView(image);
        addView(title);
    }
    final TextView getTitle() {
        return title;
    }
    final ImageView getImage() {
        return image;
    }

}
