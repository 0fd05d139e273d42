/*
 * An ImageView whose one addition, resetRotationAngle, sets the view's rotation back to zero and
 * undoes any turn applied through setRotation.
 */
package com.norvelor.Common.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image that can be turned; resetRotationAngle puts it back upright.
 */
public class RotateImageView extends ImageView {

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resetRotationAngle() {
        setRotation(0f);
    }
}
