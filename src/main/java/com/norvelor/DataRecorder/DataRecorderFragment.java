/*
 * Shows the health-check records for one calendar day as a scrolling list of rows. Each row has a
 * value text, a checkbox that is checked when the day has data, and buttons for manual entry,
 * measurement and history. initView binds the views and gives every button its own listener
 * object, each holding this fragment. onResume and calenderSelectDayChange call updateListData,
 * whose update methods each read one item for mCalender's selected date from the data store and
 * redraw one row. The add methods fill an input dialog from the row's current text and title it
 * with the selected date, and ResizeCalenderView animates the calendar's height.
 */
package com.norvelor.DataRecorder;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.WaveView;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseFragment.CCCheckFragment;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.database.HealthCheckDataStore;
import com.norvelor.Measure.emotion.EmotionRateRequest;

import java.util.ArrayList;

/**
 * Implements CalenderChangeListener so that the calendar view, registered through setCallfuc in
 * initView, can call back into calenderMonthChange and calenderSelectDayChange.
 */
public class DataRecorderFragment extends CCCheckFragment implements CalenderChangeListener {

    /**
     * Data store from CheckupDataManager.getInstance, assigned near the end of initView; every
     * update method queries it, so initView must have run before the first onResume.
     */
    private HealthCheckDataStore helper;

    /**
     * Scroll list whose expand events go to CalendarExpandListener, set in initView.
     */
    private ExpandScrollView mScrollView;

    View mRootView;

    /**
     * Input panel shown for the selected day unless the calendar's comparison with today is
     * positive; calenderSelectDayChange swaps it with mInputDisable.
     */
    private View mInputEnable;

    /**
     * Counterpart of mInputEnable, made visible instead of it when selectCmpToday() is positive.
     */
    private View mInputDisable;

    TextView mVisonSemangTxt;

    TextView mVisonSemangTxt2;

    private View mVisonSemangAdd;

    TextView mVisonSeruoTxt;

    TextView mVisonSeruoTxt2;

    private View mVisonSeruoAdd;

    TextView mListenTxt;

    private View mListenAdd, mListenAdd2;

    TextView mBloodPressureTxt;

    private View mBloodPressureAdd, mBloodPressureAdd2;

    private TextView mHeartRateTxt;

    private View mHeartRateAdd, mHeartRateAdd2;

    private TextView mLungsBreathTxt;

    private View mLungsBreathAdd, mLungsBreathAdd2;

    private TextView mKKKTxt;

    private View mKKKAdd;

    TextView mVisonValueTxt;

    private View mVisonValueAdd, mVisonValueAdd2;

    private TextView mOxygenTxt;

    private View mOxygenAdd, mOxygenAdd2;

    private TextView mXinliKangyaTxt;

    private View mXinliKangyaAdd, mXinliKangyaAdd2;

    TextView mXinliYiyuTxt;

    TextView mXinliYiyuTxt2;

    private View mXinliYiyuAdd;

    TextView mXinliZibiTxt;

    TextView mXinliZibiTxt2;

    private View mXinliZibiAdd;

    private TextView mStatureTxt;

    private View mStatureAdd;

    private View mTemperatureAdd;

    private View mBreathRateAdd;

    private View mBreathRateMeasure;

    private View mBreathRateMeasure2;

    private View mEmoAdd;

    private TextView mWeightTxt;

    private View mWeightAdd;

    private TextView mStepNumer;

    private ImageView mPreMonthImg;

    private ImageView mNextMonthImg;

    /**
     * Checked by updateVisonValueData when the day has a stored "visionValue".
     */
    private CheckBox mCheckView1;

    /**
     * Checked by updateVisonSemangData when the stored value matches one of the two semang option
     * texts.
     */
    private CheckBox mCheckView2;

    /**
     * Checked by updateVisonSeruoData when the stored value matches one of the two seruo option
     * texts.
     */
    private CheckBox mCheckView3;

    /**
     * Checked by updateListenData when a "listen" value is stored.
     */
    private CheckBox mCheckView4;

    /**
     * Checked by updateBloodPressureData when a blood-pressure value is stored.
     */
    private CheckBox mCheckView5;

    /**
     * Checked by updateHeartRateData when a heart-rate value is stored.
     */
    private CheckBox mCheckView6;

    /**
     * Checked by updateLungsBreathData when a "lungsBreath" value is stored.
     */
    private CheckBox mCheckView7;

    /**
     * Checked by updateOxygenData when an oxygen value is stored.
     */
    private CheckBox mCheckView8;

    /**
     * Checked by updateXinliKangyaData when an "xinliKangya" value is stored.
     */
    private CheckBox mCheckView9;

    /**
     * Checked by updateXinliYiyuData when the stored value matches one of the two yiyu option
     * texts.
     */
    private CheckBox mCheckView10;

    /**
     * Checked by updateXinliZiData when the stored value matches one of the two zibi option texts.
     */
    private CheckBox mCheckView11;

    /**
     * Checked by updateStatureData when a stature value is stored.
     */
    private CheckBox mCheckView12;

    /**
     * Checked by updateWeightData when a weight value is stored.
     */
    private CheckBox mCheckView13;

    /**
     * Checked by updateStepInfo when the pedometer reports more than zero steps for the day.
     */
    private CheckBox mCheckView14;

    /**
     * Checked by updateKKKData when a "kkk" value is stored.
     */
    private CheckBox mCheckView40;

    /**
     * Checked by updateWaveData when a "wave" value is stored.
     */
    private CheckBox mCheckView41;

    private CheckBox mCheckViewTemperature;

    private CheckBox mCheckViewBreathRate;

    /**
     * Checked by updateBmiData when a BMI is stored, or when both weight and stature are stored so
     * that one can be computed.
     */
    private CheckBox mCheckViewBmi;

    private CheckBox mCheckViewEmo;

    private TextView mTodayBtn;

    private View mGrapViewBtn;

    private View mBacktoTodayBtn;

    private View mPullBtn;

    /**
     * Source of the selected date: getSelectDate keys every store query, and getSelectDate2 is
     * appended to every dialog title. It also supplies the height hints and the info text for
     * mDayMessage.
     */
    CalenderViewWithoutLayout mCalender;

    /**
     * Shows mCalender.getInfoTxt(), set in onStart and again on every month change.
     */
    private TextView mDayMessage;

    /**
     * Hidden by updateWaveData when the day has no stored wave, otherwise filled with the stored
     * points.
     */
    private WaveView mWaveView;

    private View mWaveAdd;

    private TextView mTemperatureTxt;

    private TextView mBreathRateTxt;

    private TextView mBmiTxt;

    private View mBmiAdd;

    private TextView mEmoText;

    @Override
    protected void initView(View layout) {
        super.initView(layout);
        mRootView = layout;
        mTodayBtn = (TextView) findViewById(R.id.today_btn);
        mCalender = (CalenderViewWithoutLayout) findViewById(R.id.calender);
        mPreMonthImg = (ImageView) findViewById(R.id.left_img);
        mNextMonthImg = (ImageView) findViewById(R.id.right_img);
        mDayMessage = (TextView) findViewById(R.id.day_message);
        mPullBtn = findViewById(R.id.pull_botton);
        mScrollView = (ExpandScrollView) findViewById(R.id.scroll_list);
        mGrapViewBtn = findViewById(R.id.img_btn_tongji);
        // The month arrows each get their own listener; the resulting month change comes back
        // through calenderMonthChange.
        mPreMonthImg.setOnClickListener(new CalenderLeftClickListener(this));
        mNextMonthImg.setOnClickListener(new CalenderRightClickListener(this));
        // Registers this fragment as the calendar's CalenderChangeListener; without it, day
        // selection would not refresh the rows or toggle the input panels.
        mCalender.setCallfuc(this);
        mPullBtn.setOnClickListener(new CalendarToggleListener(this));
        mScrollView.setExpandListener(new CalendarExpandListener(this));
        mTodayBtn.setOnClickListener(new CalendarTodayListener(this));

        mGrapViewBtn.setOnClickListener(new HistoryGraphClickListener(this));

        mStatureTxt = (TextView) findViewById(R.id.stature_value_txt);
        mStatureAdd = findViewById(R.id.edit_stature);
        mWeightTxt = (TextView) findViewById(R.id.weight_value_txt);
        mWeightAdd = findViewById(R.id.edit_weight);
        mVisonValueTxt = (TextView) findViewById(R.id.eyes_value_txt);
        mVisonValueAdd = findViewById(R.id.edit_vision_value);
        mVisonValueAdd2 = findViewById(R.id.add_vision_value2);
        mVisonSemangTxt = (TextView) findViewById(R.id.eyes_semang_txt);
        mVisonSemangTxt2 = (TextView) findViewById(R.id.eyes_semang_txt_2);
        mVisonSemangAdd = findViewById(R.id.add_vision_semang);
        mVisonSeruoTxt = (TextView) findViewById(R.id.eyes_seruo_txt);
        mVisonSeruoTxt2 = (TextView) findViewById(R.id.eyes_seruo_txt_2);
        mVisonSeruoAdd = findViewById(R.id.add_vision_seruo);
        mListenTxt = (TextView) findViewById(R.id.listen_value_txt_2);
        mListenAdd = findViewById(R.id.edit_listen_value);
        mListenAdd2 = findViewById(R.id.add_listen);
        mBloodPressureTxt = (TextView) findViewById(R.id.icon_blood_measure_value_txt_2);
        mBloodPressureAdd = findViewById(R.id.edit_blood_pressure);
        mBloodPressureAdd2 = findViewById(R.id.add_blood_pressure2);
        mHeartRateTxt = (TextView) findViewById(R.id.icon_heart_rate_value_txt_2);
        mHeartRateAdd = findViewById(R.id.add_heart_rate);
        mHeartRateAdd2 = findViewById(R.id.add_heart_rate2);
        mLungsBreathTxt = (TextView) findViewById(R.id.icon_lungs_breathe_value_txt_2);
        mLungsBreathAdd = findViewById(R.id.add_lungs_breath);
        mLungsBreathAdd2 = findViewById(R.id.add_lungs_breath2);
        mKKKTxt = (TextView) findViewById(R.id.kkk_value_txt);
        mKKKAdd = findViewById(R.id.add_kkk);
        mOxygenTxt = (TextView) findViewById(R.id.icon_oxygen_value_txt_2);
        mOxygenAdd = findViewById(R.id.add_oxygen);
        mOxygenAdd2 = findViewById(R.id.add_oxygen2);
        mXinliKangyaTxt = (TextView) findViewById(R.id.icon_kangya_value_txt_2);
        mXinliKangyaAdd = findViewById(R.id.edit_kangya);
        mXinliKangyaAdd2 = findViewById(R.id.add_kangya);
        mXinliYiyuTxt = (TextView) findViewById(R.id.xinli_yiyu_txt);
        mXinliYiyuTxt2 = (TextView) findViewById(R.id.xinli_yiyu_txt_2);
        mXinliYiyuAdd = findViewById(R.id.add_yiyu);
        mXinliZibiTxt = (TextView) findViewById(R.id.xinli_zibi_txt);
        mXinliZibiTxt2 = (TextView) findViewById(R.id.xinli_zibi_txt_2);
        mXinliZibiAdd = findViewById(R.id.add_zibi);
        mTemperatureTxt = (TextView) findViewById(R.id.temperature_value_txt);
        mTemperatureAdd = findViewById(R.id.edit_temperature);
        mBreathRateTxt = (TextView) findViewById(R.id.breath_rate_value_txt);
        mBreathRateAdd = findViewById(R.id.add_breath_rate);
        mBreathRateMeasure = findViewById(R.id.breath_rate_measure_1);
        mBreathRateMeasure2 = findViewById(R.id.breath_rate_measure_2);
        mBmiTxt = (TextView) findViewById(R.id.icon_bmi_txt_2);
        mBmiAdd = findViewById(R.id.edit_bmi);
        mEmoText = (TextView) findViewById(R.id.cc_value_emo);
        mEmoAdd = findViewById(R.id.add_emo);
        mCheckView1 = (CheckBox) findViewById(R.id.cc_head_1);
        mCheckView2 = (CheckBox) findViewById(R.id.cc_head_2);
        mCheckView3 = (CheckBox) findViewById(R.id.cc_head_3);
        mCheckView4 = (CheckBox) findViewById(R.id.cc_head_4);
        mCheckView5 = (CheckBox) findViewById(R.id.cc_head_5);
        mCheckView6 = (CheckBox) findViewById(R.id.cc_head_6);
        mCheckView7 = (CheckBox) findViewById(R.id.cc_head_7);
        mCheckView8 = (CheckBox) findViewById(R.id.cc_head_8);
        mCheckView9 = (CheckBox) findViewById(R.id.cc_head_9);
        mCheckView10 = (CheckBox) findViewById(R.id.cc_head_10);
        mCheckView11 = (CheckBox) findViewById(R.id.cc_head_11);
        mCheckView12 = (CheckBox) findViewById(R.id.cc_head_12);
        mCheckView13 = (CheckBox) findViewById(R.id.cc_head_13);
        mCheckView14 = (CheckBox) findViewById(R.id.cc_head_14);
        mCheckView40 = (CheckBox) findViewById(R.id.cc_head_40);
        mCheckView41 = (CheckBox) findViewById(R.id.cc_head_41);
        mCheckViewTemperature = (CheckBox) findViewById(R.id.cc_head_temperature);
        mCheckViewBreathRate = (CheckBox) findViewById(R.id.cc_head_breath_rate);
        mCheckViewBmi = (CheckBox) findViewById(R.id.cc_head_bmi);
        mCheckViewEmo = (CheckBox) findViewById(R.id.cc_head_emo);
        mStepNumer = (TextView) findViewById(R.id.icon_step_value_txt_2);
        mWaveView = (WaveView) findViewById(R.id.wave_view);
        mWaveAdd = findViewById(R.id.add_wave);
        mBacktoTodayBtn = findViewById(R.id.back_to_today);
        mInputEnable = findViewById(R.id.input_enable);
        mInputDisable = findViewById(R.id.input_disable);
        // The store is fetched after all views are bound and before any listener is attached.
        // updateListData, first run from onResume, relies on it being non-null.
        helper = CheckupDataManager.getInstance(getActivity());
        // From here on the same pattern repeats: the inner control opens entry or measurement, and
        // its parent view opens a chart or history. A click on the inner control is handled by
        // that control, so the parent only receives clicks on the rest of the row.
        mStatureAdd.setOnClickListener(new StatureAddClickListener(this));
        ((View) mStatureAdd.getParent())
                .setOnClickListener(new StatureChartClickListener(this));
        mWeightAdd.setOnClickListener(new WeightAddClickListener(this));
        ((View) mWeightAdd.getParent())
                .setOnClickListener(new WeightHistoryClickListener(this));
        mVisonValueAdd.setOnClickListener(new VisionValueAddClickListener(this));
        mVisonValueAdd2.setOnClickListener(new VisionValueOpenListener(this));
        ((View) mVisonValueAdd.getParent())
                .setOnClickListener(new VisionValueHistoryClickListener(this));
        // Semang row: the add view opens a measurement, and the two option texts each record one
        // choice. updateVisonSemangData later disables whichever option matches the stored value.
        mVisonSemangAdd.setOnClickListener(new VisionSemangOpenListener(this));
        mVisonSemangTxt.setOnClickListener(new VisionSemangNormalClickListener(this));
        mVisonSemangTxt2.setOnClickListener(new VisionSemangAbnormalClickListener(this));
        ((View) mVisonSemangTxt2.getParent())
                .setOnClickListener(new VisionSemangHistoryClickListener(this));
        // Seruo row mirrors the semang row: an opener, two option texts and a history listener on
        // the parent of the second option.
        mVisonSeruoAdd.setOnClickListener(new VisionSeruoOpenListener(this));
        mVisonSeruoTxt.setOnClickListener(new VisionSeruoNormalClickListener(this));
        mVisonSeruoTxt2.setOnClickListener(new VisonSeruoAbnormalListener(this));
        ((View) mVisonSeruoTxt2.getParent())
                .setOnClickListener(new VisonSeruoHistoryListener(this));
        mListenAdd.setOnClickListener(new ListenDataAddListener(this));
        mListenAdd2.setOnClickListener(new ListenMeasureListener(this));
        ((View) mListenAdd2.getParent())
                .setOnClickListener(new ListenHistoryListener(this));
        mBloodPressureAdd.setOnClickListener(new BloodPressureAddListener(this));
        mBloodPressureAdd2.setOnClickListener(new BloodPressureMeasureListener(this));
        ((View) mBloodPressureAdd2.getParent())
                .setOnClickListener(new BloodPressureHistoryListener(this));
        mHeartRateAdd.setOnClickListener(new HeartRateAddListener(this));
        mHeartRateAdd2.setOnClickListener(new HeartRateMeasureListener(this));
        ((View) mHeartRateAdd2.getParent())
                .setOnClickListener(new HeartRateHistoryListener(this));
        mLungsBreathAdd.setOnClickListener(new LungsBreathAddListener(this));
        mLungsBreathAdd2.setOnClickListener(new LungsBreathMeasureListener(this));
        ((View) mLungsBreathAdd2.getParent())
                .setOnClickListener(new LungsBreathHistoryListener(this));
        mOxygenAdd.setOnClickListener(new OxygenAddListener(this));
        mOxygenAdd2.setOnClickListener(new OxygenMeasureListener(this));
        ((View) mOxygenAdd2.getParent())
                .setOnClickListener(new OxygenHistoryListener(this));
        // The KKK row has no manual entry: its add view shows the body wave and the parent opens
        // its history.
        mKKKAdd.setOnClickListener(new BodyWaveShowListener(this));
        ((View) mKKKAdd.getParent())
                .setOnClickListener(new BodyWaveHistoryListener(this));
        // The wave add button and the parent of mWaveView get separate listeners; the button is
        // hidden on days other than today by updateWaveData.
        mWaveAdd.setOnClickListener(new PpgWaveListener(this));
        ((View) mWaveView.getParent()).setOnClickListener(new WaveListListener(this));
        mXinliKangyaAdd.setOnClickListener(new PsychKangyaAddListener(this));
        mXinliKangyaAdd2.setOnClickListener(new PsychKangyaMeasureListener(this));
        ((View) mXinliKangyaAdd2.getParent())
                .setOnClickListener(new PsychKangyaHistoryListener(this));
        // The yiyu and zibi rows follow the semang pattern: an add view for measurement plus
        // normal and abnormal option texts.
        mXinliYiyuAdd.setOnClickListener(new PsychYiyuMeasureListener(this));
        mXinliZibiAdd.setOnClickListener(new PsychZibiMeasureListener(this));
        mXinliYiyuTxt.setOnClickListener(new PsychYiyuNormalListener(this));
        mXinliYiyuTxt2.setOnClickListener(new PsychYiyuAbnormalListener(this));
        ((View) mXinliYiyuTxt2.getParent())
                .setOnClickListener(new PsychYiyuHistoryListener(this));
        mXinliZibiTxt.setOnClickListener(new PsychZibiNormalListener(this));
        mXinliZibiTxt2.setOnClickListener(new XinliZibiAbnormalClickListener(this));
        ((View) mXinliZibiTxt2.getParent())
                .setOnClickListener(new XinliZibiChartClickListener(this));
        mTemperatureAdd.setOnClickListener(new TemperatureAddClickListener(this));
        ((View) mTemperatureAdd.getParent())
                .setOnClickListener(new TemperatureChartClickListener(this));
        mBreathRateAdd.setOnClickListener(new BreathRateAddClickListener(this));
        // Breath rate has two measurement entry points besides manual entry; updateBreathRateData
        // shows or hides both together.
        mBreathRateMeasure.setOnClickListener(
                new BreathRateMeasureClickListener(this));
        mBreathRateMeasure2.setOnClickListener(
                new BreathRateMeasure2ClickListener(this));
        ((View) mBreathRateMeasure2.getParent())
                .setOnClickListener(new BreathRateChartClickListener(this));
        ((View) mStepNumer.getParent()).setOnClickListener(
                new StepCounterChartClickListener(this));
        mBmiAdd.setOnClickListener(new BmiCalcClickListener(this));
        ((View) mBmiAdd.getParent())
                .setOnClickListener(new BmiChartClickListener(this));
        // Resets the calendar through CalenderResetClickListener, separate from mTodayBtn's
        // CalendarTodayListener.
        mBacktoTodayBtn.setOnClickListener(new CalenderResetClickListener(this));
        mEmoAdd.setOnClickListener(new EmoMeasureClickListener(this));
        ((View) mEmoAdd.getParent())
                .setOnClickListener(new EmoListClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates with a null root, so the layout's root layout attributes are not resolved
        // against container. The fragment framework attaches the returned view, and onViewCreated
        // then binds it.
        return inflater.inflate(R.layout.fragment_data_recorder, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateListData();
        showFlash();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the calendar to its normal height before it is drawn, and fills the day message.
        // restoreNormalSize animates back to this same heightHint.
        ViewGroup.LayoutParams lp = mCalender.getLayoutParams();
        lp.height = mCalender.heightHint();
        mCalender.setLayoutParams(lp);
        mDayMessage.setText(mCalender.getInfoTxt());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs here, after onCreateView has returned the inflated layout and before
        // onStart reads mCalender, which initView assigns.
        initView(view);
        view.invalidate();
    }

    /**
     * 展开日历
     */
    final void ResizeCalenderView(int start, int end, int duration) {
        // Animates an int from start to end over duration milliseconds;
        // CalenderHeightAnimatorListener receives each intermediate value. Calling it again while
        // an animation runs starts a second, independent animator.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator
                .addUpdateListener(new CalenderHeightAnimatorListener(this));
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    final void addBloodPressureData() {
        // Defaults used when the row is empty or its text does not split into exactly two parts.
        String systolic = "75", diastolic = "115";
        String bp_unit_txt = DataRecord.getUnit(getActivity(), "bloodPressure");

        // Strips spaces, the literal "mmHg" and the localized unit, so a row showing "120 /
        // 80mmHg" becomes "120/80".
        String currbp = mBloodPressureTxt.getText().toString().replace(" ", "")
                .replace("mmHg", "").replace(bp_unit_txt, "");
        if (!TextUtils.isEmpty(currbp)) {
            // Continuing the example, "120/80" splits into systolic "120" and diastolic "80". Text
            // without exactly one "/" keeps the defaults.
            String[] valueArray = currbp.replace(" ", "").split("/");
            if (valueArray.length == 2) {
                systolic = valueArray[0];
                diastolic = valueArray[1];
            }
        }
        // Each part is parsed as a float and truncated to int, so "120.0" gives 120; 30 and 250
        // are passed as the dialog's float range. The title reads "<label>(<unit>) - <selected
        // date>".
        BloodPressureInputDialogListener lister = new BloodPressureInputDialogListener(
                this, getActivity(), 30.0F, 250.0F,
                (int) Float.parseFloat(systolic), (int) Float.parseFloat(diastolic),
                getBloodPressTitle() + " - " + mCalender.getSelectDate2());
        lister.show();
    }

    final void addBreathRateData() {
        // Default when the row is empty; otherwise the row text minus spaces, "bpm" and the
        // breath-rate unit is used.
        String breathRate_value = "16";
        String orginData = mBreathRateTxt.getText().toString();
        if (!TextUtils.isEmpty(orginData)) {
            breathRate_value = orginData.replace(" ", "").replace("bpm", "")
                    .replace(DataRecord.getUnit(getActivity(), "breathRate"), "");
        }
        // "99" and "00" are passed as the end and start strings, followed by the prefilled value.
        BreathRateInputDialogListener lister = new BreathRateInputDialogListener(
                this, getActivity(), "99", "00",
                breathRate_value, getAddBreathTitle() + " - " + mCalender.getSelectDate2());
        lister.show();
    }

    final void addHeartRateData() {
        // Default heart rate when the row is empty; otherwise the displayed text minus spaces,
        // "bpm" and the heart-rate unit, e.g. "72 bpm" gives "72".
        String defaultValue = "75";
        String orginData = mHeartRateTxt.getText().toString();
        if (!TextUtils.isEmpty(orginData) && orginData.contains("")) {
            defaultValue = orginData.replace(" ", "").replace("bpm", "").replace(
                    DataRecord.getUnit(getActivity(), "heartRate"), "");
        }
        HeartRateInputDialogListener lister = new HeartRateInputDialogListener(
                this, getActivity(), "299", "000", defaultValue,
                getHeartRateTitle() + " - " + mCalender.getSelectDate2());
        lister.show();
    }

    final void addListenData() {
        // Removes "Hz" and the localized listen unit but not spaces, so the range must read like
        // "250~8000" once those are gone.
        String listen_unit_txt = DataRecord.getUnit(getActivity(), "listen");
        String orginData = mListenTxt.getText().toString()
                .replace("Hz", "")
                .replace(listen_unit_txt, "");
        String startValue = "20", endValue = "20000";
        if (!TextUtils.isEmpty(orginData)) {
            // Splitting "250~8000" on "~" gives start 250 and end 8000. Any other part count
            // leaves the 20 to 20000 defaults.
            String[] valueArray = orginData.split("~");
            if (valueArray.length == 2) {
                startValue = valueArray[0];
                endValue = valueArray[1];
            }
        }
        // The 20 to 20000 bounds and the parsed start and end are passed to the dialog; each part
        // goes through Float.parseFloat before the int cast.
        ListenInputDialogListener lister = new ListenInputDialogListener(this,
                getActivity(), 20.0F, 20000.0F,
                (int) Float.parseFloat(startValue), (int) Float.parseFloat(endValue),
                getListenTitle() + " - " + mCalender.getSelectDate2());
        lister.show();
    }

    final void addLungsBreathData() {
        // The lungs row shows its value without a unit, so only spaces are removed before the
        // value is used as the default.
        String defaultValue = "2000";
        String orginData = mLungsBreathTxt.getText().toString();
        if (!TextUtils.isEmpty(orginData)
                && orginData.contains("")) {
            defaultValue = orginData.replace(" ", "");
        }
        LungsBreathInputDialogListener lister = new LungsBreathInputDialogListener(
                this, getActivity(), "9999", "0000",
                defaultValue, getString(R.string.cc_data_lungsbreath) + " - " + mCalender.getSelectDate2());
        lister.show();
    }

    final void addOxygenData() {
        // Removes spaces and "%" from the displayed oxygen text; the result, e.g. "97" from "97
        // %", is the dialog's default.
        String defaultValue = "94";
        String orginData = mOxygenTxt.getText().toString();
        if (!TextUtils.isEmpty(orginData) && orginData.contains("")) {
            defaultValue = orginData.replace(" ", "")
                    .replace("%", "");
        }
        OxygenInputDialogListener lister = new OxygenInputDialogListener(this,
                getActivity(), "199", "000",
                defaultValue, getOxygenTitle() + " - " + mCalender.getSelectDate2());
        lister.show();
    }

    final void addStatureData() {
        // Stature defaults do not come from the row text; they depend only on the unit setting,
        // switching to 67.0 and 199.9 when isUSUnit() is true.
        String defaultValue = "170.0";
        String defaultEndtxt = "299.9";
        if (BloodApp.getInstance().isUSUnit()) {
            defaultValue = "67.0";
            defaultEndtxt = "199.9";
        }
        StatureInputDialogListener lister = new StatureInputDialogListener(this,
                getActivity(), defaultEndtxt, "000.0", defaultValue,
                getAddStatureTitle() + " - " + mCalender.getSelectDate2());
        lister.show();
    }

    final void addTemperatureData() {
        // Temperature defaults and bounds depend on isUSUnit(): 37.2 within 00.0 to 49.9
        // otherwise, 098.9 within 000.0 to 199.9 in US units.
        String defaultValue = "37.2";
        String defaultEndtxt = "49.9";
        String defaultStarttxt = "00.0";
        if (BloodApp.getInstance().isUSUnit()) {
            defaultValue = "098.9";
            defaultEndtxt = "199.9";
            defaultStarttxt = "000.0";
        }
        TemperatureInputDialogListener lister = new TemperatureInputDialogListener(
                this, getActivity(), defaultEndtxt, defaultStarttxt,
                defaultValue, getAddTemperatureTitle() + " - " + mCalender.getSelectDate2());
        lister.show();
    }

    final void addVisonValueData() {
        // Default when the row is empty. Otherwise the shown value is clamped to 0.01–2.00 and
        // padded, e.g. "3.1" gives "2.00" and "1.5" gives "1.50".
        String visionValue = "1.50";
        String orginData = mVisonValueTxt.getText().toString();
        if (!TextUtils.isEmpty(orginData)) {
            visionValue = orginData;
            if (Float.parseFloat(visionValue) > 2) {
                visionValue = "2.00";
            } else if (Float.parseFloat(visionValue) < 0.01) {
                visionValue = "0.01";
            }
            // A value shorter than four characters gets one trailing "0", so a two-decimal value
            // like "1.5" matches the "2.99" and "0.00" strings passed to the dialog.
            if (visionValue.length() < 4) {
                visionValue += "0";
            }
        }
        VisionInputDialogListener lister = new VisionInputDialogListener(this,
                getActivity(), "2.99", "0.00",
                visionValue, getString(R.string.cc_data_vision_value) + " - " + mCalender.getSelectDate2());
        lister.show();
    }

    final void addWeightData() {
        // Weight defaults do not depend on the row text: 050.0 up to 299.9, or 110.0 up to 599.9
        // when isUSUnit() is true.
        String defaultValue = "050.0";

        String defaultEndtxt = "299.9";
        if (BloodApp.getInstance().isUSUnit()) {
            defaultValue = "110.0";
            defaultEndtxt = "599.9";
        }
        WeightInputDialogListener lister = new WeightInputDialogListener(this,
                getActivity(), defaultEndtxt, "000.0", defaultValue,
                getAddWeightTitle() + " - " + mCalender.getSelectDate2());
        lister.show();
    }

    final void addXinliKangyaData() {
        // The kangya row is shown without a unit, so only spaces are stripped before it seeds the
        // dialog.
        String defaultValue = "80";
        String orginData = mXinliKangyaTxt.getText().toString();

        if (!TextUtils.isEmpty(orginData) && orginData.contains("")) {
            defaultValue = orginData.replace(" ", "");
        }
        XinliKangyaInputDialogListener lister = new XinliKangyaInputDialogListener(
                this, getActivity(), "199", "000", defaultValue,
                getString(R.string.cc_data_xinli_kangya) + " - " + mCalender.getSelectDate2());
        lister.show();
    }

    /**
     * The title helpers all build "<label>(<unit>)" from a string resource and DataRecord.getUnit;
     * the add methods append " - " and the selected date.
     */
    private String getAddBreathTitle() {
        return getString(R.string.cc_data_breathrate) + "("
                + DataRecord.getUnit(getActivity(), "breathRate") + ")";
    }

    private String getAddStatureTitle() {
        return getString(R.string.cc_data_height) + "("
                + DataRecord.getUnit(getActivity(), "stature") + ")";
    }

    private String getAddTemperatureTitle() {
        return getString(R.string.cc_data_temperature) + "("
                + DataRecord.getUnit(getActivity(), "temperature") + ")";
    }

    private String getAddWeightTitle() {
        return getString(R.string.cc_data_weight) + "("
                + DataRecord.getUnit(getActivity(), "weight") + ")";
    }

    private String getBloodPressTitle() {
        return getString(R.string.cc_data_bloodpress) + "("
                + DataRecord.getUnit(getActivity(), "bloodPressure") + ")";
    }

    private String getHeartRateTitle() {
        return getString(R.string.cc_data_heartrate) + "("
                + DataRecord.getUnit(getActivity(), "heartRate") + ")";
    }

    private String getListenTitle() {
        return getString(R.string.cc_data_listen) + "("
                + DataRecord.getUnit(getActivity(), "listen") + ")";
    }

    private String getOxygenTitle() {
        return getString(R.string.cc_data_oxygen) + "("
                + DataRecord.getUnit(getActivity(), "oxygen") + ")";
    }

    final void updateBloodPressureData() {
        // Uses the localized value from getValue_multilang, and the row shows it with the
        // blood-pressure unit appended. A null or empty result clears the row and unchecks
        // mCheckView5.
        String blood_press = helper.getTijianItemByDay(mCalender.getSelectDate(), "bloodPressure")
                .getValue_multilang(getActivity());
        if (blood_press == null || blood_press.isEmpty()) {
            mBloodPressureTxt.setText("");
            mCheckView5.setChecked(false);
        } else {
            mBloodPressureTxt.setText(blood_press
                    + DataRecord.getUnit(getActivity(), "bloodPressure"));
            mCheckView5.setChecked(true);
        }
        // The measurement button appears only when selectCmpToday() is 0, i.e. the selected day
        // compares equal to today; the same rule governs every measure or add button below.
        if (mCalender.selectCmpToday() == 0) {
            mBloodPressureAdd2.setVisibility(View.VISIBLE);
        } else {
            mBloodPressureAdd2.setVisibility(View.GONE);
        }
    }

    private void updateBmiData() {
        // A stored BMI is shown as is; only when none is stored is one computed from that day's
        // weight and stature.
        String bmi = helper.getTijianItemByDay(mCalender.getSelectDate(), "bmi").getValue();
        if (!TextUtils.isEmpty(bmi)) {
            mBmiTxt.setText(bmi);
            mCheckViewBmi.setChecked(true);
        } else {
            String weight = helper.getTijianItemByDay(mCalender.getSelectDate(), "weight")
                    .getValue();
            String stature = helper.getTijianItemByDay(mCalender.getSelectDate(), "stature")
                    .getValue();
            if (TextUtils.isEmpty(weight) || TextUtils.isEmpty(stature)) {
                mCheckViewBmi.setChecked(false);
                mBmiTxt.setText("");
            } else {
                mCheckViewBmi.setChecked(true);
                float bmi_float = 0.00F;
                float w = Float.parseFloat(weight);
                // Stature is divided by 100 before squaring. Weight 70 and stature 175 give 70 /
                // 3.0625 = 22.857…, and ×100, rounded and ÷100 gives 22.86.
                float h = Float.parseFloat(stature) / 100;
                // With a zero or negative weight or stature the BMI stays 0.00F, which the row
                // shows as "0.0" while the checkbox stays checked.
                if(w > 0 && h > 0){
                    bmi_float = Math.round((w / (h * h) * 100)) / 100F;
                }
                mBmiTxt.setText("" + bmi_float);
            }
        }
    }

    final void updateBreathRateData() {
        // The raw stored breath rate is shown with its unit appended; null or empty clears the
        // row.
        String breathRate_value = helper.getTijianItemByDay(mCalender.getSelectDate(), "breathRate").getValue();
        if (breathRate_value != null && !breathRate_value.isEmpty()) {
            mBreathRateTxt
                    .setText(breathRate_value
                            + DataRecord.getUnit(getActivity(), "breathRate"));
            mCheckViewBreathRate.setChecked(true);
        } else {
            mCheckViewBreathRate.setChecked(false);
            mBreathRateTxt.setText("");
        }
        // Both breath-rate measurement views share one visibility, shown only when the selected
        // day compares equal to today.
        if (mCalender.selectCmpToday() == 0) {
            mBreathRateMeasure.setVisibility(View.VISIBLE);
            mBreathRateMeasure2.setVisibility(View.VISIBLE);
        } else {
            mBreathRateMeasure.setVisibility(View.GONE);
            mBreathRateMeasure2.setVisibility(View.GONE);
        }
    }

    private void updateEmoData() {
        // The stored emotion value is a ";"-separated string; only its first field is turned into
        // display text by EmotionRateRequest.getStrBy_rc.
        String emo = helper.getTijianItemByDay(mCalender.getSelectDate(), "emo").getValue();
        if (!TextUtils.isEmpty(emo)) {
            // "3;x" yields "3". A value made only of separators such as ";;" splits into an empty
            // array, which takes the clearing branch.
            String[] valueArray = emo.split(";");
            if (valueArray.length > 0) {
                mEmoText.setText(EmotionRateRequest.getStrBy_rc(getActivity(), valueArray[0]));
                mCheckViewEmo.setChecked(true);
            } else {
                mEmoText.setText("");
                mCheckViewEmo.setChecked(false);
            }
        } else {
            mEmoText.setText("");
            mCheckViewEmo.setChecked(false);
        }
        if (mCalender.selectCmpToday() == 0) {
            mEmoAdd.setVisibility(View.VISIBLE);
        } else {
            mEmoAdd.setVisibility(View.GONE);
        }
    }

    final void updateHeartRateData() {
        // Shows the stored heart rate with its unit appended, checks mCheckView6, and shows the
        // measurement button only for today.
        String heart_rate = helper.getTijianItemByDay(mCalender.getSelectDate(), "heartRate").getValue();
        if (heart_rate != null && !heart_rate.isEmpty()) {
            mHeartRateTxt.setText(heart_rate
                    + DataRecord.getUnit(getActivity(), "heartRate"));
            mCheckView6.setChecked(true);
        } else {
            mHeartRateTxt.setText("");
            mCheckView6.setChecked(false);
        }
        if (mCalender.selectCmpToday() == 0) {
            mHeartRateAdd2.setVisibility(View.VISIBLE);
        } else {
            mHeartRateAdd2.setVisibility(View.GONE);
        }
    }

    private void updateKKKData() {
        // The KKK value is shown without a unit; mKKKAdd, its only entry button, is hidden on days
        // other than today.
        String kkk = helper.getTijianItemByDay(mCalender.getSelectDate(), "kkk").getValue();
        if (kkk != null && !kkk.isEmpty()) {
            mKKKTxt.setText(kkk);
            mCheckView40.setChecked(true);
        } else {
            mKKKTxt.setText("");
            mCheckView40.setChecked(false);
        }
        if (mCalender.selectCmpToday() == 0) {
            mKKKAdd.setVisibility(View.VISIBLE);
        } else {
            mKKKAdd.setVisibility(View.GONE);
        }
    }

    final void updateListenData() {
        String hearing_holstrap, value;
        // The listen value is tested with isEmpty() directly, with no null check, unlike the
        // neighbouring rows; when present it gets the listen unit appended.
        value = helper.getTijianItemByDay(mCalender.getSelectDate(), "listen").getValue();
        if(!value.isEmpty()) {
            hearing_holstrap = value;
            mListenTxt
                    .setText(hearing_holstrap
                            + DataRecord.getUnit(getActivity(), "listen"));
            mCheckView4.setChecked(true);
        } else {
            mListenTxt.setText("");
            mCheckView4.setChecked(false);
        }
        if (mCalender.selectCmpToday() == 0) {
            mListenAdd2.setVisibility(View.VISIBLE);
        } else {
            mListenAdd2.setVisibility(View.GONE);
        }
    }

    final void updateLungsBreathData() {
        // The lungs value is shown without a unit, which matches addLungsBreathData stripping only
        // spaces when it reads the row back.
        String keep_breath = helper.getTijianItemByDay(mCalender.getSelectDate(), "lungsBreath").getValue();
        if (keep_breath != null && !keep_breath.isEmpty()) {
            mLungsBreathTxt.setText(keep_breath);
            mCheckView7.setChecked(true);
        } else {
            mLungsBreathTxt.setText("");
            mCheckView7.setChecked(false);
        }
        if (mCalender.selectCmpToday() == 0) {
            mLungsBreathAdd2.setVisibility(View.VISIBLE);
        } else {
            mLungsBreathAdd2.setVisibility(View.GONE);
        }
    }

    final void updateOxygenData() {
        // Shows the stored oxygen value with the oxygen unit appended; the measurement button
        // follows the same today-only rule.
        String oxygen_value = helper.getTijianItemByDay(mCalender.getSelectDate(), "oxygen").getValue();
        if (oxygen_value != null && !oxygen_value.isEmpty()) {
            mOxygenTxt
                    .setText(oxygen_value
                            + DataRecord.getUnit(getActivity(), "oxygen"));
            mCheckView8.setChecked(true);
        } else {
            mCheckView8.setChecked(false);
            mOxygenTxt.setText("");
        }
        if (mCalender.selectCmpToday() == 0) {
            mOxygenAdd2.setVisibility(View.VISIBLE);
        } else {
            mOxygenAdd2.setVisibility(View.GONE);
        }
    }

    final void updateStatureData() {
        // Stature has no measurement button, so unlike most rows there is no visibility change for
        // days other than today.
        String stature_value = helper.getTijianItemByDay(mCalender.getSelectDate(), "stature")
                .getValue_multilang(getActivity());
        if (stature_value == null || stature_value.isEmpty()) {
            mStatureTxt.setText("");
            mCheckView12.setChecked(false);
        } else {
            mStatureTxt.setText(stature_value
                    + DataRecord.getUnit(getActivity(), "stature"));
            mCheckView12.setChecked(true);
        }
    }

    private void updateStepInfo() {
        // Steps come from the pedometer's daily data for the selected date rather than from the
        // store; a day with 0 steps shows "0" and leaves mCheckView14 unchecked.
        int stepNum = PedometerManager.sharedInstance().getDailyData(
                mCalender.getSelectDate(), getActivity()).getStep();
        mStepNumer.setText("" + stepNum);
        mCheckView14.setChecked(stepNum > 0);
    }

    final void updateTemperatureData() {
        // Temperature uses the localized stored value plus the temperature unit, and, like stature
        // and weight, has no today-only button.
        String temperature_value = helper.getTijianItemByDay(mCalender.getSelectDate(), "temperature")
                .getValue_multilang(getActivity());
        if (temperature_value != null && !temperature_value.isEmpty()) {
            mTemperatureTxt
                    .setText(temperature_value
                            + DataRecord.getUnit(getActivity(), "temperature"));
            mCheckViewTemperature.setChecked(true);
        } else {
            mCheckViewTemperature.setChecked(false);
            mTemperatureTxt.setText("");
        }
    }

    final void updateVisonSemangData() {
        // The localized stored value is compared with the texts of the two option views, so it
        // must equal one option's displayed text exactly to be recognised.
        String visonSemang_txt = helper.getTijianItemByDay(mCalender.getSelectDate(), "visionSemang")
                .getValue_multilang(getActivity());
        String semang_un_checked = mVisonSemangTxt.getText().toString();
        String semang_checked = mVisonSemangTxt2.getText().toString();
        // When the stored value matches an option, that option is disabled and the other enabled,
        // marking which one was chosen. When it matches neither, both stay enabled and the
        // checkbox is cleared.
        if (semang_un_checked.equals(visonSemang_txt)) {
            mVisonSemangTxt.setEnabled(false);
            mVisonSemangTxt2.setEnabled(true);
            mCheckView2.setChecked(true);
        } else if (semang_checked.equals(visonSemang_txt)) {
            mVisonSemangTxt2.setEnabled(false);
            mVisonSemangTxt.setEnabled(true);
            mCheckView2.setChecked(true);
        } else {
            mVisonSemangTxt.setEnabled(true);
            mVisonSemangTxt2.setEnabled(true);
            mCheckView2.setChecked(false);
        }
        if (mCalender.selectCmpToday() == 0) {
            mVisonSemangAdd.setVisibility(View.VISIBLE);
        } else {
            mVisonSemangAdd.setVisibility(View.GONE);
        }
    }

    final void updateVisonSeruoData() {
        // Same matching as updateVisonSemangData, keyed by "visonSeruo" and driving mCheckView3.
        String visonseruo_txt = helper.getTijianItemByDay(mCalender.getSelectDate(), "visonSeruo")
                .getValue_multilang(getActivity());
        String seruo_un_checked = mVisonSeruoTxt.getText().toString();
        String seruo_checked = mVisonSeruoTxt2.getText().toString();
        if (seruo_un_checked.equals(visonseruo_txt)) {
            mVisonSeruoTxt.setEnabled(false);
            mVisonSeruoTxt2.setEnabled(true);
            mCheckView3.setChecked(true);
        } else if (seruo_checked.equals(visonseruo_txt)) {
            mVisonSeruoTxt2.setEnabled(false);
            mVisonSeruoTxt.setEnabled(true);
            mCheckView3.setChecked(true);
        } else {
            mVisonSeruoTxt.setEnabled(true);
            mVisonSeruoTxt2.setEnabled(true);
            mCheckView3.setChecked(false);
        }
        if (mCalender.selectCmpToday() == 0) {
            mVisonSeruoAdd.setVisibility(View.VISIBLE);
        } else {
            mVisonSeruoAdd.setVisibility(View.GONE);
        }
    }

    final void updateVisonValueData() {
        // The raw vision value is shown as stored; addVisonValueData later clamps and pads
        // whatever this row displays.
        String vision_value = helper.getTijianItemByDay(mCalender.getSelectDate(), "visionValue").getValue();
        if (vision_value != null && !vision_value.isEmpty()) {
            mVisonValueTxt.setText(vision_value);
            mCheckView1.setChecked(true);
        } else {
            mVisonValueTxt.setText("");
            mCheckView1.setChecked(false);
        }
        if (mCalender.selectCmpToday() == 0) {
            mVisonValueAdd2.setVisibility(View.VISIBLE);
        } else {
            mVisonValueAdd2.setVisibility(View.GONE);
        }
    }

    private void updateWaveData() {
        String recoardData;
        String wave;
        // The stored wave is text of comma-separated points, optionally enclosed in square
        // brackets.
        recoardData = helper.getTijianItemByDay(mCalender.getSelectDate(), "wave").getValue();
        if (TextUtils.isEmpty(recoardData)) {
            mWaveView.setVisibility(View.GONE);
            mCheckView41.setChecked(false);
        } else {
            wave = recoardData;
            wave = wave.replace("[", "");
            wave = wave.replace("]", "");
            // "[1,2,3]" becomes "1,2,3" and then the list "1","2","3". Spaces after commas are
            // kept, so "[1, 2]" yields "1" and " 2".
            String[] random = wave.split(",");
            ArrayList<String> tempList = new ArrayList<String>();
            for (int i = 0; i < random.length; i++) {
                tempList.add(random[i]);
            }
            mWaveView.setVisibility(View.VISIBLE);
            // The same WaveView is reused for every selected day, so it is reset before the new
            // day's list is passed to updateVisualizer.
            mWaveView.reset();
            mWaveView.updateVisualizer(tempList);
            mCheckView41.setChecked(true);
        }

        if (mCalender.selectCmpToday() == 0) {
            mWaveAdd.setVisibility(View.VISIBLE);
        } else {
            mWaveAdd.setVisibility(View.GONE);
        }
    }

    final void updateWeightData() {
        // Shows the localized weight with its unit; TextUtils.isEmpty covers both null and empty.
        String weight_value = helper.getTijianItemByDay(mCalender.getSelectDate(), "weight")
                .getValue_multilang(getActivity());
        if (TextUtils.isEmpty(weight_value)) {
            mCheckView13.setChecked(false);
            mWeightTxt.setText("");
        } else {
            mWeightTxt
                    .setText(weight_value
                            + DataRecord.getUnit(getActivity(), "weight"));
            mCheckView13.setChecked(true);
        }
    }

    final void updateXinliKangyaData() {
        // The kangya value is shown without a unit; the measurement button is shown only for
        // today.
        String kang_ya = helper.getTijianItemByDay(mCalender.getSelectDate(), "xinliKangya").getValue();
        if (kang_ya != null && !kang_ya.isEmpty()) {
            mXinliKangyaTxt.setText(kang_ya);
            mCheckView9.setChecked(true);
        } else {
            mXinliKangyaTxt.setText("");
            mCheckView9.setChecked(false);
        }
        if (mCalender.selectCmpToday() == 0) {
            mXinliKangyaAdd2.setVisibility(View.VISIBLE);
        } else {
            mXinliKangyaAdd2.setVisibility(View.GONE);
        }
    }

    final void updateXinliYiyuData() {
        // Same option-text matching as the semang row, keyed by "xinliYiyu" and driving
        // mCheckView10.
        String yiyu_txt = helper.getTijianItemByDay(mCalender.getSelectDate(), "xinliYiyu")
                .getValue_multilang(getActivity());
        String yiyu_un_checked = mXinliYiyuTxt.getText().toString();
        String yiyu_checked = mXinliYiyuTxt2.getText().toString();
        if (yiyu_un_checked.equals(yiyu_txt)) {
            mXinliYiyuTxt.setEnabled(false);
            mXinliYiyuTxt2.setEnabled(true);
            mCheckView10.setChecked(true);
        } else if (yiyu_checked.equals(yiyu_txt)) {
            mXinliYiyuTxt2.setEnabled(false);
            mXinliYiyuTxt.setEnabled(true);
            mCheckView10.setChecked(true);
        } else {
            mXinliYiyuTxt.setEnabled(true);
            mXinliYiyuTxt2.setEnabled(true);
            mCheckView10.setChecked(false);
        }
        if (mCalender.selectCmpToday() == 0) {
            mXinliYiyuAdd.setVisibility(View.VISIBLE);
        } else {
            mXinliYiyuAdd.setVisibility(View.GONE);
        }
    }

    final void updateXinliZiData() {
        // Same option-text matching as the semang row, keyed by "xinliZibi" and driving
        // mCheckView11.
        String zibi_txt = helper.getTijianItemByDay(mCalender.getSelectDate(), "xinliZibi")
                .getValue_multilang(getActivity());
        String zibi_un_checked = mXinliZibiTxt.getText().toString();
        String zibi_checked = mXinliZibiTxt2.getText().toString();
        if (zibi_un_checked.equals(zibi_txt)) {
            mXinliZibiTxt.setEnabled(false);
            mXinliZibiTxt2.setEnabled(true);
            mCheckView11.setChecked(true);
        } else if (zibi_checked.equals(zibi_txt)) {
            mXinliZibiTxt2.setEnabled(false);
            mXinliZibiTxt.setEnabled(true);
            mCheckView11.setChecked(true);
        } else {
            mXinliZibiTxt.setEnabled(true);
            mXinliZibiTxt2.setEnabled(true);
            mCheckView11.setChecked(false);
        }
        if (mCalender.selectCmpToday() == 0) {
            mXinliZibiAdd.setVisibility(View.VISIBLE);
        } else {
            mXinliZibiAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void restoreNormalSize() {
        ResizeCalenderView(mCalender.heightHintLow(), mCalender.heightHint(),
                500);

    }

    public void showFlash() {
        // Posts CalenderLayoutRunnable to the main looper 10 ms later rather than running it at
        // once. getActivity() returns null once the fragment is detached, and the resulting
        // exception is caught, so the post is simply skipped.
        try {
            Handler handler = new Handler(getActivity().getMainLooper());
            handler.postDelayed(new CalenderLayoutRunnable(this), 10);
        } catch (Exception e) {

        }
    }

    /**
     * Each update reads its own item from the store for the current selected date; none reads
     * another row's result, and the BMI row reads weight and stature straight from the store.
     */
    public void updateListData() {
        updateStatureData();
        updateWeightData();
        updateTemperatureData();
        updateBreathRateData();
        updateVisonValueData();
        updateVisonSemangData();
        updateVisonSeruoData();
        updateListenData();
        updateBloodPressureData();
        updateHeartRateData();
        updateLungsBreathData();
        updateKKKData();
        updateOxygenData();
        updateXinliKangyaData();
        updateXinliYiyuData();
        updateXinliZiData();
        updateStepInfo();
        updateBmiData();
        updateEmoData();
        updateWaveData();
    }

    @Override
    public void calenderMonthChange() {
        // A month change only refreshes the info text; the rows keep showing the selected day's
        // data until a day change arrives.
        mDayMessage.setText(mCalender.getInfoTxt());
    }

    @Override
    public void calenderSelectDayChange() {
        // A positive comparison with today hides the input panel without refreshing the rows. Any
        // other result shows the panel and reloads every row for the new day.
        if (mCalender.selectCmpToday() > 0) {
            mInputEnable.setVisibility(View.GONE);
            mInputDisable.setVisibility(View.VISIBLE);
        } else {
            mInputEnable.setVisibility(View.VISIBLE);
            updateListData();
            mInputDisable.setVisibility(View.GONE);
        }
    }
}
