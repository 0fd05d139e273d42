/*
 * Runs a camera-based measurement inside a fragment and shows an oxygen estimate derived from the
 * measured heart rate. startCardio holds a wake lock, opens the camera, attaches a CameraPreview
 * that calls back through CardioCallback, and starts a one-minute arc animation; stopCardio
 * releases all of this. Curve frames count how long the camera has been covered, and heart rate
 * readings are scaled, corrected, cached and converted with getOxygenByHR before display.
 * finishMeasurement applies the same ten-frame check, then reports and shows the converted value
 * instead of the rate. mCamera, validePointNum and the mHr cache are the state these steps share.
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
 * Oxygen 成像测量
 */
public class OxygenFragment extends G7Fragment implements CardioCallback {
    public final static String IS_FINGER_MODE = "finger_mode";
    private static final String TAG = "Phone_Measure";
    private static final int REQUEST_CODE_PERMISSION_SETTING = 102;
    /**
     * Set true by onPause when it aborts a running measurement, and reset to false when
     * startCardio begins a new one.
     */
    boolean cancelled = false;

    /**
     * Set by a successful open in startCardio and cleared by stopCardio; the other methods test it
     * to tell whether a measurement is running.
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

    /**
     * When false, a completed valid measurement opens no result screen; the check at the start of
     * finishMeasurement opens the failure screen either way.
     */
    private boolean mbShowResult = false;

    public void setMbShowResult(boolean show) {
        mbShowResult = show;
    }

    /**
     * Optional receiver of the score and the oxygen value; reporting is skipped while it is null.
     */
    private ScoreResultListener mCb = null;

    public void setCb(ScoreResultListener cb) {
        this.mCb = cb;
    }

    int curHr = 0;

    /**
     * Keeps the screen on between startCardio and stopCardio.
     */
    private PowerManager.WakeLock mWakeLock = null;
    private long mlStartCheck = 0;
    /**
     * Counts consecutive covered curve frames, reset to 0 on any uncovered frame; 10 gates both
     * display and acceptance.
     */
    private int validePointNum = 0;

    // 心率缓存
    private List<Integer> mHr = new ArrayList<Integer>();

    /**
     * Maps a heart rate to an oxygen percentage in steps, using integer division: below 40 gives
     * 99, 40 to 59 gives 98, 60 gives 98, 72 gives 97, 108 gives 94, 123 gives 93 and 138 gives
     * 92. The two formulas meet at 94 across 108 and 109, and there is no lower bound, so 258
     * gives 84.
     */
    static int getOxygenByHR(int hr) {
        if (hr < 40) {
            return 99;
        }
        if (hr < 60) {
            return 98;
        }

        if (hr <= 108) {
            return 98 - (hr - 60) / 12;
        }

        return 94 - (hr - 108) / 15;
    }

    /**
     * Halves a reading above 100 when at least four readings are cached and the latest is under
     * 65; a cache ending in 60 turns a new 120 into 60.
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
        // Kept so the next preview can receive its inverse through setRunning.
        isRunning = mRunning;
    }


    @Override
    public void callbackUpdateFFTCurve(float[] data, int len) {

    }

    @Override
    public void callbackUpdateFinalHeartrate(int hr) {
        mGuideTxt2.setVisibility(View.VISIBLE);
        mGuideTxt2.setText(getResources().getText(StringResources.had_get_stable_data_go_to_result));
        // Posts OxygenResetRunnable to run 2000 ms after the message is shown, on a Handler bound
        // to the calling thread's looper.
        new Handler().postDelayed(new OxygenResetRunnable(this), 2000);
    }

    private TextView mTimeBack;
    View mCCGuide;
    View mCCWork;

    /**
     * Rounds dp times density to the nearest pixel; at density 3.0, 4.2 dp gives 12.6 + 0.5 =
     * 13.1, so 13.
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
     * Converts the final heart rate to an oxygen value for display, reporting and the result
     * screen; it returns at once when no camera is held.
     */
    public void finishMeasurement(int hr) {
        if (mCamera == null) {
            return;
        }

        // Rejects the measurement when the camera is uncovered or fewer than ten valid frames were
        // seen, opening the failure screen without touching the display or the camera.
        if (mPreview.bPressed == false || validePointNum < 10) {
            Intent intent = new Intent("com.norvelor.measure.heartrate.HeartRateFailedActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }

        // Oxygen uses a two-digit placeholder, where the heart rate screen uses three.
        if (hr == 0) {
            mBpmText.setText("00");
        } else {
            mBpmText.setText(getOxygenByHR(hr) + "");
        }

        stopCardio();

        // The score goes up by 3, and the synced text is the oxygen value, so a rate of 75 is
        // reported as 97.
        if (mCb != null && hr > 0) {
            mCb.addScore(3);
            mCb.syncResult(0, 0, getOxygenByHR(hr) + "");
        }

        if (mbShowResult) {
            if (hr > 0) {
                Intent intent = new Intent("com.norvelor.measure.oxygen.OxygenResultActivity");
                // The "rate" extra carries the oxygen percentage, not the heart rate.
                intent.putExtra("rate", getOxygenByHR(hr));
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
     * Creates the default preferences on first use and returns the cached instance after that.
     */
    protected SharedPreferences getPreference() {
        if (mPreference == null) {
            mPreference = PreferenceManager.getDefaultSharedPreferences(getActivity());
        }
        return mPreference;
    }

    /**
     * Binds the views and listeners; it runs from onViewCreated, before any measurement can start.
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
        mTimeBack.setOnClickListener(new OxygenGuideClickListener(this));
        mGrayColor = getActivity().getResources().getColor(
                ColorRes.activity_bg);
        mRedColor = getActivity().getResources().getColor(
                ColorRes.button_bkg_orange_solid_press);
        // Finger mode is fixed on, which sets both the preview mode and its torch in startCardio.
        initFingerMode(true);
        mViewMask.setOnClickListener(new OxygenStartClickListener(this));

        mGoSetting.setVisibility(View.GONE);
        mGoSetting.setOnClickListener(new SettingClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, so the root gets no container layout parameters.
        return inflater.inflate(LayoutResources.fragment_oxygen, null);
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
     * Restores the idle screen and frees the wake lock and camera; each of those two steps checks
     * for null first.
     */
    final void stopCardio() {
        if (mWakeLock != null) {
            try {
                // If release throws, the field keeps its value and the next stop tries again.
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
                // Frame delivery is cut before the preview stops, and the preview is handed null
                // before the camera is released.
                mCamera.setPreviewCallbackWithBuffer(null);
                mCamera.stopPreview();

                mPreview.setCamera(null);
                mCamera.release();
            } catch (Exception e) {
            }
            // Cleared even after an exception, so the next start opens a fresh camera.
            mCamera = null;
        }
    }

    /**
     * Returns true when the preview is running or a camera is already held, and false when opening
     * the camera or attaching it to the preview fails.
     */
    final boolean startCardio() {
        boolean bSuccess = false;
        if (mCamera == null) {
            // The screen is kept on from here until stopCardio.
            mWakeLock = ((PowerManager) getActivity().getSystemService(
                    Context.POWER_SERVICE)).newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE | PowerManager.FULL_WAKE_LOCK, "Locked");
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

            curHr = 0;
            cancelled = false;
            waveView.startAnim();
            // The preview reports back to this fragment and is placed in the layout before the
            // camera opens.
            mPreview = new CameraPreview(getActivity(), this, mIsFingerMode,
                    mFaceRegion);
            mPreview.setEnableTorch(mIsFingerMode);
            mPreview.setRunning(!isRunning);
            mPreview.setMixMode(false);
            cameraLayout.addView(mPreview);

            try {
                mCamera = android.hardware.Camera.open(cameraId);
                cameraCurrentlyLocked = cameraId;

            } catch (Exception e) {
                return bSuccess;
            }

            if ((mCamera != null) && mPreview.setCamera(mCamera)) {
                mPreview.startPreviewCamera();
                mBpmText.setText("00");

                // A full 360-degree sweep from the top that lasts 60000 ms, with
                // OxygenAnimatorListener receiving its events.
                mArcViewMask.animateNew(-90, 270, 60000L,
                        new OxygenAnimatorListener(this));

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

    @Override
    public void onStart() {
        // onStart runs before onResume, which hides the mask again, so on a normal start the mask
        // ends up hidden.
        super.onStart();
        mViewMask.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only a running measurement is aborted; cancelled records this before stopCardio frees
        // the camera.
        if (mCamera != null) {
            cancelled = true;
            stopCardio();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the guide panel rather than the work panel, then requests a fresh ad with
        // OxygenAdListener attached.
        mViewMask.setVisibility(View.GONE);
        mCCWork.setVisibility(View.INVISIBLE);
        mCCGuide.setVisibility(View.VISIBLE);

        AdView mAdView = (AdView) findViewById(ViewIds.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new OxygenAdListener(this, mAdView));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void callbackUpdateHeartrate(int bpm) {
        // The incoming value is ten times the rate, so 900 becomes 90; it is corrected by
        // getFixedHr and cached.
        curHr = getFixedHr(bpm / 10);
        mHr.add(Integer.valueOf(curHr));

        if (mPreview.bPressed == false) {
            mGuideTxt2.setVisibility(View.VISIBLE);
            mGuideTxt2.setText(getResources().getText(StringResources.make_sure_cover_camera));
        } else {
            mGuideTxt2.setVisibility(View.INVISIBLE);
            // After ten valid frames, a nonzero reading is shown as oxygen: a curHr of 84 shows
            // 96, with no +3 offset, and the wave view gets the raw bpm.
            if (validePointNum >= 10) {
                if (bpm == 0) {
                    mBpmText.setText("00");
                } else {
                    mBpmText.setText(getOxygenByHR(curHr) + "");
                }
                waveView.setFrequency(bpm);
            }
        }
    }

    private ArcView mArcViewHR;
    ArcView mArcViewMask;

    /**
     * Each uncovered frame sets the count back to 0, and only from the tenth consecutive covered
     * frame is the curve drawn.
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
