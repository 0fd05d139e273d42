/*
 * Bottom-anchored dialog for entering gender, height and weight, which are saved into
 * PedometerManager. Height and weight come from two galleries backed by NumberGalleryAdapter
 * ranges, where a gallery position equals the value minus the range minimum. Gender uses two radio
 * buttons with icon labels. On OK the values are saved, a local "STEP_COUNTER_STEPS_CHANGED"
 * broadcast is sent, the optional listener is told and the dialog dismisses.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Utils.ClickUtils;
import com.norvelor.G7Annotation.Utils.ViewBinder;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;
import com.norvelor.HealthCheck.R;

public class StepCounterUserInfoDialog extends DialogFragment
{
    /**
     * Gallery ranges. Position 0 maps to the minimum, so height 175 sits at position 75 and weight
     * 60 at position 30.
     */
    public static int MIN_HEIGHT = 100;
    public static int MAX_HEIGHT = 220;
    public static int MIN_WEIGHT = 30;
    public static int MAX_WEIGHT = 200;

    public static int DEFAULT_MALE_HEIGHT = 170;
    public static int DEFAULT_FEMALE_HEIGHT = 160;
    public static int DEFAULT_MALE_WEIGHT = 70;
    public static int DEFAULT_FEMALE_WEIGHT = 50;
    /**
     * Optional. It is called only from onSubmitCondition just before dismiss, not when the dialog
     * is cancelled.
     */
    public DismissListener mListener;
    // gender codes: 1 male, 2 female, 3 unset
    protected int mGender = 1; //默认
    @ViewBinding(id = R.id.dialog_stepcounter_userinfo_gallary_height) protected Gallery mHeightGallery;
    @ViewBinding(id = R.id.dialog_stepcounter_userinfo_gallary_weight) protected Gallery mWeightGallery;
    @ViewBinding(id = R.id.dialog_stepcounter_userinfo_radio_group_gender) protected RadioGroup mGenderGroup;
    @ViewBinding(id = R.id.dialog_stepcounter_userinfo_radio_button_male) protected RadioButton mMaleButton;
    @ViewBinding(id = R.id.dialog_stepcounter_userinfo_radio_button_female) protected RadioButton mFemaleButton;
    private static final String EMPTY_SEP = "   ";

    private void initRadioButton()
    {
        // The ImageSpan covers only the first of the three spaces, so the icon replaces it and two
        // spaces remain before the label.
        Spannable span = new SpannableString(EMPTY_SEP + getString(R.string.male));
        ImageSpan spi = new ImageSpan(getActivity(), R.drawable.icon_boy, ImageSpan.ALIGN_BOTTOM);
        span.setSpan(spi, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mMaleButton.setText(span);

        span = new SpannableString(EMPTY_SEP + getString(R.string.female));
        spi = new ImageSpan(getActivity(), R.drawable.icon_girl, ImageSpan.ALIGN_BOTTOM);
        span.setSpan(spi, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mFemaleButton.setText(span);

        mGender = PedometerManager.sharedInstance().getGender(getActivity());
        // Gender 3 is displayed as male, matching the male defaults used when no data is stored.
        if (mGender == 3)
        {
            mGender = 1;
        }
        mMaleButton.setChecked(mGender == 1);
        mFemaleButton.setChecked(mGender == 2);

        // The listener is attached after setChecked, so the initial selection does not reach it.
        mGenderGroup.setOnCheckedChangeListener(new GenderCheckListener(this));
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, because setStyle only affects
        // dialogs created afterwards.
        setStyle(STYLE_NO_TITLE, R.style.cyDialogTheme_Fix);
        setCancelable(true);
    }

    protected void initAdapter()
    {
        NumberGalleryAdapter npm = new NumberGalleryAdapter(getActivity(), MIN_HEIGHT, MAX_HEIGHT);
        mHeightGallery.setOnItemSelectedListener(new HeightSelectListener(this, npm));
        mHeightGallery.setAdapter(npm);

        NumberGalleryAdapter npm1 = new NumberGalleryAdapter(getActivity(), MIN_WEIGHT, MAX_WEIGHT);
        mWeightGallery.setOnItemSelectedListener(new WeightSelectListener(this, npm1));
        mWeightGallery.setAdapter(npm1);

        PedometerManager pm = PedometerManager.sharedInstance();
        // With stored data the saved height and weight become positions. Otherwise the male
        // defaults give positions 70 and 40.
        if (pm.isDataSet(getActivity()))
        {
            mHeightGallery.setSelection(pm.getHeight(getActivity()) - MIN_HEIGHT);
            mWeightGallery.setSelection(pm.getWeight(getActivity()) - MIN_WEIGHT);
        }
        else
        {
            mHeightGallery.setSelection(DEFAULT_MALE_HEIGHT - MIN_HEIGHT);
            mWeightGallery.setSelection(DEFAULT_MALE_WEIGHT - MIN_WEIGHT);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        // The window height is fixed from a dimension resource before the gravity pins the dialog
        // to the bottom centre.
        params.height = getActivity().getResources().getDimensionPixelSize(R.dimen.margin440);
        window.setAttributes(params);

        getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        View view = inflater.inflate(R.layout.dau_dialog_pedometer_user_info, container);
        ViewBinder.bindView(view, this);
        ClickUtils.bindClickResponders(view, this);
        // Both init steps use the views bound just above, so they must follow bindView.
        initAdapter();
        initRadioButton();
        return view;
    }

    @ClickResponder(idStr = "dialog_stepcounter_userinfo_button_ok") protected void onSubmitCondition(View v)
    {
        PedometerManager pm = PedometerManager.sharedInstance();
        // Anything other than a checked male button is saved as female (2), so 3 is never written
        // here.
        int gender = mMaleButton.isChecked() ? 1 : 2;
        int height = mHeightGallery.getSelectedItemPosition() + MIN_HEIGHT;
        int weight = mWeightGallery.getSelectedItemPosition() + MIN_WEIGHT;
        pm.setGender(gender, getActivity());
        pm.setHeight(height, getActivity());
        pm.setWeight(weight, getActivity());

        Intent intent = new Intent();
        intent.setAction("STEP_COUNTER_STEPS_CHANGED");
        // Sent through LocalBroadcastManager, so only receivers registered within this app process
        // get it.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        if (mListener != null)
        {
            // The listener runs before dismiss, while the fragment is still attached to its
            // activity.
            mListener.onDismiss();
        }
        dismiss();
    }

    public void setListener(DismissListener listener)
    {
        mListener = listener;
    }
}
