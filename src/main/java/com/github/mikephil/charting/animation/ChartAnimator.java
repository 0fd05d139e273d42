package com.github.mikephil.charting.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;

/**
 * Object that calculates the animation and holds the progress value.
 *
 */
@SuppressLint("NewApi")
public class ChartAnimator {

    /** object that is updated upon animation update */
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener;

    /** used for animating the x-axis between 0 and 1 */
    protected float phaseX = 1f;

    /** used for animating the y-axis between 0 and 1 */
    protected float phaseY = 1f;

    public ChartAnimator() {
    }

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener ul) {
        this.animatorUpdateListener = ul;
    }
    
    /**
     * phaseX starts at 1, so a chart with no animation run reads as fully drawn.
     */
    public float getPhaseX() {
        return phaseX;
    }

    /**
     * Sets the phase of the animation.
     * <p/>
     * 0 is beginning of animation, 1 is end of animation.
     *
     * @param phase
     */
    public void setPhaseX(float phase) {
        // ObjectAnimator finds this setter by reflection from the name "phaseX". Renaming it stops
        // every x animation without a compile error.
        this.phaseX = phase;
    }

    /**
     * Calculates the animation.
     *
     * @param duration milliseconds to animate
     */
    @SuppressLint("NewApi")
    public void animatePhaseX(int duration) {

        // return if android version is not compatible
        if (android.os.Build.VERSION.SDK_INT < 11)
            return;

        // Reached only on API 11 or later. On older systems the phase keeps its value and nothing
        // animates. Each call builds a new animator that runs phaseX from 0 to 1 over duration
        // milliseconds.
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(this, "phaseX", 0f, 1f);

        xAnimator.setDuration(duration);
        // The listener is what gets called on each frame. phaseX still changes without it, but
        // nothing is told to redraw.
        xAnimator.addUpdateListener(animatorUpdateListener);

        xAnimator.start();
    }
    
    /**
     * Calculates the animation in x and y axis.
     *
     * @param xDuration milliseconds to animate x-axis
     * @param yDuration milliseconds to animate y-axis
     */
    public void animatePhaseXY(int xDuration, int yDuration) {

        // return if android version is not compatible
        if (android.os.Build.VERSION.SDK_INT < 11)
            return;

        ObjectAnimator yAnimatior = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
        yAnimatior.setDuration(yDuration);
        
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(this, "phaseX", 0f, 1f);
        xAnimator.setDuration(xDuration);
        // Only the longer animator gets the listener, so callbacks keep firing until both phases
        // end. With x at 1000 ms and y at 500 ms, x's listener fires for the full second while y
        // is done at the halfway point. On equal durations y gets it.
        if(xDuration > yDuration)
        	xAnimator.addUpdateListener(animatorUpdateListener);
        else
        	yAnimatior.addUpdateListener(animatorUpdateListener);

        xAnimator.start();
        yAnimatior.start();
    }

    /**
     * Calculates the animation using a easing function.
     *
     * @param duration  milliseconds to animate
     * @param easing    easin function
     */
    @SuppressLint("NewApi")
    public void animatePhaseX(int duration, Easing easing) {

        // return if android version is not compatible
        if (android.os.Build.VERSION.SDK_INT < 11)
            return;

        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(this, "phaseX", 0f, 1f);
        // A null easing throws inside toInterpolator's switch before any animator starts.
        xAnimator.setInterpolator(EasingInterpolators.toInterpolator(easing));

        xAnimator.setDuration(duration);
        xAnimator.addUpdateListener(animatorUpdateListener);

        xAnimator.start();
    }
    
    @SuppressLint("NewApi")
    public void animatePhaseX(int duration, EasingInterpolator easing) {

        // return if android version is not compatible
        if (android.os.Build.VERSION.SDK_INT < 11)
            return;

        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(this, "phaseX", 0f, 1f);
        // The interpolator is used as given, with no enum lookup.
        xAnimator.setInterpolator(easing);

        xAnimator.setDuration(duration);
        xAnimator.addUpdateListener(animatorUpdateListener);

        xAnimator.start();
    }
    
    /**
     * Calculates the animation using a easing function.
     *
     * @param xDuration  milliseconds to animate x-axis
     * @param yDuration  milliseconds to animate y-axis
     * @param easingX    easing function for the animation on the x axis
     * @param easingY    easing function for the animation on the y axis
     */
    public void animatePhaseXY(int xDuration, int yDuration, 
    		Easing easingX, Easing easingY) {

        // return if android version is not compatible
        if (android.os.Build.VERSION.SDK_INT < 11)
            return;

        ObjectAnimator yAnimatior = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
        yAnimatior.setInterpolator(EasingInterpolators.toInterpolator(easingY));
        yAnimatior.setDuration(yDuration);
        
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(this, "phaseX", 0f, 1f);
        xAnimator.setInterpolator(EasingInterpolators.toInterpolator(easingX));
        xAnimator.setDuration(xDuration);
        
        // Same rule as the plain version: the listener goes on whichever axis runs longer.
        if(xDuration > yDuration)
        	xAnimator.addUpdateListener(animatorUpdateListener);
        else
        	yAnimatior.addUpdateListener(animatorUpdateListener);

        xAnimator.start();
        yAnimatior.start();
    }
    
    /**
     * Calculates the animation using a easing function.
     *
     * @param xDuration  milliseconds to animate x-axis
     * @param yDuration  milliseconds to animate y-axis
     * @param easingX    easing function for the animation on the x axis
     * @param easingY    easing function for the animation on the y axis
     */
    public void animatePhaseXY(int xDuration, int yDuration, 
    		EasingInterpolator easingX, EasingInterpolator easingY) {

        // return if android version is not compatible
        if (android.os.Build.VERSION.SDK_INT < 11)
            return;

        ObjectAnimator yAnimatior = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
        yAnimatior.setInterpolator(easingY);
        yAnimatior.setDuration(yDuration);
        
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(this, "phaseX", 0f, 1f);
        xAnimator.setInterpolator(easingX);
        xAnimator.setDuration(xDuration);
        
        if(xDuration > yDuration)
        	xAnimator.addUpdateListener(animatorUpdateListener);
        else
        	yAnimatior.addUpdateListener(animatorUpdateListener);

        xAnimator.start();
        yAnimatior.start();
    }

    /**
     * phaseY also starts at 1, so the y axis is fully drawn until an animation runs.
     */
    public float getPhaseY() {
        return phaseY;
    }

    /**
     * Sets the phase of the animation.
     *
     * 0 is beginning of animation, 1 is end of animation.
     *
     * @param phase
     */
    public void setPhaseY(float phase) {
        // Found by reflection from the name "phaseY", like setPhaseX. Keep the name in step with
        // the strings passed to ofFloat.
        this.phaseY = phase;
    }


    /**
     * Calculates the animation.
     *
     * @param duration milliseconds to animate
     */
    public void animatePhaseY(int duration) {
        // return if android version is not compatible
        if (android.os.Build.VERSION.SDK_INT < 11)
            return;

        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);

        yAnimator.setDuration(duration);
        yAnimator.addUpdateListener(animatorUpdateListener);

        yAnimator.start();
    }

    /**
     * Calculates the animation using a easing function.
     *
     * @param duration milliseconds to animate
     * @param easing   easing function
     */
    @SuppressLint("NewApi")
    public void animatePhaseY(int duration, Easing easing) {
        // return if android version is not compatible
        if (android.os.Build.VERSION.SDK_INT < 11)
            return;

        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);

        yAnimator.setInterpolator(EasingInterpolators.toInterpolator(easing));

        yAnimator.setDuration(duration);
        yAnimator.addUpdateListener(animatorUpdateListener);

        yAnimator.start();
    }
    
    /**
     * Calculates the animation using a easing function.
     *
     * @param duration milliseconds to animate
     * @param easing   easing function
     */
    @SuppressLint("NewApi")
    public void animatePhaseY(int duration, EasingInterpolator easing) {
        // return if android version is not compatible
        if (android.os.Build.VERSION.SDK_INT < 11)
            return;

        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);

        yAnimator.setInterpolator(easing);

        yAnimator.setDuration(duration);
        yAnimator.addUpdateListener(animatorUpdateListener);

        yAnimator.start();
    }
}
