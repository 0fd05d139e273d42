/*
 * Builds one cover-flow card in code: a vertical LinearLayout holding a square image above a
 * centered white 30 sp title. The image side is half the screen width, or 150 times margin1 when
 * no width is reported, and the image carries R.id.flash_id so the selection listener can find it.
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

/**
 * 每个练习项目的内容，一个图片和一行文字
 *
 */
class CoverFlowItemView2 extends LinearLayout {

    private TextView titleView;
    private ImageView imageView;

    CoverFlowItemView2(Context context) {
        super(context);

        this.setOrientation(VERTICAL);

        titleView = new TextView(context);
        imageView = new ImageView(context);
        LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(lParam);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(getResources().getColor(R.color.text_white));
        titleView.setTextSize(30);

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; // 获取屏幕分辨率宽度
        int shortNail = context.getResources().getDimensionPixelSize(R.dimen.margin1);
        // Same width rule as CoverFlowAdapter, e.g. a 720 px screen gives a 360 px square image.
        if (width <= 0){
            width = shortNail * 150;
        } else {
            width = width / 2;
        }

        // the same params object is shared with the title view
        lParam.width = width;
        lParam.height = width;
        imageView.setLayoutParams(lParam);
        // FIT_END scales each frame to fit and pins it to the bottom-right of the square.
        imageView.setScaleType(ImageView.ScaleType.FIT_END);
        imageView.setId(R.id.flash_id);

        // The image is added first so it sits above the title.
        addView(imageView);
        addView(titleView);
    }

    final TextView getTitleView() {
        return titleView;
    }

    final ImageView getImageView() {
        return imageView;
    }
}
