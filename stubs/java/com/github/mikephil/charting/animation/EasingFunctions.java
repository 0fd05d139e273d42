package com.github.mikephil.charting.animation;

/**
 * Stand-in for the chart library (com.github.mikephil.charting), which can't be had here: the easing
 * curves (Penner's equations) over t in [0, 1]; Default is linear.
 */
public class EasingFunctions {

    private static final float PI = (float) Math.PI;

    public static final EasingInterpolator Default = t -> t;

    public static final EasingInterpolator EaseInQuad = t -> t * t;
    public static final EasingInterpolator EaseOutQuad = t -> -t * (t - 2f);
    public static final EasingInterpolator EaseInOutQuad = t -> {
        t *= 2f;
        if (t < 1f) return 0.5f * t * t;
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };

    public static final EasingInterpolator EaseInCubic = t -> t * t * t;
    public static final EasingInterpolator EaseOutCubic = t -> {
        t -= 1f;
        return t * t * t + 1f;
    };
    public static final EasingInterpolator EaseInOutCubic = t -> {
        t *= 2f;
        if (t < 1f) return 0.5f * t * t * t;
        t -= 2f;
        return 0.5f * (t * t * t + 2f);
    };

    public static final EasingInterpolator EaseInQuart = t -> t * t * t * t;
    public static final EasingInterpolator EaseOutQuart = t -> {
        t -= 1f;
        return -(t * t * t * t - 1f);
    };
    public static final EasingInterpolator EaseInOutQuart = t -> {
        t *= 2f;
        if (t < 1f) return 0.5f * t * t * t * t;
        t -= 2f;
        return -0.5f * (t * t * t * t - 2f);
    };

    public static final EasingInterpolator EaseInSine = t -> 1f - (float) Math.cos(t * PI / 2f);
    public static final EasingInterpolator EaseOutSine = t -> (float) Math.sin(t * PI / 2f);
    public static final EasingInterpolator EaseInOutSine = t -> -0.5f * ((float) Math.cos(PI * t) - 1f);

    public static final EasingInterpolator EaseInExpo = t -> t == 0f ? 0f : (float) Math.pow(2f, 10f * (t - 1f));
    public static final EasingInterpolator EaseOutExpo = t -> t == 1f ? 1f : 1f - (float) Math.pow(2f, -10f * t);
    public static final EasingInterpolator EaseInOutExpo = t -> {
        if (t == 0f || t == 1f) return t;
        t *= 2f;
        if (t < 1f) return 0.5f * (float) Math.pow(2f, 10f * (t - 1f));
        return 0.5f * (2f - (float) Math.pow(2f, -10f * (t - 1f)));
    };

    public static final EasingInterpolator EaseInCirc = t -> -((float) Math.sqrt(1f - t * t) - 1f);
    public static final EasingInterpolator EaseOutCirc = t -> {
        t -= 1f;
        return (float) Math.sqrt(1f - t * t);
    };
    public static final EasingInterpolator EaseInOutCirc = t -> {
        t *= 2f;
        if (t < 1f) return -0.5f * ((float) Math.sqrt(1f - t * t) - 1f);
        t -= 2f;
        return 0.5f * ((float) Math.sqrt(1f - t * t) + 1f);
    };

    public static final EasingInterpolator EaseInElastic = t -> {
        if (t == 0f || t == 1f) return t;
        float p = 0.3f, s = p / 4f;
        t -= 1f;
        return -((float) Math.pow(2f, 10f * t) * (float) Math.sin((t - s) * (2f * PI) / p));
    };
    public static final EasingInterpolator EaseOutElastic = t -> {
        if (t == 0f || t == 1f) return t;
        float p = 0.3f, s = p / 4f;
        return (float) Math.pow(2f, -10f * t) * (float) Math.sin((t - s) * (2f * PI) / p) + 1f;
    };
    public static final EasingInterpolator EaseInOutElastic = t -> {
        if (t == 0f || t == 1f) return t;
        float p = 0.45f, s = p / 4f;
        t = t * 2f - 1f;
        if (t < 0f) return -0.5f * (float) Math.pow(2f, 10f * t) * (float) Math.sin((t - s) * (2f * PI) / p);
        return 0.5f * (float) Math.pow(2f, -10f * t) * (float) Math.sin((t - s) * (2f * PI) / p) + 1f;
    };

    public static final EasingInterpolator EaseInBack = t -> {
        float s = 1.70158f;
        return t * t * ((s + 1f) * t - s);
    };
    public static final EasingInterpolator EaseOutBack = t -> {
        float s = 1.70158f;
        t -= 1f;
        return t * t * ((s + 1f) * t + s) + 1f;
    };
    public static final EasingInterpolator EaseInOutBack = t -> {
        float s = 1.70158f * 1.525f;
        t *= 2f;
        if (t < 1f) return 0.5f * (t * t * ((s + 1f) * t - s));
        t -= 2f;
        return 0.5f * (t * t * ((s + 1f) * t + s) + 2f);
    };

    public static final EasingInterpolator EaseOutBounce = t -> {
        if (t < 1f / 2.75f) return 7.5625f * t * t;
        if (t < 2f / 2.75f) {
            t -= 1.5f / 2.75f;
            return 7.5625f * t * t + 0.75f;
        }
        if (t < 2.5f / 2.75f) {
            t -= 2.25f / 2.75f;
            return 7.5625f * t * t + 0.9375f;
        }
        t -= 2.625f / 2.75f;
        return 7.5625f * t * t + 0.984375f;
    };
    public static final EasingInterpolator EaseInBounce = t -> 1f - EaseOutBounce.getInterpolation(1f - t);
    public static final EasingInterpolator EaseInOutBounce = t -> t < 0.5f
            ? EaseInBounce.getInterpolation(t * 2f) * 0.5f
            : EaseOutBounce.getInterpolation(t * 2f - 1f) * 0.5f + 0.5f;
}
