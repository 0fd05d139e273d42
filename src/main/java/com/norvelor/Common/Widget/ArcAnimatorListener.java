/*
 * Drives an arc view from an animator whose animated value is a Point: on each frame x becomes the
 * start degree and y the end degree, then a redraw is requested.
 */
package com.norvelor.Common.Widget;

import android.animation.ValueAnimator;
import android.graphics.Point;

import com.fennonex.cardioface.camera.views.ArcView;

class ArcAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final ArcView arcView;

    ArcAnimatorListener(ArcView arcView) {
        this.arcView = arcView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Point p = (Point) animation.getAnimatedValue();
        arcView.setDegreeFrom(p.x);
        arcView.setDegreeTo(p.y);
        arcView.invalidate();
    }
}
