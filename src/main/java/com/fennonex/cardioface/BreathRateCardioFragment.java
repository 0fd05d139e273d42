/*
 * Measures the breath rate from a fingertip on the back camera with the torch on. startCardio
 * picks the first back-facing camera and starts a one-minute arc. CameraPreview then feeds this
 * fragment frames, which store the latest curve and count covered frames, and beats, each of which
 * adds one beat time and height to two parallel lists and reruns getBreathRate. Lifting the finger
 * resets the frame count and both lists, so a series always comes from one unbroken press.
 * finishMeasurement chooses between the result and failure screens, and stopCardio releases
 * camera, wake lock and animations.
 */
package com.fennonex.cardioface;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennonex.cardioface.callback.CardioCallback;
import com.fennonex.cardioface.camera.views.ArcView;
import com.fennonex.cardioface.camera.views.CameraPreview;
import com.fennonex.cardioface.camera.views.CardioView;
import com.fennonex.cardioface.camera.views.HeartWaveView;
import com.norvelor.G7Annotation.Fragment.G7Fragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * 呼吸频率测量 (camera): breathing swings the strength of each pulse beat, so the breath rate is the
 * strongest slow rhythm in the beat-by-beat pulse amplitude. curHr holds the breath rate here.
 */
public class BreathRateCardioFragment extends G7Fragment implements CardioCallback {
    /**
     * Breath rates looked for, in breaths per minute.
     */
    private static final int MIN_BREATH = 6;
    private static final int MAX_BREATH = 40;
    /**
     * With fewer beat heights than this, getBreathRate returns 0.
     */
    private static final int MIN_BEATS = 8;
    /**
     * Cleared by startCardio and set by onPause before it stops the run.
     */
    boolean cancelled = false;

    private Camera mCamera;
    private TextView mBpmText;
    private View mFaceRegion;
    private HeartWaveView waveView;
    private CardioView cardioView;
    private CameraPreview mPreview;
    private FrameLayout cameraLayout;
    private boolean mbShowResult = false;
    /**
     * Stays 0 until at least MIN_BEATS beat heights exist.
     */
    int curHr = 0;
    private ScoreResultListener mCb = null;

    public void setMbShowResult(boolean show) {
        mbShowResult = show;
    }

    public void setCb(ScoreResultListener cb) {
        this.mCb = cb;
    }

    private PowerManager.WakeLock mWakeLock = null;
    /**
     * Counts frames since the finger last covered the camera and is zeroed on every uncovered
     * frame; ten are needed before readings show and before finishMeasurement accepts a result.
     */
    private int validePointNum = 0;
    /**
     * Uptime of the first covered frame of the current press; with validePointNum it gives the
     * mean frame interval.
     */
    private long mCoveredSince;

    // the latest pulse curve, and the time and height of each beat
    private float[] mCurve = new float[0];
    /**
     * Parallel lists in which index i holds the uptime and the height of the same beat.
     */
    private List<Long> mBeatTimes = new ArrayList<Long>();
    private List<Float> mBeatAmps = new ArrayList<Float>();

    private boolean isRunning = false;

    @Override
    public void callbackRunningStatusChanged(boolean mRunning, boolean mInMix) {
        isRunning = mRunning;
    }

    @Override
    public void callbackUpdateFFTCurve(float[] data, int len) {

    }

    @Override
    public void callbackUpdateFinalHeartrate(int hr) {
        // A settled heart rate shows the go-to-result message and posts BreathRateResetRunnable to
        // run two seconds later.
        mGuideTxt2.setVisibility(View.VISIBLE);
        mGuideTxt2.setText(getResources().getText(StringResources.had_get_stable_data_go_to_result));
        new Handler().postDelayed(new BreathRateResetRunnable(this), 2000);
    }

    private TextView mTimeBack;
    View mCCGuide;
    View mCCWork;
    View mViewMask;
    TextView mGuideTxt;
    TextView mGuideTxt2;

    private int mRedColor;
    private int mGrayColor;
    View mGoSetting;

    /**
     * Does nothing unless a measurement holds the camera.
     */
    public void finishMeasurement(int hr) {
        if (mCamera == null) {
            return;
        }

        // A lifted finger or fewer than 10 covered frames leads straight to the failure screen,
        // without reaching the result code below.
        if (mPreview.bPressed == false || validePointNum < 10) {
            Intent intent = new Intent("com.norvelor.measure.heartrate.HeartRateFailedActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }

        // A rate of 0 is shown as 00, matching the readout that startCardio sets.
        if (hr == 0) {
            mBpmText.setText("00");
        } else {
            mBpmText.setText(hr + "");
        }

        // The run is stopped before reporting, so the camera is freed even when no result screen
        // follows.
        stopCardio();

        // Only a positive rate is scored and synced; it is sent as text, with 0 in both pressure
        // slots.
        if (mCb != null && hr > 0) {
            mCb.addScore(3);
            mCb.syncResult(0, 0, hr + "");
        }

        if (mbShowResult) {
            // With results turned on, a rate of 0 still ends on the failure screen.
            if (hr > 0) {
                Intent intent = new Intent("com.norvelor.measure.breatheRate.BreathRateResultActivity");
                intent.putExtra("rate", hr);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Intent intent = new Intent("com.norvelor.measure.heartrate.HeartRateFailedActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void initView(View root) {
        super.initView(root);

        mBpmText = (TextView) findViewById(ViewIds.bmp_info);
        mFaceRegion = findViewById(ViewIds.face_region);
        cameraLayout = (FrameLayout) findViewById(ViewIds.camera_layout_area);
        waveView = (HeartWaveView) findViewById(ViewIds.cardio_wave);
        cardioView = (CardioView) findViewById(ViewIds.cardio_wave2);
        mViewMask = findViewById(ViewIds.phoneMeasureMask);
        mArcViewMask = (ArcView) findViewById(ViewIds.arcview_hr_mask);
        mGuideTxt = (TextView) findViewById(ViewIds.guide_info);
        mGuideTxt2 = (TextView) findViewById(ViewIds.guide_info2);
        mCCGuide = findViewById(ViewIds.cc_guide);
        mCCWork = findViewById(ViewIds.cc_work);
        mTimeBack = (TextView) findViewById(ViewIds.cc_time_dao);
        mGoSetting = findViewById(ViewIds.cc_go_to_setting);
        mTimeBack.setOnClickListener(new BreathRateCameraClickListener(this));
        // Gray marks the readout while a run is active and red once it has stopped; startCardio
        // and stopCardio switch between them.
        mGrayColor = getActivity().getResources().getColor(ColorRes.activity_bg);
        mRedColor = getActivity().getResources().getColor(ColorRes.button_bkg_orange_solid_press);
        mViewMask.setOnClickListener(new BreathRateStartClickListener(this));

        mGoSetting.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(LayoutResources.fragment_breath_rate, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);

        view.invalidate();
    }

    final void stopCardio() {
        // The wake lock is released once and then nulled, and the UI goes back to the start prompt
        // with the mask shown before the camera is released.
        if (mWakeLock != null) {
            try {
                mWakeLock.release();
                mWakeLock = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mBpmText.setTextColor(mRedColor);

        mArcViewMask.stopAnimation();
        cameraLayout.removeView(mPreview);
        waveView.stopAnim();
        mGuideTxt.setText(getResources().getText(StringResources.touch_screen_start));
        mGuideTxt2.setVisibility(View.INVISIBLE);

        mViewMask.setVisibility(View.VISIBLE);
        mArcViewMask.stopAnimation();

        if (mCamera != null) {
            try {
                // Removing the callback before stopPreview stops frames from arriving; errors are
                // ignored and mCamera is cleared anyway.
                mCamera.setPreviewCallbackWithBuffer(null);
                mCamera.stopPreview();

                mPreview.setCamera(null);
                mCamera.release();
            } catch (Exception e) {
            }
            mCamera = null;
        }
    }

    final boolean startCardio() {
        boolean bSuccess = false;
        if (mCamera == null) {
            // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on and keeps it lit for
            // the run.
            mWakeLock = ((PowerManager) getActivity().getSystemService(Context.POWER_SERVICE))
                    .newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE | PowerManager.FULL_WAKE_LOCK, "Locked");
            mWakeLock.acquire();

            mBpmText.setTextColor(mGrayColor);

            // The first back-facing camera wins, and id 0 is used when none faces back.
            int cameraId = 0;
            int numberOfCameras = Camera.getNumberOfCameras();
            CameraInfo cameraInfo = new CameraInfo();
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    break;
                }
            }

            // The previous run's results are cleared before the preview can deliver new callbacks.
            curHr = 0;
            cancelled = false;
            mBeatTimes.clear();
            mBeatAmps.clear();
            waveView.startAnim();
            mPreview = new CameraPreview(getActivity(), this, true, mFaceRegion);
            mPreview.setEnableTorch(true);
            mPreview.setRunning(!isRunning);
            mPreview.setMixMode(false);
            cameraLayout.addView(mPreview);

            try {
                mCamera = android.hardware.Camera.open(cameraId);
            } catch (Exception e) {
                // Any exception from Camera.open makes the start fail with false.
                return bSuccess;
            }

            if ((mCamera != null) && mPreview.setCamera(mCamera)) {
                mPreview.startPreviewCamera();
                mBpmText.setText("00");

                // The arc sweeps a full 360 degrees from the top over 60 s; its listener hears the
                // end, including when stopCardio cancels it.
                mArcViewMask.animateNew(-90, 270, 60000L, new BreathRateAnimatorListener(this));

                mGuideTxt.setText(getResources().getText(StringResources.getting_data));
                mGuideTxt2.setVisibility(View.VISIBLE);
                mGuideTxt2.setText(getResources().getText(StringResources.message_finger));
                bSuccess = true;
            } else {
                bSuccess = false;
            }
        } else {
            // A run that is already active counts as success.
            bSuccess = true;
        }
        return bSuccess;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mCamera != null) {
            // cancelled is set before stopCardio, which cancels the arc animation and so fires its
            // listener's end callbacks.
            cancelled = true;
            stopCardio();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen shows the guide again, with the mask hidden and the work area
        // invisible.
        mViewMask.setVisibility(View.GONE);
        mCCWork.setVisibility(View.INVISIBLE);
        mCCGuide.setVisibility(View.VISIBLE);

        AdView mAdView = (AdView) findViewById(ViewIds.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new BreathRateAdListener(this, mAdView));
    }

    /**
     * Once per beat: the height of the beat just found (highest less lowest of the pulse curve over
     * the last beat period) is added to the series and the breath rate worked out again.
     */
    @Override
    public void callbackUpdateHeartrate(int bpm) {
        // No beat is recorded while the finger is off the camera; the prompt asks the user to
        // cover it.
        if (mPreview.bPressed == false) {
            mGuideTxt2.setVisibility(View.VISIBLE);
            mGuideTxt2.setText(getResources().getText(StringResources.make_sure_cover_camera));
            return;
        }
        mGuideTxt2.setVisibility(View.INVISIBLE);
        long now = SystemClock.uptimeMillis();
        // Needs a rate, at least two covered frames to measure an interval, and a non-empty curve.
        if (bpm > 0 && validePointNum > 1 && mCurve.length > 0) {
            // Mean time per frame since the press began; for example, 31 frames over 1000 ms give
            // 33.3 ms.
            float frameMs = (float) (now - mCoveredSince) / (validePointNum - 1);
            // Beat period in samples: bpm is in tenths, so 600000 / bpm is the period in ms.
            // Example: 724 gives 828.7 ms, or about 25 samples at 33.3 ms a frame, clamped to
            // between 2 and the curve length.
            int n = Math.max(2, Math.min(mCurve.length, Math.round(600000f / bpm / frameMs)));
            // The beat's height is the peak-to-trough span over those last n samples.
            float max = mCurve[mCurve.length - n], min = max;
            for (int i = mCurve.length - n; i < mCurve.length; i++) {
                max = Math.max(max, mCurve[i]);
                min = Math.min(min, mCurve[i]);
            }
            mBeatTimes.add(now);
            mBeatAmps.add(max - min);
            curHr = getBreathRate();
        }
        // The readout and wave frequency update only after 10 covered frames.
        if (validePointNum >= 10) {
            mBpmText.setText(curHr == 0 ? "00" : curHr + "");
            waveView.setFrequency(bpm);
        }
    }

    /**
     * The breath rate whose rhythm is strongest in the beat heights (a Fourier sum at the beat
     * times, after a straight-line trend is taken out), in whole breaths per minute; 0 with fewer
     * than MIN_BEATS beats.
     */
    private int getBreathRate() {
        int n = mBeatTimes.size();
        if (n < MIN_BEATS) {
            return 0;
        }
        // Means of time and height, so the trend fit and the Fourier sums work on offsets;
        // centring the times also keeps the large uptime values out of the products.
        double meanT = 0, meanA = 0;
        for (int i = 0; i < n; i++) {
            meanT += mBeatTimes.get(i);
            meanA += mBeatAmps.get(i);
        }
        meanT /= n;
        meanA /= n;
        double cov = 0, var = 0;
        for (int i = 0; i < n; i++) {
            double dt = mBeatTimes.get(i) - meanT;
            cov += dt * (mBeatAmps.get(i) - meanA);
            var += dt * dt;
        }
        // Least-squares slope of height over time, so that a steady drift adds no power at the low
        // rates; var is 0 only when all beats share one time, and then the slope is 0.
        double slope = var > 0 ? cov / var : 0;
        int best = 0;
        double bestPower = 0;
        // Scans whole rates from 6 to 40, with w in radians per ms; for example, 15 breaths a
        // minute is one cycle every 4000 ms.
        for (int rate = MIN_BREATH; rate <= MAX_BREATH; rate++) {
            double w = 2 * Math.PI * rate / 60000;
            double re = 0, im = 0;
            for (int i = 0; i < n; i++) {
                double dt = mBeatTimes.get(i) - meanT;
                // Height of beat i after the mean and the linear trend are removed.
                double a = mBeatAmps.get(i) - meanA - slope * dt;
                // re and im form the Fourier sum at this rate over uneven beat times, and power is
                // its squared magnitude.
                re += a * Math.cos(w * dt);
                im -= a * Math.sin(w * dt);
            }
            double power = re * re + im * im;
            // The strict comparison keeps the lowest rate on ties; if every power is 0, best stays
            // 0.
            if (power > bestPower) {
                bestPower = power;
                best = rate;
            }
        }
        return best;
    }

    ArcView mArcViewMask;

    @Override
    public void callbackUpdateRealTimeCurve(float[] data, int len) {
        if (mPreview.bPressed == false) {
            mGuideTxt2.setVisibility(View.VISIBLE);
            mGuideTxt2.setText(getResources().getText(StringResources.make_sure_cover_camera));
            // A lifted finger restarts the frame count, so mCoveredSince is stamped again at the
            // next covered frame.
            validePointNum = 0;
            // a lifted finger breaks the beat series
            mBeatTimes.clear();
            mBeatAmps.clear();
        } else {
            mGuideTxt2.setVisibility(View.INVISIBLE);

            if (validePointNum == 0) {
                mCoveredSince = SystemClock.uptimeMillis();
            }
            validePointNum++;
            // The array is kept as given, and callbackUpdateHeartrate reads its tail.
            mCurve = data;
            // The visualiser starts at the tenth covered frame, the same point at which the
            // readout appears.
            if (validePointNum >= 10) {
                cardioView.updateVisualizer(data);
            }
        }
    }
}
