/*
 * Dialog that tests whether steps keep being counted while the screen is off, shows the device
 * model and OS release, and then displays success or failure. setData must run before the dialog
 * is shown, because it supplies the activity, starts the pedometer service and fixes the style.
 * onCreateView registers a ScreenStateReceiver whose KarmaStateListener calls setState with the
 * result and unregisters it. If support is false, the failure state is shown at once. setState
 * saves the outcome to preferences as "yes" or "no".
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Service.SV;
import com.norvelor.G7Annotation.Utils.ClickUtils;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.G7Annotation.Utils.ViewBinder;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.PedometerActivity;
import com.norvelor.HealthCheck.R;

@SuppressLint("ValidFragment")
public class PedometerKarmaDialog extends DialogFragment
{
    public static final String TAG = "pedometer_karma";
    public static final String SERVICE_NAME = "pedometer";

    @ViewBinding(id = R.id.pedometer_karma_linearlayout_init) private LinearLayout mLayoutInit;
    @ViewBinding(id = R.id.pedometer_karma_linearlayout_success) private LinearLayout mLayoutSuccess;
    @ViewBinding(id = R.id.pedometer_karma_linearlayout_failed) private LinearLayout mLayoutFailed;
    @ViewBinding(id = R.id.pedometer_karma_textview_vendor) private TextView mTextVendor;
    @ViewBinding(id = R.id.pedometer_karma_textview_system) private TextView mTextSystem;
    @ViewBinding(id = R.id.pedometer_karma_imageview) private ImageView mImage;

    /**
     * Set only by setData. It is used to register and unregister the receiver and as the
     * preferences context, so it must be non-null before onCreateView.
     */
    PedometerActivity mPedometerActivity;
    /**
     * Package-visible so KarmaStateListener can unregister and null it; a null value tells
     * onDestroyView there is nothing left to unregister.
     */
    ScreenStateReceiver mBroadcastReceiver;
    private IntentFilter mIntentFilter;
    private boolean mSupport;

    /**
     * The pass button and the close image both just dismiss; any receiver still registered is
     * removed in onDestroyView.
     */
    @ClickResponder(id = {R.id.pedometer_karma_button_pass, R.id.pedometer_karma_image_close})
    private void startPedometer(View view)
    {
        dismiss();
    }

    @ClickResponder(id = {R.id.pedometer_karma_button_finish})
    private void finishPedometer(View view)
    {
        dismiss();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        View view = inflater.inflate(R.layout.dialog_pedometer_karma, container);
        ViewBinder.bindView(view, this);
        ClickUtils.bindClickResponders(view, this);

        mTextVendor.setText(String.format(getString(R.string.pedometer_karma_vendor), Build.MODEL));
        mTextSystem.setText(String.format(getString(R.string.pedometer_karma_system), Build.VERSION.RELEASE));
        setupBroadcastReceiver();
        // Without support the failure state is shown immediately, but the receiver registered just
        // above stays active until it reports or the view is destroyed.
        if (!mSupport)
        {
            setState(false);
        }
        return view;
    }

    @Override public void onDestroyView()
    {
        super.onDestroyView();
        if (mBroadcastReceiver != null)
        {
            mPedometerActivity.unregisterReceiver(mBroadcastReceiver);
        }
    }

    public void setData(PedometerActivity activity, boolean support)
    {
        mPedometerActivity = activity;
        // Not cancelable, so the dialog closes only through the buttons bound by the click
        // responders.
        setCancelable(false);
        // setStyle only takes effect before the dialog is created, which is another reason setData
        // must come before show.
        setStyle(STYLE_NO_TITLE, R.style.cyDialogTheme_Fix_NotDim);
        SV.startService(activity.getApplicationContext(), SERVICE_NAME);
        mSupport = support;
    }

    final void setState(boolean success)
    {
        // Stores "yes" or "no" under a fixed key, then updates the bound views, so it may only run
        // after onCreateView has bound them.
        PreferenceUtils.set(mPedometerActivity, "KEY_STEP_COUNTER_BACKGROUND_SUPPORT_NEW", success ? "yes" : "no");
        mImage.setImageResource(success ? R.drawable.pedometer_karma_success : R.drawable.pedometer_karma_failed);
        mLayoutInit.setVisibility(View.GONE);
        mLayoutSuccess.setVisibility(success ? View.VISIBLE : View.GONE);
        mLayoutFailed.setVisibility(success ? View.GONE : View.VISIBLE);
    }

    private void setupBroadcastReceiver()
    {
        mBroadcastReceiver = new ScreenStateReceiver();
        mBroadcastReceiver.setCallback(new KarmaStateListener(this));
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        mIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
        mPedometerActivity.registerReceiver(mBroadcastReceiver, mIntentFilter);
    }

}
