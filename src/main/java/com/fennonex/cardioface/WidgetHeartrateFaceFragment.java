/*
 * Runs a 30-second camera heart-rate measurement and turns the result into a score. initView wires
 * up the start view and the key options. startCardio attaches a CameraPreview, which reports
 * through the CardioCallback methods, opens a camera and starts the timer. callbackUpdateHeartrate
 * keeps the latest raw rate in curHr. finishMeasurement converts a rate into a score, reports it
 * to the ScoreResultListener and may open a result screen. stopCardio releases the camera; it runs
 * on finish, on pause, and from callers after a failed start.
 */
package com.fennonex.cardioface;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennonex.cardioface.callback.CardioCallback;
import com.fennonex.cardioface.camera.views.CameraPreview;
import com.fennonex.cardioface.camera.views.CardioView;
import com.fennonex.cardioface.camera.views.HeartWaveView;
import com.norvelor.G7Annotation.Fragment.G7Fragment;

import java.util.ArrayList;

public class WidgetHeartrateFaceFragment extends G7Fragment implements CardioCallback {


    /**
     * startCardio clears cancelled and stopCardio sets it. mbShowResult decides whether a nonzero
     * score opens the result screen.
     */
    private boolean cancelled = false, mbShowResult = false;
    /**
     * A non-null camera marks a measurement in progress. While it is set, startCardio returns true
     * without restarting, and only then does finishMeasurement act.
     */
    private Camera mCamera;
    private CameraPreview mPreview;
    private FrameLayout resultLayout;
    private TextView mBpmText;
    // true，is finger mode，else is face mode
    private boolean mIsFingerMode;

    public static final String IS_FINGER_MODE = "finger_mode";
    private static final String KEY_FINGER_GUIDE = "finger_guide";
    private static final String KEY_FACE_GUIDE = "face_guide";
    private static final String TAG = "CardioFace";


    private int mNumberOfCameras;
    /**
     * Holds the index of the camera that was opened. It is recorded only after Camera.open
     * succeeds.
     */
    private int cameraCurrentlyLocked;


    private FrameLayout cameraLayout;
    private HeartWaveView waveView;
    private CardioView cardioView;
    private TextView mModeTipsView;
    View mRootView;
    View mArcView;
    View startView;

    private View mFaceRegion;

    ViewGroup mKeyGroup;
    private View mScrollViewContent;

    /**
     * This listener gets addScore and syncResult when a measurement finishes. If it is null,
     * nothing is reported.
     */
    public void setCb(ScoreResultListener cb) {
        mCb = cb;
    }

    private ScoreResultListener mCb = null;

    /**
     * Holds the latest raw rate from the preview. It is reset to 0 both at start and in
     * finishMeasurement.
     */
    int curHr = 0;

    /**
     * Values 0 to 3 pick a base score of 90, 80, 70 or 60. Any other value, including the initial
     * -1, gives a base of 0.
     */
    int mAnswerID = -1;
    /**
     * Each displayed rate, the raw value divided by 10, is appended here as an Integer.
     */
    private ArrayList mHeartRateArray = new ArrayList();

    private int mScore = 0;

    public void setMbShowResult(boolean mbShowResult) {
        this.mbShowResult = mbShowResult;
    }

    /**
     * Sets the measuring mode and counts the cameras
     */
    private void initFingerMode(boolean isRespirationMode) {
        this.mIsFingerMode = isRespirationMode;
        mNumberOfCameras = Camera.getNumberOfCameras();
    }

    /**
     * Starts measuring: adds the camera preview, opens the camera and starts the 30s timer.
     * Returns false if the camera could not be opened or attached.
     */
    final boolean startCardio() {
        // When a camera is already open, every step below is skipped.
        if (mCamera == null) {
            // 获取相机的数量
            int facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
            mNumberOfCameras = Camera.getNumberOfCameras();
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            // The loop stops at the first front-facing camera. If there is none, facing keeps its
            // initial value.
            for (int i = 0; i < mNumberOfCameras; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    facing = i;
                    break;
                }
            }

            // In face mode the second guide picture is shown and brought above its siblings.
            if (!mIsFingerMode) {
                findViewById(ViewIds.cardio_iv_guide_pic_2).setVisibility(View.VISIBLE);
                findViewById(ViewIds.cardio_iv_guide_pic_2).bringToFront();
            }
            curHr = 0;
            cancelled = false;
            waveView.startAnim();
            // ValueAnimator needs Honeycomb or later, so older platforms use a delayed Handler
            // post of the same length.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
                new Handler().postDelayed(new HeartrateCallbackRunnable(this), CALCULATION_DURATION);
            else {
                // The animator counts from 0 to the root view's width over CALCULATION_DURATION,
                // and each step goes to ArcWidthAnimatorListener.
                mAnimator = ValueAnimator.ofInt(0, mRootView.getWidth());
                mAnimator.addUpdateListener(new ArcWidthAnimatorListener(this));
                mAnimator.setDuration(CALCULATION_DURATION);
                mAnimator.start();

            }

            // Create our Preview view and add it to the camera layout.
            mPreview = new CameraPreview(getActivity(), this, mIsFingerMode, mFaceRegion);
            mPreview.setEnableTorch(mIsFingerMode);
            // The preview gets the negation of the last running status that
            // callbackRunningStatusChanged stored.
            mPreview.setRunning(!isRunning);
            mPreview.setMixMode(false);

            // The preview is added and the timer started before the camera opens. On a false
            // return, both stay until stopCardio removes and cancels them.
            cameraLayout.addView(mPreview);

            try {
                // Camera.open throws when the camera is busy or access is denied. In that case
                // mCamera stays null and false is returned.
                mCamera = Camera.open(facing);
                cameraCurrentlyLocked = facing;
            } catch (Exception e) {
                return false;
            }

            if (mCamera != null && mPreview.setCamera(mCamera)) {
                mPreview.startPreviewCamera();
                mBpmText.setText("0");
                if (mIsFingerMode) {
                    mModeTipsView.setText(getResources().getText(StringResources.message_finger));
                } else {
                    mModeTipsView.setText(getResources().getText(StringResources.message_face));
                }
                return true;
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Stops measuring and releases the camera
     */
    final void stopCardio() {

        cameraLayout.removeView(mPreview);
        waveView.stopAnim();
        cancelled = true;
        if (mAnimator != null) {
            mAnimator.cancel();
        }

        if (mCamera != null) {
            try {
                mCamera.setPreviewCallbackWithBuffer(null);
                mCamera.stopPreview();
                mPreview.setCamera(null);
                mCamera.release();
            } catch (Exception e) {

            }
            mCamera = null;
        }
    }

    @Override
    public void callbackUpdateHeartrate(int realTimeHR) {

        curHr = realTimeHR;

        // The displayed value is the raw rate divided by 10 and truncated. For example, 725 shows
        // as 72, while the wave view gets the full 725.
        int currentHR = (int) (realTimeHR / 10);
        mBpmText.setText("" + currentHR);
        waveView.setFrequency(realTimeHR);
        mModeTipsView.setText(getResources().getString(StringResources.getting_data));
        mHeartRateArray.add(currentHR);
    }


    @Override
    public void callbackUpdateRealTimeCurve(float[] yData, int currentHeartrate) {

        cardioView.updateVisualizer(yData);

    }


    @Override
    public void callbackUpdateFinalHeartrate(int finalHeartRate) {
    }

    /**
     * Does nothing unless the fragment is attached and a camera is open. stopCardio clears
     * mCamera, so a second call after finishing or pausing has no effect.
     */
    public void finishMeasurement(int finalHeartRate) {
        // The fragment may already be detached when the timer fires, and a measurement that was
        // stopped (left, or already reported: the arc can hit full width on two frames) reports
        // nothing more.
        if (getActivity() != null && mCamera != null) {
            curHr = 0;
            mBpmText.setText("" + (int) (finalHeartRate / 10));
            // The camera is released before scoring, which also blocks any repeat call.
            stopCardio();
            if (mAnswerID == 0) {
                mScore = 90;
            } else if (mAnswerID == 1) {
                mScore = 80;
            } else if (mAnswerID == 2) {
                mScore = 70;
            } else if (mAnswerID == 3) {
                mScore = 60;
            } else {
                mScore = 0;
            }
            // Heart rate adjusts the base score. With a base of 80 and a raw 1000, the rate is 100
            // and the score is 80 - 10 = 70. With a raw 750, the rate is 75 and the score is 80 +
            // 15 = 95, compressed to (95 - 90) / 4 + 90 = 91. Rates of 50 or below leave the base
            // unchanged.
            finalHeartRate = (int) (finalHeartRate / 10);
            if (finalHeartRate > 90) {
                mScore = mScore - (finalHeartRate - 90);
            } else if (finalHeartRate > 50) {
                mScore = mScore + (90 - finalHeartRate);

                if (mScore > 90) {
                    mScore = (mScore - 90) / 4 + 90;
                }
            }
            // The listener gets a fixed addScore(3) and then the score as a string.
            if (mCb != null) {
                mCb.addScore(3);
                mCb.syncResult(0, 0, "" + mScore);
            }
            // A score of exactly 0 shows the failure tip. Any other score opens the result
            // activity by action string only when mbShowResult is set.
            if (mScore == 0) {
                mModeTipsView.setText(getResources().getString(StringResources.kanya_failed));
            } else {
                if (mbShowResult) {
                    Intent intent = new Intent("com.norvelor.measure.xinli.XinliKangyaResultActivity");
                    intent.putExtra("value", mScore);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
            // The start view is enabled again whichever branch ran.
            startView.setEnabled(true);
        }
    }

    @Override
    public void callbackUpdateFFTCurve(float[] barHeight, int currentHeartrate) {

    }

    @Override
    public void callbackRunningStatusChanged(boolean isRunning, boolean OverallIsRunning) {
        // The stored value is read only by startCardio, when it configures the next preview.
        this.isRunning = isRunning;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing releases the camera, so a timer that fires later finds mCamera null and reports
        // nothing.
        stopCardio();
        startView.setEnabled(true);
    }


    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mRootView = rootView;
        mModeTipsView = (TextView) findViewById(ViewIds.cardio_tv_mode_tips);
        mBpmText = (TextView) findViewById(ViewIds.bmp_info);
        mFaceRegion = findViewById(ViewIds.face_region);
        cameraLayout = (FrameLayout) findViewById(ViewIds.camera_layout_area);
        waveView = (HeartWaveView) findViewById(ViewIds.cardio_wave);

        cardioView = (CardioView) findViewById(ViewIds.cardio_wave2);
        mArcView = findViewById(ViewIds.face_process_bar);
        mScrollViewContent = findViewById(ViewIds.scroll_height_content);
        // initFingerMode(false) puts the fragment in face mode: no torch and the face tip text.
        initFingerMode(false);
        startView = findViewById(ViewIds.yalizhishu_show_result);
        startView.setOnClickListener(new StartButtonClickListener(this));

        mKeyGroup = (ViewGroup) findViewById(ViewIds.yalizhishu_keylist);


        // Every child of the key group shares one click listener.
        for (int i = 0; i < mKeyGroup.getChildCount(); i++) {
            mKeyGroup.getChildAt(i).setOnClickListener(keyClickListener);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated with no parent, so its root's layout parameters are not resolved
        // against the container.
        return inflater.inflate(LayoutResources.fragment_heart_rate_face_widget, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        view.invalidate();
    }


    /**
     * The 30-second length is used by both the animator and the delayed Handler post.
     */
    private final static int CALCULATION_DURATION = 30000;// 30s


    private ValueAnimator mAnimator = null;

    private boolean isRunning = false;

    /**
     * The field initializer runs when the fragment is constructed, before initView assigns this
     * listener to the keys.
     */
    private View.OnClickListener keyClickListener = new KeyOptionClickListener(this);

}
