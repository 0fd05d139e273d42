/*
 * Ease-out curve f(t) = (t-1)^3 + 1: fast at first, slowing toward 1.
 */
package com.norvelor.Common.Widget;

import android.view.animation.Interpolator;

final class EaseOutInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        // f(0) = 0, f(0.5) = 0.875 and f(1) = 1, so most motion happens early.
        return (input-1) * (input-1) * (input-1) + 1;
    }

}
