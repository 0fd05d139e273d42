/*
 * Turns camera preview frames into a pulse reading and reports it through a CardioCallback.
 * setCamera configures the camera, and startPreviewCamera queues two frame buffers and starts the
 * preview. Each frame that arrives while measuring goes to measureFrame. It checks that the lens
 * is covered, appends a colour level to the time-ordered sample arrays, filters the whole window,
 * sends the newest 4 s as the live curve and hands the result to findBeats. findBeats derives a
 * rate, a spectrum and, once readings settle, one final rate. Samples and readings are cleared on
 * each start and whenever the lens is uncovered; the final-rate flag is cleared only on start.
 */
package com.fennonex.cardioface.camera.views;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.fennonex.cardioface.callback.CardioCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Shows the camera preview and measures the pulse from its frames (photoplethysmography).
 * <p>
 * Finger mode (back camera, torch on, a fingertip over the lens): each frame gives the mean red
 * level of its middle; blood filling the fingertip at each beat darkens it. Face mode: the mean
 * green level inside the face region, which dims the same way with each beat under the skin.
 * <p>
 * The levels of the last seconds are filtered (a moving average over 1.5 s is taken away, which
 * removes the slow drift, then a 0.2 s average takes out the noise) and turned over so that beats
 * are peaks. A beat is a peak that is the highest within 0.25 s on either side and reaches 30% of
 * the highest peak of the last 3 s; the heart rate is 60 s over the median time between beats.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
	/**
	 * Samples older than this are dropped in addLevel; at 30 frames a second that keeps about 300,
	 * well inside the 1024 slots of mTimes and mLevels.
	 */
	private static final int WINDOW_MS = 10000;
	private static final int CURVE_MS = 4000;
	/**
	 * Half-widths used by average(): each window reaches this far on both sides, so 750 gives the
	 * 1.5 s drift window and 100 the 0.2 s smoothing.
	 */
	private static final int DRIFT_HALF_MS = 750;
	private static final int SMOOTH_HALF_MS = 100;
	private static final int PEAK_HALF_MS = 250;
	/**
	 * Gaps between beats outside 300..1500 ms, that is above 200 or below 40 beats a minute, are
	 * left out of the median.
	 */
	private static final int MIN_BEAT_MS = 300;
	private static final int MAX_BEAT_MS = 1500;
	/**
	 * The reading counts as stable after this long covered, when the last STABLE_READINGS rates lie
	 * within STABLE_SPREAD tenths of a beat per minute.
	 */
	private static final int STABLE_MIN_MS = 15000;
	private static final int STABLE_READINGS = 8;
	/**
	 * 50 tenths is 5 beats a minute: readings from 742 to 792 pass, 742 to 793 do not.
	 */
	private static final int STABLE_SPREAD = 50;

	/**
	 * Whether the lens is covered: in finger mode the middle of the frame is bright and clearly red
	 * (red at least 90 and one and a half times green and blue); in face mode the face region is
	 * neither dark nor burnt out.
	 */
	public boolean bPressed = false;

	private final CardioCallback mCallback;
	private final boolean mFingerMode;
	private final View mFaceRegion;
	private Camera mCamera;
	private boolean mEnableTorch;
	private boolean mRunning;
	private boolean mMixMode;
	/**
	 * True between startPreviewCamera and setCamera(null); frames are measured only while both
	 * this and mRunning hold.
	 */
	private boolean mStarted;
	private int mFrameWidth;
	private int mFrameHeight;

	/**
	 * The first mCount entries of these parallel arrays are valid, oldest first, with times in
	 * uptime milliseconds.
	 */
	private long[] mTimes = new long[1024];
	private float[] mLevels = new float[1024];
	private int mCount = 0;
	private long mCoveredSince;
	/**
	 * Holds the newest beat time already used, so a rate is worked out only when a later beat
	 * appears.
	 */
	private long mLastBeat;
	private List<Integer> mReadings = new ArrayList<Integer>();
	/**
	 * Makes callbackUpdateFinalHeartrate fire at most once per startPreviewCamera; uncovering the
	 * lens does not clear it.
	 */
	private boolean mFinalSent;

	public CameraPreview(Context context, CardioCallback callback, boolean fingerMode, View faceRegion) {
		super(context);
		mCallback = callback;
		mFingerMode = fingerMode;
		mFaceRegion = faceRegion;
		getHolder().addCallback(this);
	}

	public void setEnableTorch(boolean enable) {
		mEnableTorch = enable;
	}

	/**
	 * Whether frames are measured once the preview starts.
	 */
	public void setRunning(boolean running) {
		mRunning = running;
	}

	public void setMixMode(boolean mixMode) {
		mMixMode = mixMode;
	}

	/**
	 * Sets the camera up for measuring (the smallest preview size, NV21 frames, the torch when
	 * asked for and the camera has one); null stops measuring and lets the camera go.
	 *
	 * @return false when the camera refuses the settings
	 */
	public boolean setCamera(Camera camera) {
		if (camera == null) {
			if (mStarted) {
				mStarted = false;
				mCallback.callbackRunningStatusChanged(false, mMixMode);
			}
			mCamera = null;
			return true;
		}
		try {
			Camera.Parameters params = camera.getParameters();
			Camera.Size smallest = null;
			// Picks the size with the fewest pixels, since only a mean colour is needed and small
			// frames keep the per-frame work low.
			for (Camera.Size size : params.getSupportedPreviewSizes()) {
				if (smallest == null || size.width * size.height < smallest.width * smallest.height) {
					smallest = size;
				}
			}
			if (smallest != null) {
				params.setPreviewSize(smallest.width, smallest.height);
			}
			params.setPreviewFormat(ImageFormat.NV21);
			List<String> flashModes = params.getSupportedFlashModes();
			if (mEnableTorch && flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
				params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			}
			// A refusal here or in the getters throws RuntimeException, which becomes false and
			// leaves mCamera unchanged.
			camera.setParameters(params);
			// The preview is shown turned 90 degrees for portrait, and getRegion undoes this turn
			// when mapping the face view onto the frame.
			camera.setDisplayOrientation(90);
			Camera.Size size = camera.getParameters().getPreviewSize();
			mFrameWidth = size.width;
			mFrameHeight = size.height;
		} catch (RuntimeException e) {
			return false;
		}
		mCamera = camera;
		return true;
	}

	public void startPreviewCamera() {
		if (mCamera == null) {
			return;
		}
		mCount = 0;
		mReadings.clear();
		mFinalSent = false;
		// NV21 uses 12 bits per pixel, so for example 176x144 needs 176*144*12/8 = 38016 bytes.
		int bufferSize = mFrameWidth * mFrameHeight * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
		// Two buffers let the camera fill one while the other is being measured; onPreviewFrame
		// hands each one back.
		mCamera.addCallbackBuffer(new byte[bufferSize]);
		mCamera.addCallbackBuffer(new byte[bufferSize]);
		mCamera.setPreviewCallbackWithBuffer(this);
		attachDisplay(getHolder());
		mCamera.startPreview();
		mStarted = true;
		mCallback.callbackRunningStatusChanged(mRunning, mMixMode);
	}

	private void attachDisplay(SurfaceHolder holder) {
		try {
			mCamera.setPreviewDisplay(holder);
		} catch (Exception e) {
			// the surface is not there yet; surfaceCreated attaches it
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (mCamera != null && mStarted) {
			attachDisplay(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// An NV21 frame is width*height*3/2 bytes and measureFrame reads into the chroma plane, so
		// shorter buffers are skipped.
		if (data != null && mRunning && mStarted && data.length >= mFrameWidth * mFrameHeight * 3 / 2) {
			measureFrame(data, SystemClock.uptimeMillis());
		}
		// With buffered callbacks the camera only delivers into queued buffers, so without this
		// frames stop once both buffers are used.
		if (camera != null && data != null) {
			camera.addCallbackBuffer(data);
		}
	}

	private void measureFrame(byte[] nv21, long now) {
		int[] region = getRegion();
		long sumY = 0, sumU = 0, sumV = 0;
		int n = 0;
		int chroma = mFrameWidth * mFrameHeight;
		for (int y = region[1]; y < region[3]; y += 2) {
			for (int x = region[0]; x < region[2]; x += 2) {
				// Each chroma row serves two luma rows, and each V,U byte pair serves two columns.
				// x&~1 is the even byte of the pair, so V is at uv and U at uv+1.
				int uv = chroma + (y / 2) * mFrameWidth + (x & ~1);
				sumY += nv21[y * mFrameWidth + x] & 0xff;
				sumV += nv21[uv] & 0xff;
				sumU += nv21[uv + 1] & 0xff;
				n++;
			}
		}
		if (n == 0) {
			return;
		}
		float meanY = (float) sumY / n;
		float u = (float) sumU / n - 128;
		float v = (float) sumV / n - 128;
		// Full-range BT.601 YUV to RGB applied to the means; because the conversion is linear,
		// this equals averaging the converted pixels.
		float red = meanY + 1.402f * v;
		float green = meanY - 0.344f * u - 0.714f * v;
		float blue = meanY + 1.772f * u;
		if (mFingerMode) {
			bPressed = red >= 90 && red >= 1.5f * green && red >= 1.5f * blue;
		} else {
			bPressed = meanY >= 40 && meanY <= 240;
		}
		// Uncovered: everything is dropped so that stale samples never mix with the next contact,
		// and an empty curve clears the display.
		if (!bPressed) {
			mCount = 0;
			mReadings.clear();
			mCallback.callbackUpdateRealTimeCurve(new float[0], 0);
			return;
		}
		if (mCount == 0) {
			mCoveredSince = now;
			mLastBeat = now;
		}
		// Negated so that the darkening at each beat becomes a rise and beats show as peaks.
		addLevel(now, -(mFingerMode ? red : green));
		float[] pulse = filter();
		int from = mCount;
		while (from > 0 && now - mTimes[from - 1] <= CURVE_MS) {
			from--;
		}
		mCallback.callbackUpdateRealTimeCurve(Arrays.copyOfRange(pulse, from, mCount), mCount - from);
		findBeats(pulse, now);
	}

	/**
	 * The part of the frame measured, {left, top, right, bottom}: the middle half in finger mode,
	 * the face region turned a quarter as the portrait preview shows it in face mode.
	 */
	private int[] getRegion() {
		float left = 0.25f, top = 0.25f, right = 0.75f, bottom = 0.75f;
		if (!mFingerMode && mFaceRegion != null && mFaceRegion.getWidth() > 0 && getWidth() > 0) {
			int[] face = new int[2];
			int[] self = new int[2];
			mFaceRegion.getLocationOnScreen(face);
			getLocationOnScreen(self);
			float fx0 = (float) (face[0] - self[0]) / getWidth();
			float fx1 = (float) (face[0] - self[0] + mFaceRegion.getWidth()) / getWidth();
			float fy0 = (float) (face[1] - self[1]) / getHeight();
			float fy1 = (float) (face[1] - self[1] + mFaceRegion.getHeight()) / getHeight();
			// Example: a face view spanning view x 0.2..0.6 and y 0.1..0.5 becomes frame left 0.1,
			// right 0.5, top 0.4 and bottom 0.8.
			left = fy0;
			right = fy1;
			top = 1 - fx1;
			bottom = 1 - fx0;
		}
		return new int[]{clamp(left, mFrameWidth), clamp(top, mFrameHeight), clamp(right, mFrameWidth),
				clamp(bottom, mFrameHeight)};
	}

	private static int clamp(float fraction, int size) {
		return Math.max(0, Math.min(size, (int) (fraction * size)));
	}

	private void addLevel(long now, float level) {
		int drop = 0;
		while (drop < mCount && now - mTimes[drop] > WINDOW_MS) {
			drop++;
		}
		// The arrays are still full after the age cut, so the oldest sample also goes to make
		// room.
		if (mCount - drop == mTimes.length) {
			drop++;
		}
		if (drop > 0) {
			System.arraycopy(mTimes, drop, mTimes, 0, mCount - drop);
			System.arraycopy(mLevels, drop, mLevels, 0, mCount - drop);
			mCount -= drop;
		}
		mTimes[mCount] = now;
		mLevels[mCount] = level;
		mCount++;
	}

	private float[] filter() {
		float[] detrended = new float[mCount];
		for (int i = 0; i < mCount; i++) {
			detrended[i] = mLevels[i] - average(mLevels, i, DRIFT_HALF_MS);
		}
		float[] pulse = new float[mCount];
		for (int i = 0; i < mCount; i++) {
			pulse[i] = average(detrended, i, SMOOTH_HALF_MS);
		}
		return pulse;
	}

	/**
	 * The mean of the values within halfMs of sample i.
	 */
	private float average(float[] values, int i, int halfMs) {
		float sum = 0;
		int n = 0;
		// Sample i itself is always counted, so n is never zero.
		for (int j = i; j >= 0 && mTimes[i] - mTimes[j] <= halfMs; j--) {
			sum += values[j];
			n++;
		}
		for (int j = i + 1; j < mCount && mTimes[j] - mTimes[i] <= halfMs; j++) {
			sum += values[j];
			n++;
		}
		return sum / n;
	}

	private void findBeats(float[] pulse, long now) {
		float highest = 0;
		for (int i = 0; i < mCount; i++) {
			if (now - mTimes[i] <= 3000) {
				highest = Math.max(highest, pulse[i]);
			}
		}
		List<Long> beats = new ArrayList<Long>();
		// Only samples at least PEAK_HALF_MS old are tested, so the window after them is complete
		// before a peak is declared.
		for (int i = 0; i < mCount && mTimes[i] + PEAK_HALF_MS <= now; i++) {
			if (pulse[i] <= 0 || pulse[i] < 0.3f * highest) {
				continue;
			}
			boolean peak = true;
			for (int j = i - 1; j >= 0 && mTimes[i] - mTimes[j] <= PEAK_HALF_MS && peak; j--) {
				// A peak must be strictly higher than earlier neighbours but only not lower than
				// later ones, so a flat top counts once, at its first sample.
				peak = pulse[j] < pulse[i];
			}
			for (int j = i + 1; j < mCount && mTimes[j] - mTimes[i] <= PEAK_HALF_MS && peak; j++) {
				peak = pulse[j] <= pulse[i];
			}
			if (peak) {
				beats.add(mTimes[i]);
			}
		}
		// No beat newer than the last one used means no rate this frame, so rates come once per
		// detected beat.
		if (beats.isEmpty() || beats.get(beats.size() - 1) <= mLastBeat) {
			return;
		}
		mLastBeat = beats.get(beats.size() - 1);
		List<Long> intervals = new ArrayList<Long>();
		for (int i = 1; i < beats.size(); i++) {
			long interval = beats.get(i) - beats.get(i - 1);
			if (interval >= MIN_BEAT_MS && interval <= MAX_BEAT_MS) {
				intervals.add(interval);
			}
		}
		// At least three valid gaps, meaning four beats, are needed before a rate is given.
		if (intervals.size() < 3) {
			return;
		}
		Collections.sort(intervals);
		// Takes the upper median, then converts to tenths of a beat per minute: gaps 780, 800,
		// 810, 820 give 810 ms, and 600000/810 = 740.7 is sent as 741.
		int rate = Math.round(600000f / intervals.get(intervals.size() / 2));
		mCallback.callbackUpdateHeartrate(rate);
		float[] spectrum = spectrum(pulse);
		mCallback.callbackUpdateFFTCurve(spectrum, spectrum.length);
		mReadings.add(rate);
		if (!mFinalSent && now - mCoveredSince >= STABLE_MIN_MS && mReadings.size() >= STABLE_READINGS) {
			List<Integer> last = mReadings.subList(mReadings.size() - STABLE_READINGS, mReadings.size());
			int min = Integer.MAX_VALUE, max = 0, sum = 0;
			for (int r : last) {
				min = Math.min(min, r);
				max = Math.max(max, r);
				sum += r;
			}
			if (max - min <= STABLE_SPREAD) {
				mFinalSent = true;
				mCallback.callbackUpdateFinalHeartrate(sum / STABLE_READINGS);
			}
		}
	}

	/**
	 * The strength of the pulse wave at each frequency from 0.7 Hz to 3.5 Hz (42 to 210 beats a
	 * minute) in 0.05 Hz steps, a Fourier sum over the samples at the times they were taken.
	 */
	private float[] spectrum(float[] pulse) {
		float[] bins = new float[57];
		for (int k = 0; k < bins.length; k++) {
			// Angular frequency in radians per millisecond, to match mTimes; k = 56 gives 0.7 +
			// 2.8 = 3.5 Hz.
			double w = 2 * Math.PI * (0.7 + 0.05 * k) / 1000;
			double re = 0, im = 0;
			for (int i = 0; i < mCount; i++) {
				re += pulse[i] * Math.cos(w * mTimes[i]);
				im -= pulse[i] * Math.sin(w * mTimes[i]);
			}
			bins[k] = (float) Math.sqrt(re * re + im * im) / mCount;
		}
		return bins;
	}
}
