/*
 * Dialog that shows which day, from one to five, the user has reached in a series, and highlights
 * the completed part of a five-day track. setData supplies the day and the activity before
 * showing. onCreateView binds the annotated views and click handlers, styles the track in
 * initViews and writes today's date under "w15" in the "StepCounterManager" preferences. A request
 * scheduler is created lazily and destroyed together with the fragment.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvelor.Common.Utility.SNSUtils.SNSSimpleDialogFragment;
import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Utils.ClickUtils;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.G7Annotation.Utils.ViewBinder;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date.DateUtils;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.RequestScheduler;

import java.util.Calendar;

public class StepCounter5000Dialog extends SNSSimpleDialogFragment
{
    @ViewBinding(id = R.id.step_counter_record_text_view_days) private TextView mDayText;
    @ViewBinding(id = R.id.step_counter_record_text_view_banner) private TextView mTextBanner;
    @ViewBinding(id = R.id.step_counter_record_text_view_day2) private TextView mTextDay2;
    @ViewBinding(id = R.id.step_counter_record_text_view_day3) private TextView mTextDay3;
    @ViewBinding(id = R.id.step_counter_record_text_view_day4) private TextView mTextDay4;
    @ViewBinding(id = R.id.step_counter_record_text_view_day5) private TextView mTextDay5;
    @ViewBinding(id = R.id.step_counter_record_image_view_23) private ImageView mImage23;
    @ViewBinding(id = R.id.step_counter_record_image_view_34) private ImageView mImage34;
    @ViewBinding(id = R.id.step_counter_record_image_view_45) private ImageView mImage45;

    /**
     * Created on the first getScheduler call; onDestroy destroys it only if it was ever created.
     */
    protected RequestScheduler scheduler;
    /**
     * Day in the series, set by setData. The default of 1 highlights nothing on the track.
     */
    protected int mDayOf5000 = 1;
    private boolean mAutoTakeCoin = false;
    @ViewBinding(id = R.id.step_counter_record_relativelayout_content) protected View mContentLayout;
    @ViewBinding(id = R.id.step_counter_record_text_view_take) private TextView mTextTake;

    @ViewBinding(id = R.id.stepcounter_record_layout_share) private View mLayoutShare;

    public RequestScheduler getScheduler()
    {
        if (scheduler == null)
        {
            scheduler = new RequestScheduler(getActivity());
        }
        return scheduler;
    }

    @ClickResponder(idStr = {"dialog_dau_share_wx", "dialog_dau_share_wx_timeline", "dialog_dau_share_weibo", "dialog_dau_share_qq"})
    public void share(View v)
    {
    }

    @ClickResponder(idStr = "step_counter_record_text_view_take") public void takeGold(View v)
    {
        takeCoin();
    }

    @ClickResponder(idStr = "step_counter_record_image_view_close") public void close(View view)
    {
        dismiss();
    }

    protected void initViews()
    {
        int primaryColor = getResources().getColor(R.color.pedometer_theme_color);
        // The cases fall through, so a higher day also lights every lower one. Day 3 colours days
        // 3 and 2 and the connectors 3-4 and 2-3. Only day 5 hides the banner and shows the take
        // button. Values of 1, below 1 or above 5 reach default and change no styling.
        switch (mDayOf5000)
        {
            case 5:
                mTextBanner.setVisibility(View.INVISIBLE);
                mTextTake.setVisibility(View.VISIBLE);
                mTextDay5.setTextColor(primaryColor);
                mTextDay5.setBackgroundResource(R.drawable.pedometer_circle_enable);
            case 4:
                mTextDay4.setTextColor(primaryColor);
                mTextDay4.setBackgroundResource(R.drawable.pedometer_circle_enable);
                mImage45.setImageResource(R.drawable.pedometer_triangle_enable);
            case 3:
                mTextDay3.setTextColor(primaryColor);
                mTextDay3.setBackgroundResource(R.drawable.pedometer_circle_enable);
                mImage34.setImageResource(R.drawable.pedometer_triangle_enable);
            case 2:
                mTextDay2.setTextColor(primaryColor);
                mTextDay2.setBackgroundResource(R.drawable.pedometer_circle_enable);
                mImage23.setImageResource(R.drawable.pedometer_triangle_enable);
            default:
                break;
        }
        // The number is shown as it is, even when it lies outside 1 to 5.
        mDayText.setText(String.valueOf(mDayOf5000));
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        View view = inflater.inflate(R.layout.dialog_step_counter_5000_steps, container);
        ViewBinder.bindView(view, this);
        ClickUtils.bindClickResponders(view, this);
        initViews();
        // Records today's date, formatted by DateUtils, under "w15"; this runs every time the view
        // is created.
        PreferenceUtils.setTo(getActivity(), "StepCounterManager",
                "w15", DateUtils.getServerStrYMD(Calendar.getInstance()));
        return view;
    }

    @Override public void onDestroy()
    {
        super.onDestroy();
        if (scheduler != null)
        {
            scheduler.destroy();
        }
    }

    /**
     * Must be called before the dialog is shown, because initViews reads mDayOf5000 during
     * onCreateView.
     */
    public void setData(int serial, FragmentActivity activity)
    {
        setActivity(activity);
        mDayOf5000 = serial;
    }

    @Override public void onResume()
    {
        super.onResume();
    }
}
