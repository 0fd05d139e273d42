/*
 * Runs a hearing-range test in three steps (mState 0, 1 and 2, drawn by the left, both and right
 * step views), each with its own begin/end frequency slot and valid flag. initView wires the views
 * and helper listeners and creates the AudioTrack. playSndByFrequency fills buf with a one-second
 * sine tone and plays it, locking the controls while it sounds. updateStepChange and
 * updateResultView redraw the step indicators and range labels for mState, and storeData saves the
 * valid ranges as one string.
 */
package com.norvelor.Measure.listening;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;
import com.norvelor.Common.BaseFragment.CCCheckFragment;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

public class ListenMeasureFragment extends CCCheckFragment {
    /**
     * These are static and shared by every instance. The static block sets them to 20000 and 20,
     * and the constructor copies maxFrequency into frequency, so testing starts at the top of the
     * range.
     */
    public static int maxFrequency;
    public static int minFrequency;
    public TextView buttonAnswer2;
    public Button buttonBack;
    public Button buttonFback;
    public Button buttonFforward;
    public Button buttonForward;
    public TextView buttonNext;
    public TextView buttonPlay;
    public ImageView img;
    public float increment;
    public ImageView mBothImg;
    public TextView mBothTxt;
    View mBtnCommit;
    public TextView mGuideTxt;
    public ImageView mLeftImg;
    public TextView mLeftTxt;
    public View mResultBar;
    public ImageView mRightImg;
    public TextView mRightTxt;
    public View mRstBeginImg;
    public TextView mRstBeginTxt;
    public View mRstBkg;
    public View mRstEndImg;
    public TextView mRstEndTxt;
    public TextView mRstTextGuide;
    public SineWave mSinWave;
    public SeekBar seekBarFrequency;
    public SeekBar seekBarVolume;
    public TextView textFrequency;
    public TextView textVolume;
    public double RAD;
    public int counter;
    public int[] freqValues;
    public int frequency;
    public int play;
    public int sampleRate;
    public int seconds;
    /**
     * Current step, 0 to 2. It indexes mResultBegin, mResultEnd and mbValid, so any other value
     * throws in updateResultView. It starts at 1, the step drawn by the mBoth views.
     */
    public int mState;
    /**
     * Per-step range in Hz, indexed by mState. getWriteData writes nothing for a step until its
     * mbValid flag is set.
     */
    public int[] mResultBegin;
    public int[] mResultEnd;
    public boolean[] mbValid;
    public int bufferSize;
    public short[] buf;
    /**
     * Sine phase in radians. It is never reset, so each new buffer continues from where the
     * previous one stopped.
     */
    public double angle;
    public AudioTrack audioTrack;
    boolean bUpdataOnly;
    public int start;
    public int volume;
    ScoreResultListener mCb;
    boolean mbShowResult;
    private View.OnClickListener mStepClicker;
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener1;
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener2;
    private View.OnClickListener mFbackClicker;
    private View.OnClickListener mFforwardClicker;
    private View.OnClickListener mBackClicker;
    private View.OnClickListener mForwardClicker;

    public ListenMeasureFragment() {
        this.RAD = 6.283185307179586d;
        this.counter = 1;
        // 27 slots. initView fills index 1 to 5 with 20, 50, 100, 300 and 600 Hz, then 1000 to
        // 20000 Hz in 1000 Hz steps, leaving index 0 and 26 at 0.
        this.freqValues = new int[27];
        // By the time any instance is built, the static initializer has already set maxFrequency
        // to 20000.
        this.frequency = maxFrequency;
        this.play = 0;
        this.sampleRate = 44100;
        this.seconds = 1;
        this.mState = 1;
        this.mResultBegin = new int[3];
        this.mResultEnd = new int[3];
        this.mbValid = new boolean[3];
        // Byte size passed to AudioTrack: 44100 × 1 × 16 × 2 / 8 = 176400, twice the 88200 bytes
        // that buf holds.
        this.bufferSize = ((((this.sampleRate * this.seconds) * 16) * 2) / 8);
        this.buf = new short[(this.sampleRate * this.seconds)];
        this.angle = 0.0f;
        this.audioTrack = null;
        this.bUpdataOnly = false;
        this.start = 1;
        this.volume = 44410;
        this.mCb = null;
        this.mbShowResult = false;
        // The helper listeners are built before initView runs, so one instance can serve several
        // views; mFbackClicker serves both buttonFback and buttonNext.
        this.mStepClicker = new StateSelectClickListener(this);
        this.seekBarChangeListener1 = new VolumeSeekBarListener(this);
        this.seekBarChangeListener2 = new FrequencySeekBarListener(this);
        this.mFbackClicker = new PreviousFrequencyClickListener(this);
        this.mFforwardClicker = new NextFrequencyClickListener(this);
        this.mBackClicker = new FrequencyDecreaseClickListener(this);
        this.mForwardClicker = new FrequencyIncreaseClickListener(this);
    }

    static {
        maxFrequency = 20000;
        minFrequency = 20;
    }

    /**
     * Converts dp to pixels, rounding by adding 0.5 before truncation: density 1.5 and 3 dp give
     * 4.5 + 0.5 = 5 px. A null context yields 0.
     */
    public static int dip2px(Context context, float dpValue) {
        if (context == null) {
            return 0;
        }
        return (int) ((context.getResources().getDisplayMetrics().density * dpValue) + 0.5f);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super result is discarded. The returned view is inflated with no parent, so the
        // root's layout params are not resolved against the container.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_measure_listening, null);
    }

    public void initView(View root) {
        super.initView(root);
        this.mSinWave = (SineWave) findViewById(R.id.sin_wave);
        this.buttonFback = (Button) findViewById(R.id.buttonFback);
        this.buttonBack = (Button) findViewById(R.id.buttonBack);
        this.buttonForward = (Button) findViewById(R.id.buttonForward);
        this.buttonFforward = (Button) findViewById(R.id.buttonFforward);
        this.buttonNext = (TextView) findViewById(R.id.buttonNext);
        this.buttonPlay = (TextView) findViewById(R.id.buttonPlay);
        this.buttonAnswer2 = (TextView) findViewById(R.id.buttonAnswer2);
        this.textVolume = (TextView) findViewById(R.id.textVolume);
        this.textFrequency = (TextView) findViewById(R.id.textFrequency);
        this.seekBarVolume = (SeekBar) findViewById(R.id.seekBarVolume);
        // The listener is attached before setProgress, so the initial progress change also reaches
        // it.
        this.seekBarVolume.setOnSeekBarChangeListener(this.seekBarChangeListener1);
        this.seekBarVolume.setProgress(50);
        this.seekBarFrequency = (SeekBar) findViewById(R.id.seekBarFrequency);
        this.seekBarFrequency.setOnSeekBarChangeListener(this.seekBarChangeListener2);
        // setMax must come before setProgress; with the default max of 100, a progress of 20000
        // would be clamped.
        this.seekBarFrequency.setMax(maxFrequency);
        this.seekBarFrequency.setProgress(maxFrequency);
        this.textVolume.setText(new StringBuilder(String.valueOf(Integer.toString(this.volume))).append("%").toString());
        this.textFrequency.setText(new StringBuilder(String.valueOf(Integer.toString(this.frequency))).append("Hz").toString());
        this.mRstBeginImg = findViewById(R.id.result_start_img);
        this.mRstEndImg = findViewById(R.id.result_end_img);
        this.mRstBeginTxt = (TextView) findViewById(R.id.result_start_txt);
        this.mRstEndTxt = (TextView) findViewById(R.id.result_end_txt);
        this.mResultBar = findViewById(R.id.result_bar);
        this.mRstBkg = findViewById(R.id.result_bkg_red);
        this.mGuideTxt = (TextView) findViewById(R.id.guide_info);
        this.mLeftTxt = (TextView) findViewById(R.id.left_step_txt);
        this.mBothTxt = (TextView) findViewById(R.id.both_step_txt);
        this.mRightTxt = (TextView) findViewById(R.id.right_step_txt);
        this.mLeftImg = (ImageView) findViewById(R.id.left_step_img);
        this.mBothImg = (ImageView) findViewById(R.id.both_step_img);
        this.mRightImg = (ImageView) findViewById(R.id.right_step_img);
        this.mRstTextGuide = (TextView) findViewById(R.id.result_text);
        this.mBtnCommit = findViewById(R.id.commit);
        this.freqValues[1] = 20;
        this.freqValues[2] = 50;
        this.freqValues[3] = 100;
        this.freqValues[4] = 300;
        this.freqValues[5] = 600;
        // The loop for i = 1 to 20 writes i × 1000 into index i + 5; for example, i = 3 puts 3000
        // Hz at index 8.
        for (int i = 1; i <= 20; i += 1) {
            this.freqValues[i + 5] = i * 1000;
        }
        this.mBtnCommit.setOnClickListener(new CommitButtonListener(this));
        // The track must exist before the play button can be tapped and before onDestroy stops and
        // releases it.
        initAudioTrack();
        this.buttonPlay.setOnClickListener(new PlayFrequencyClickListener(this));
        this.buttonAnswer2.setOnClickListener(new MarkResultClickListener(this));
        this.buttonFback.setOnClickListener(this.mFbackClicker);
        this.buttonFforward.setOnClickListener(this.mFforwardClicker);
        this.buttonNext.setOnClickListener(this.mFbackClicker);
        this.buttonBack.setOnClickListener(this.mBackClicker);
        this.buttonForward.setOnClickListener(this.mForwardClicker);
        this.mLeftImg.setOnClickListener(this.mStepClicker);
        this.mBothImg.setOnClickListener(this.mStepClicker);
        this.mRightImg.setOnClickListener(this.mStepClicker);
        this.mLeftTxt.setOnClickListener(this.mStepClicker);
        this.mBothTxt.setOnClickListener(this.mStepClicker);
        this.mRightTxt.setOnClickListener(this.mStepClicker);
        this.mResultBegin[0] = 2000;
        this.mResultBegin[1] = 2000;
        this.mResultBegin[2] = 2000;
        this.mResultEnd[0] = 3000;
        this.mResultEnd[1] = 3000;
        this.mResultEnd[2] = 3000;
        this.mbValid[0] = false;
        this.mbValid[1] = false;
        this.mbValid[2] = false;
        // Compares the media stream (3 is STREAM_MUSIC) with a quarter of its maximum using
        // integer division. With a max of 15 the threshold is 3, so a volume of 3 or less shows
        // the low-volume hint.
        AudioManager mgr = (AudioManager) getActivity().getSystemService("audio");
        int max = mgr.getStreamMaxVolume(3);
        if (mgr.getStreamVolume(3) <= max / 4) {
            this.mGuideTxt.setText(getResources().getString(R.string.cc_measure_listen_volume_too_low));
        } else {
            this.mGuideTxt.setText(getResources().getString(R.string.cc_measure_listen_click_play));
        }
    }

    public void initAudioTrack() {
        // Any existing track is stopped and released first, so calling this again does not leave
        // the old native player allocated.
        if (this.audioTrack != null) {
            this.audioTrack.stop();
            this.audioTrack.release();
        }
        // Stream 3 is STREAM_MUSIC, channel config 4 is CHANNEL_OUT_MONO, and format 2 is
        // ENCODING_PCM_16BIT, matching the short samples in buf.
        this.audioTrack = new AudioTrack(3, this.sampleRate, 4, 2, this.bufferSize, 1);
    }

    public void playSndByFrequency(boolean showResult) {
        int i;
        // Fill the buffer with a sine tone at the current frequency and volume
        this.increment = (6.283186f * ((float) this.frequency)) / 44100.0f;
        // The phase step is 2πf / 44100 per sample, so 1000 Hz gives about 0.1425 rad. Each sample
        // is 32767 × sin(angle) × volume / 100, so a volume of 50 peaks at 16383.
        for (i = 0; i < this.buf.length; i += 1) {
            this.buf[i] = (short) ((int) (((32767.0f * ((float) Math.sin(this.angle))) * ((float) this.volume)) / 100.0f));
            this.angle += this.increment;
        }
        // In static mode the data is written before play() is called.
        this.audioTrack.write(this.buf, 0, this.buf.length);
        this.audioTrack.play();
        // With showResult false, only the tone plays; the controls and guide text are left as they
        // are.
        if (showResult) {
            this.mSinWave.playWave();
            // Every input except buttonAnswer2 is disabled while the tone plays, so the seek bars,
            // step buttons and commit cannot be used mid-tone.
            this.buttonBack.setEnabled(false);
            this.buttonFback.setEnabled(false);
            this.buttonForward.setEnabled(false);
            this.buttonFforward.setEnabled(false);
            this.seekBarFrequency.setEnabled(false);
            this.seekBarVolume.setEnabled(false);
            this.buttonPlay.setEnabled(false);
            this.buttonNext.setEnabled(false);
            this.mBtnCommit.setEnabled(false);
            this.buttonAnswer2.setEnabled(true);
            this.mGuideTxt.setText(getResources().getString(R.string.cc_measure_listen_if_listen_click_could));
            // The delay is seconds × 2 × 1000 + 500 ms, which is 2500 ms for the one-second tone.
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread.
            i = ((this.seconds * 2) * 1000) + 500;
            new Handler().postDelayed(new EnableControlsRunnable(this), (long) i);
        }
    }

    public void setCb(ScoreResultListener cb) {
        this.mCb = cb;
    }

    public void setMbShowResult(boolean mbShowResult) {
        this.mbShowResult = mbShowResult;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initView runs here, after onCreateView has returned the inflated layout, so the view
        // lookups find their targets.
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        view.invalidate();
    }

    public void onResume() {
        super.onResume();
        updateResultView();
    }

    public void updateResultView() {
        // The labels show the current step's range; at the initial mState of 1 they read "2000Hz"
        // and "3000Hz". ResultLayoutRunnable is posted 100 ms later.
        this.mRstBeginTxt.setText(new StringBuilder(String.valueOf(this.mResultBegin[this.mState])).append("Hz").toString());
        this.mRstEndTxt.setText(new StringBuilder(String.valueOf(this.mResultEnd[this.mState])).append("Hz").toString());
        new Handler().postDelayed(new ResultLayoutRunnable(this), 100);
    }

    public void updateStepChange() {
        // Each of the three step indicators is drawn red with the finished dot only when it
        // matches mState; the other two turn light gray with the current dot.
        if (this.mState == 0) {
            this.mLeftTxt.setTextColor(getResources().getColor(R.color.pedometer_red));
            this.mLeftImg.setImageResource(R.drawable.dot_steps_finished);
        } else {
            this.mLeftTxt.setTextColor(getResources().getColor(R.color.light_gray));
            this.mLeftImg.setImageResource(R.drawable.dot_steps_current);
        }
        if (this.mState == 1) {
            this.mBothTxt.setTextColor(getResources().getColor(R.color.pedometer_red));
            this.mBothImg.setImageResource(R.drawable.dot_steps_finished);
        } else {
            this.mBothTxt.setTextColor(getResources().getColor(R.color.light_gray));
            this.mBothImg.setImageResource(R.drawable.dot_steps_current);
        }
        if (this.mState == 2) {
            this.mRightTxt.setTextColor(getResources().getColor(R.color.pedometer_red));
            this.mRightImg.setImageResource(R.drawable.dot_steps_finished);
        } else {
            this.mRightTxt.setTextColor(getResources().getColor(R.color.light_gray));
            this.mRightImg.setImageResource(R.drawable.dot_steps_current);
        }
        this.mGuideTxt.setText(getResources().getString(R.string.cc_measure_listen_click_next_and_play));
        this.mRstTextGuide.setText(getGuideText2ByState());
        updateResultView();
    }

    public void onDestroy() {
        super.onDestroy();
        // Stops and frees the track made in initView; this relies on the view having been created
        // first.
        this.audioTrack.stop();
        this.audioTrack.release();
    }

    final void storeData() {
        // Saves the getWriteData string under the "listen" type with the extra "type:mobile;",
        // then confirms with a short toast.
        CheckupDataManager.writeDataWithExtra(getActivity(), "listen", getWriteData(), "type:mobile;");
        Toast.makeText(getActivity(), getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
    }

    public String getWriteData() {
        // Output order is step 1, then step 0, then step 2, separated by single spaces, and
        // invalid steps leave their slot empty. If only step 1 is valid at 2000–3000, the result
        // is "2000~3000" followed by two spaces; if no step is valid, it is just two spaces.
        String data = "";
        if (this.mbValid[1]) {
            data = new StringBuilder(String.valueOf(data)).append(this.mResultBegin[1]).append("~").append(this.mResultEnd[1]).toString();
        }
        data = new StringBuilder(String.valueOf(data)).append(" ").toString();
        if (this.mbValid[0]) {
            data = new StringBuilder(String.valueOf(data)).append(this.mResultBegin[0]).append("~").append(this.mResultEnd[0]).toString();
        }
        data = new StringBuilder(String.valueOf(data)).append(" ").toString();
        if (this.mbValid[2]) {
            return new StringBuilder(String.valueOf(data)).append(this.mResultBegin[2]).append("~").append(this.mResultEnd[2]).toString();
        }
        return data;
    }

    public String getGuideTextByState() {
        // Any mState outside 0 to 2 returns an empty string. getGuideText2ByState uses the same
        // mapping and is shown in mRstTextGuide by updateStepChange.
        if (this.mState == 0) {
            return "左耳带上耳机测试";
        }
        if (this.mState == 1) {
            return "双耳带上耳机测试";
        }
        if (this.mState == 2) {
            return "右耳带上耳机测试";
        }
        return "";
    }

    public String getGuideText2ByState() {
        if (this.mState == 0) {
            return "左耳的听力范围：";
        }
        if (this.mState == 1) {
            return "双耳的听力范围：";
        }
        if (this.mState == 2) {
            return "右耳的听力范围：";
        }
        return "";
    }
}
