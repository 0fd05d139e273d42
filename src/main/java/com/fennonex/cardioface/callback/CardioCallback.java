/*
 * Implemented by the measuring fragments and handed to CameraPreview, which calls these methods as
 * it measures; each fragment acts on the calls it needs and leaves the others empty.
 */
package com.fennonex.cardioface.callback;

/**
 * What the camera preview reports while it measures. Heart rates are in tenths of a beat per
 * minute, e.g. 724 for 72.4 bpm.
 */
public interface CardioCallback {

	/**
	 * The filtered pulse wave of the last seconds, once per frame; len is the number of samples.
	 */
	public void callbackUpdateRealTimeCurve(float[] data, int len);

	/**
	 * The heart rate from the latest beats, once per beat.
	 */
	public void callbackUpdateHeartrate(int bpm);

	/**
	 * The spectrum of the pulse wave over the heart-rate band; len is the number of bins.
	 */
	public void callbackUpdateFFTCurve(float[] data, int len);

	/**
	 * The heart rate once the readings have settled, reported once per measurement.
	 */
	public void callbackUpdateFinalHeartrate(int hr);

	/**
	 * The fragments store running and pass its negation to setRunning on their next start.
	 */
	public void callbackRunningStatusChanged(boolean running, boolean inMix);
}
