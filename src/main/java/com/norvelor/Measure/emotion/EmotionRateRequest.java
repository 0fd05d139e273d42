/*
 * Sends the heart-rate series as a URL-encoded GET parameter and has the JSON answer parsed into
 * an EmotionRateResponse. getStrBy_rc turns a returned main code into its label.
 */
package com.norvelor.Measure.emotion;

import android.content.Context;

import com.norvelor.G7Annotation.Json.JSONableObject;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.request.GetRequest;

import java.net.URLEncoder;

/**
 * Asks the server for the emotion of a heart-rate series (comma separated bpm values); the answer
 * is a main code "-2".."2" (a minus sign means a negative mood) and a minor code "-1".."2".
 */
public class EmotionRateRequest extends GetRequest {
	private String mHr;

	public EmotionRateRequest(String hr, OperationCallback callback) {
		super(callback);
		mHr = hr;
	}

	@Override
	public String buildUrlQuery() {
		return "http://www.healthapp.example/api/do_sub4.php?Action=emotionRate&hr=" + URLEncoder.encode(mHr);
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new EmotionRateResponse();
	}

	/**
	 * The label of a main code; an unknown code gives "".
	 */
	public static String getStrBy_rc(Context context, String rc) {
		String[] labels = context.getResources().getStringArray(R.array.cc_emo_rc_labels);
		try {
			// Adding 2 maps codes -2..2 onto positions 0..4 of the label array, so "-1" gives
			// position 1. A null or non-numeric code throws, is caught, and ends in the empty
			// label.
			int index = Integer.parseInt(rc.trim()) + 2;
			if (index >= 0 && index < labels.length) {
				return labels[index];
			}
		} catch (Exception e) {
		}
		return "";
	}
}
