/*
 * Wraps the pedometer state layout and drives its rotating status image for whichever day the
 * caller is showing. The constructor records today's index from PedometerManager and binds the
 * image field from the layout. setStateAngle compares the shown day's index with today. For today
 * it resets the rotation, picks the running or paused icon and installs the today click listener;
 * otherwise it installs the previous-day listener. setListeners must therefore be called before
 * the state is set, or a null listener is installed.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.norvelor.Common.Widget.RotateImageView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Utils.ViewBinder;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;
import com.norvelor.HealthCheck.R;

public class PedometerStateView {
    /**
     * 117 equals 90 times ANGLE_RATE, so the angle falls toward 0 as the day distance grows,
     * because the arctangent approaches 90 degrees.
     */
    private static final float MAX_ANGLE = 117f;
    private static final float ANGLE_RATE = 1.3f;

    private int mIndexToday;
    private boolean mIsToday;

    @ViewBinding(id = R.id.rotate_image_view)
    private RotateImageView mImageState;

    private Context mContext;

    private View mCustomView;

    private View.OnClickListener mListenerToday;

    private View.OnClickListener mListenerPrevious;
    
    public PedometerStateView(Activity activity) {
        // The layout is inflated with no parent, so the view is not attached anywhere until a
        // caller adds it.
        this(activity, activity.getLayoutInflater().inflate(R.layout.view_pedometer_state, null));
    }

    public PedometerStateView(Activity context, View customView) {
        mContext = context;
        mCustomView = customView;
        // This is the day index compared against in isToday and getAngle; setTodayIndex can
        // replace it later.
        mIndexToday = PedometerManager.sharedInstance().getCurrentDateIndex();
        //注解生成掌管 UI 组件与 Java 对象间的绑定
        ViewBinder.bindView(mCustomView, this);
    }

    private float getAngle(int index, float offset) {
        // Example: an index one day before today with offset 0 gives atan(1) = 45 degrees, times
        // 1.3 is 58.5, so the angle is 117 - 58.5 = 58.5. Today with offset 0 gives 117.
        float angle = MAX_ANGLE - getATanDegree(mIndexToday - index - offset) * ANGLE_RATE;
        return angle;
    }

    private float getATanDegree(float value) {
        return (float) Math.toDegrees(Math.atan(value));
    }

    private boolean isToday(int index) {
        return (mIndexToday == index);
    }

    private void setPreviousState(float angle) {
        setStateListener(mListenerPrevious);
    }

    private void setStateListener(View.OnClickListener listener) {
        mImageState.setOnClickListener(listener);
    }

    
    public void checkRunningState() {
    }

    public View getCustomView() {
        return mCustomView;
    }
    
    private boolean isPedometerRunning() {
        return PedometerManager.sharedInstance().isRunning(mContext);
    }
    
    public void resetStateAngle() {
        mImageState.resetRotationAngle();
    }
    
    public void setListeners(View.OnClickListener todayState, View.OnClickListener previousState) {
        mListenerToday = todayState;
        mListenerPrevious = previousState;
    }
    
    public void setRunningResource() {
        // The icon is chosen by asking PedometerManager whether counting is running at the moment
        // of the call.
        mImageState.setImageResource(isPedometerRunning() ? R.drawable.pedometer_state_icon : R.drawable.pedometer_state_paused);
    }
    
    public void setStateAngle(int index, float offset) {
        try {
            mIsToday = isToday(index);
            if (mIsToday) {
                setTodayState();
            } else {
                setPreviousState(getAngle(index, offset));
            }
        } catch (Exception e) {
            // Any exception from the state update is printed, not passed to the caller.
            e.printStackTrace();
        }
    }
    
    public void setTodayIndex(int index) {
        mIndexToday = index;
    }
    
    public void setTodayState() {
        resetStateAngle();
        setRunningResource();
        setStateListener(mListenerToday);
    }

    public void setViewVisible(boolean visible) {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        mCustomView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
