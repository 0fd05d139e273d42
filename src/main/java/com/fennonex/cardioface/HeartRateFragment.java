/*
 * Runs a camera-based heart rate measurement inside a fragment. startCardio holds a wake lock,
 * opens the camera, attaches a CameraPreview that reports back through the CardioCallback methods,
 * and starts a 60-second arc animation; stopCardio undoes all of this and restores the idle
 * screen. Curve frames count how long the camera has been covered, and heart rate readings are
 * scaled, corrected, cached and shown once ten such frames have arrived. finishMeasurement checks
 * the same conditions, then reports the score and rate to the listener and opens a result or
 * failure screen. mCamera, validePointNum and the mHr cache are the state these steps share.
 */
package com.fennonex.cardioface;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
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
 * 心率测量
 */
public class HeartRateFragment extends G7Fragment implements CardioCallback {
    public final static String IS_FINGER_MODE = "finger_mode";
    private static final String TAG = "Phone_Measure";
    private static final int REQUEST_CODE_PERMISSION_SETTING = 102;
    /**
     * Set true by onPause when it stops a running measurement, and reset to false by startCardio
     * at each new start.
     */
    boolean cancelled = false;

    /**
     * Set by a successful Camera.open in startCardio and cleared by stopCardio; startCardio,
     * finishMeasurement and onPause test it to tell whether a measurement is in progress.
     */
    private Camera mCamera;
    private TextView mBpmText;
    private View mFaceRegion;
    private HeartWaveView waveView;
    private CardioView cardioView;
    private CameraPreview mPreview;
    private FrameLayout cameraLayout;
    private int cameraCurrentlyLocked;
    private boolean mIsFingerMode;
    private int mNumberOfCameras;
    private SharedPreferences mPreference;
    private View mHeartView;
    private View mResultView;
    private View mWaveView;
    private boolean mbShowResult = false;
    /**
     * Latest rate after scaling and correction, plus 3 once it has been shown on screen.
     */
    int curHr = 0;
    /**
     * Optional receiver of the score and result; finishMeasurement skips reporting while it is
     * null.
     */
    private ScoreResultListener mCb = null;

    /**
     * When false, a completed valid measurement only updates the screen and the listener, and no
     * result screen is opened.
     */
    public void setMbShowResult(boolean show) {
        mbShowResult = show;
    }

    public void setCb(ScoreResultListener cb) {
        this.mCb = cb;
    }

    /**
     * Held from startCardio until stopCardio, so the screen stays on for the whole measurement.
     */
    private PowerManager.WakeLock mWakeLock = null;
    private long mlStartCheck = 0;
    /**
     * Counts consecutive curve frames received while the preview reports the camera covered; it
     * drops to 0 whenever it is uncovered, and 10 is the threshold both for showing data and for
     * accepting a result.
     */
    private int validePointNum = 0;

    // 心率缓存
    private List<Integer> mHr = new ArrayList<Integer>();

    /**
     * Treats a reading above 100 as a doubled rate when at least four readings are cached and the
     * latest cached one is under 65. For example, a cache ending in 62 followed by a new 124 gives
     * 62, while 124 after a cached 70 is kept as it is.
     */
    private int getFixedHr(int hr) {
        if (mHr.size() >= 4 && hr > 100) {
            if (mHr.get(mHr.size() - 1) < 65) {
                hr /= 2;
            }
        }
        return hr;
    }


    private boolean isRunning = false;

    @Override
    public void callbackRunningStatusChanged(boolean mRunning, boolean mInMix) {
        // Stored so that startCardio can pass the inverse to the next preview through setRunning.
        isRunning = mRunning;
    }


    @Override
    public void callbackUpdateFFTCurve(float[] data, int len) {

    }

    /**
     * Shows the stable-data message, then runs HeartRateResetRunnable 2000 ms later; new Handler()
     * binds to the calling thread's looper, so this must run on a looper thread such as the main
     * thread.
     */
    @Override
    public void callbackUpdateFinalHeartrate(int hr) {
        mGuideTxt2.setVisibility(View.VISIBLE);
        mGuideTxt2.setText(getResources().getText(StringResources.had_get_stable_data_go_to_result));
        new Handler().postDelayed(new HeartRateResetRunnable(this), 2000);
    }

    private TextView mTimeBack;
    View mCCGuide;
    View mCCWork;

    /**
     * Converts dp to pixels and rounds to nearest by adding 0.5 before truncation; at density 1.5,
     * 10.5 dp gives 15.75 + 0.5 = 16.25, so 16.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    View mViewMask;
    TextView mGuideTxt;
    TextView mGuideTxt2;

    private int mRedColor;
    private int mGrayColor;
    View mGoSetting;

    /**
     * Ends a measurement with the given rate; it does nothing when no camera is held, so a call
     * after stopCardio or onPause is ignored.
     */
    public void finishMeasurement(int hr) {
        if (mCamera == null) {
            return;
        }

        // A result counts only if the camera is still covered and at least ten valid curve frames
        // have arrived; otherwise the failure screen opens and the method returns before the text
        // or the camera are touched.
        if (mPreview.bPressed == false || validePointNum < 10) {
            Intent intent = new Intent("com.norvelor.measure.heartrate.HeartRateFailedActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }

        if (hr == 0) {
            mBpmText.setText("000");
        } else {
            mBpmText.setText(hr + "");
        }

        // The text is written before stopping, so the final value stays on screen in the red color
        // that stopCardio applies.
        stopCardio();

        if (mCb != null && hr > 0) {
            // Every accepted measurement adds 3 to the score and syncs the heart rate as text.
            mCb.addScore(3);
            mCb.syncResult(0, 0, hr + "");
        }

        // A rate of 0 that reaches this point goes to the failure screen, but only when result
        // screens are enabled.
        if (mbShowResult) {
            if (hr > 0) {
                Intent intent = new Intent("com.norvelor.measure.heartrate.HeartrateResultActivity");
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

    /**
     * Fetches the default shared preferences on the first call and reuses them on every later
     * call.
     */
    protected SharedPreferences getPreference() {
        if (mPreference == null) {
            mPreference = PreferenceManager.getDefaultSharedPreferences(getActivity());
        }
        return mPreference;
    }

    /**
     * Called from onViewCreated; binds the views and wires the listeners, so the fields used by
     * startCardio, stopCardio and the callbacks are set from here on.
     */
    @Override
    protected void initView(View root) {
        super.initView(root);

        mBpmText = (TextView) findViewById(ViewIds.bmp_info);
        mFaceRegion = findViewById(ViewIds.face_region);
        cameraLayout = (FrameLayout) findViewById(ViewIds.camera_layout_area);
        waveView = (HeartWaveView) findViewById(ViewIds.cardio_wave);
        cardioView = (CardioView) findViewById(ViewIds.cardio_wave2);
        mViewMask = findViewById(ViewIds.phoneMeasureMask);
        mWaveView = findViewById(ViewIds.cardio_wave_view);
        mArcViewHR = (ArcView) findViewById(ViewIds.arcview_hr);
        mArcViewMask = (ArcView) findViewById(ViewIds.arcview_hr_mask);
        mGuideTxt = (TextView) findViewById(ViewIds.guide_info);
        mGuideTxt2 = (TextView) findViewById(ViewIds.guide_info2);
        mCCGuide = findViewById(ViewIds.cc_guide);
        mCCWork = findViewById(ViewIds.cc_work);
        mTimeBack = (TextView) findViewById(ViewIds.cc_time_dao);
        mGoSetting = findViewById(ViewIds.cc_go_to_setting);
        mTimeBack.setOnClickListener(new HeartRateCameraClickListener(this));
        mGrayColor = getActivity().getResources().getColor(ColorRes.activity_bg);
        mRedColor = getActivity().getResources().getColor(ColorRes.button_bkg_orange_solid_press);
        // Finger mode is always on here, and startCardio passes it to the preview as both its mode
        // and its torch setting.
        initFingerMode(true);
        mViewMask.setOnClickListener(new HeartRateStartClickListener(this));

        // The settings link starts hidden, with its listener already attached for when it is
        // shown.
        mGoSetting.setVisibility(View.GONE);
        mGoSetting.setOnClickListener(new SettingClickListener2(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with a null parent means the root view gets no layout parameters from a
        // container.
        return inflater.inflate(LayoutResources.fragment_heart_rate, null);
    }

    private void initFingerMode(boolean fingerMode) {
        mIsFingerMode = fingerMode;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);

        view.invalidate();
    }

    /**
     * Tears down a measurement and restores the idle screen; the wake lock and camera steps each
     * check for null, so a call with nothing running is harmless for them.
     */
    final void stopCardio() {
        if (mWakeLock != null) {
            try {
                // The field is cleared only after a successful release, so a release that throws
                // is tried again on the next stop.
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
                // The buffered preview callback is cleared before the preview stops, so no more
                // frames reach it, and the preview is handed null before the camera is released.
                mCamera.setPreviewCallbackWithBuffer(null);
                mCamera.stopPreview();

                mPreview.setCamera(null);
                mCamera.release();
            } catch (Exception e) {
            }
            // Cleared even when a step above threw, so the next startCardio opens the camera
            // afresh.
            mCamera = null;
        }
    }


    /**
     * Starts a measurement and returns whether the preview is running; when a camera is already
     * held, it changes nothing and returns true.
     */
    final boolean startCardio() {
        boolean bSuccess = false;
        if (mCamera == null) {
            // The wake lock is acquired first, so the screen stays on while the camera starts.
            mWakeLock = ((PowerManager) getActivity().getSystemService(Context.POWER_SERVICE))
                    .newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE | PowerManager.FULL_WAKE_LOCK, "Locked");
            mWakeLock.acquire();

            mBpmText.setTextColor(mGrayColor);

            int cameraId = 0;
            mNumberOfCameras = Camera.getNumberOfCameras();

            CameraInfo cameraInfo = new CameraInfo();
            for (int i = 0; i < mNumberOfCameras; i++) {
                Camera.getCameraInfo(i, cameraInfo);

                if (cameraInfo.facing == CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = 0;
                    break;
                }
            }

            // curHr and cancelled are reset before the new preview is built.
            curHr = 0;
            cancelled = false;
            waveView.startAnim();
            // The preview gets this fragment as its CardioCallback and is added to the layout
            // before the camera opens.
            mPreview = new CameraPreview(getActivity(), this, mIsFingerMode, mFaceRegion);
            mPreview.setEnableTorch(mIsFingerMode);
            mPreview.setRunning(!isRunning);
            mPreview.setMixMode(false);
            cameraLayout.addView(mPreview);

            try {
                // If opening throws, the method returns false at once.
                mCamera = android.hardware.Camera.open(cameraId);
                cameraCurrentlyLocked = cameraId;

            } catch (Exception e) {
                return bSuccess;
            }

            if ((mCamera != null) && mPreview.setCamera(mCamera)) {
                mPreview.startPreviewCamera();
                mBpmText.setText("000");

                // The sweep from -90 to 270 covers 360 degrees starting at the top, over 60000 ms,
                // which is one minute; HeartRateAnimatorListener receives its events.
                mArcViewMask.animateNew(-90, 270, 60000L, new HeartRateAnimatorListener(this));

                mGuideTxt.setText(getResources().getText(StringResources.getting_data));
                mGuideTxt2.setVisibility(View.VISIBLE);
                mGuideTxt2.setText(getResources().getText(StringResources.message_finger));
                bSuccess = true;

            } else {
                bSuccess = false;
            }
        } else {
            bSuccess = true;
        }
        return bSuccess;
    }

    /**
     * Leaving the screen aborts a running measurement: cancelled marks it, and stopCardio releases
     * the camera and wake lock, so a later finishMeasurement returns early.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mCamera != null) {
            cancelled = true;
            stopCardio();
        }
    }

    /**
     * Each return to the foreground shows the guide panel instead of the work panel and requests a
     * new ad, with HeartRateAdListener attached after loading has begun.
     */
    @Override
    public void onResume() {
        super.onResume();
        mViewMask.setVisibility(View.GONE);
        mCCWork.setVisibility(View.INVISIBLE);
        mCCGuide.setVisibility(View.VISIBLE);

        AdView mAdView = (AdView) findViewById(ViewIds.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new HeartRateAdListener(this, mAdView));
    }

    @Override
    public void callbackUpdateHeartrate(int bpm) {
        // Readings arrive scaled by ten, so 725 becomes 72; the value then goes through getFixedHr
        // and is cached before the +3 offset, so the cache holds values without it.
        curHr = getFixedHr(bpm / 10);
        mHr.add(Integer.valueOf(curHr));

        if (mPreview.bPressed == false) {
            mGuideTxt2.setVisibility(View.VISIBLE);
            mGuideTxt2.setText(getResources().getText(StringResources.make_sure_cover_camera));
        } else {
            mGuideTxt2.setVisibility(View.INVISIBLE);
            // Nothing is shown until ten valid curve frames have arrived, and the wave view gets
            // the raw unscaled bpm.
            if (validePointNum >= 10) {
                if (bpm == 0) {
                    mBpmText.setText("000");
                } else {
                    curHr += 3;  // 校准动态心率
                    mBpmText.setText(curHr + "");
                }
                waveView.setFrequency(bpm);
            }
        }
    }

    private ArcView mArcViewHR;
    ArcView mArcViewMask;

    /**
     * Lifting the finger resets the frame count to 0, so ten new covered frames are needed before
     * the curve is drawn again and before finishMeasurement accepts a result.
     */
    @Override
    public void callbackUpdateRealTimeCurve(float[] data, int len) {
        if (mPreview.bPressed == false) {
            mGuideTxt2.setVisibility(View.VISIBLE);
            mGuideTxt2.setText(getResources().getText(StringResources.make_sure_cover_camera));
            validePointNum = 0;
        } else {
            mGuideTxt2.setVisibility(View.INVISIBLE);

            validePointNum++;
            if (validePointNum >= 10) {
                cardioView.updateVisualizer(data);
            }
        }
    }
}
