/*
 * Dialog that shows today's step count from PedometerManager as text and as an arc. onCreateView
 * binds views and click handlers, fills them in initViews and stores today's date under "w16" in
 * the "StepCounterManager" preferences. setData only attaches the activity, and it must do so
 * before the dialog is shown.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvelor.Common.Utility.SNSUtils.SNSSimpleDialogFragment;
import com.norvelor.Common.Widget.PedometerArcView;
import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Utils.ClickUtils;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.G7Annotation.Utils.ViewBinder;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date.DateUtils;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;
import com.norvelor.HealthCheck.R;

import java.util.Calendar;

public class StepCounterRecordBreakingDialog extends SNSSimpleDialogFragment
{
    @ViewBinding(id = R.id.step_counter_record_dauarcview) protected PedometerArcView mArcView;
    @ViewBinding(id = R.id.step_counter_record_relativelayout_content) protected View mContentLayout;
    @ViewBinding(id = R.id.step_counter_record_text_view_steps) protected TextView mStepText;
    @ViewBinding(id = R.id.stepcounter_record_layout_share) private View mLayoutShare;

    @ClickResponder(idStr = {"dialog_dau_share_wx", "dialog_dau_share_wx_timeline", "dialog_dau_share_weibo", "dialog_dau_share_qq"})
    public void share(View v)
    {
    }

    @ClickResponder(idStr = "step_counter_record_image_view_close") public void close(View view)
    {
        dismiss();
    }

    protected void initViews()
    {
        // Steps are looked up by today's date string as formatted by DateUtils.
        int steps = PedometerManager.sharedInstance().getStep(DateUtils.getServerStrYMD(Calendar.getInstance()));
        mStepText.setText(String.valueOf(steps));
        // Integer maths maps steps onto a scale where 5000 steps gives 144. Zero steps gives
        // 34*144/5000 = 0, 2500 gives 2534*144/5000 = 72 and 5000 gives 144. Above 5000 the value
        // keeps rising past 144.
        mArcView.setIndexProcess((steps + 34) * 144 / 5000);
        mArcView.invalidate();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        View view = inflater.inflate(R.layout.dialog_step_counter_record_breaking, container);
        ViewBinder.bindView(view, this);
        ClickUtils.bindClickResponders(view, this);
        initViews();
        // Written each time the view is created, so it holds the last date on which this dialog
        // was built.
        PreferenceUtils.setTo(getActivity(), "StepCounterManager", "w16", DateUtils.getServerStrYMD(
                Calendar.getInstance()));
        return view;
    }

    public void setData(FragmentActivity activity)
    {
        setActivity(activity);
    }
}
