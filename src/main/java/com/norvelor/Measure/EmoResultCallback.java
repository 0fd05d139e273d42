/*
 * Network callback for the emotion-rate request on BodyWaveResultActivity. When the response has a
 * non-empty main result code, it shows that code's text in mEmoContent with the matching face icon
 * on the left; otherwise it clears the text. In both cases it then records the result as main
 * code, minor code and the activity's heart rate joined by semicolons.
 */
package com.norvelor.Measure;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.Measure.emotion.EmotionRateRequest;
import com.norvelor.Measure.emotion.EmotionRateResponse;

class EmoResultCallback extends ErrorToastCallback {

	final BodyWaveResultActivity activity;
	
	EmoResultCallback(BodyWaveResultActivity activity, Context context) {
		super(context);
		this.activity=activity;
	}

	@Override
	public void operationExecutedSuccess(ApiRequest request,
			OperationResult result) {
		EmotionRateResponse response = (EmotionRateResponse) result.getData();
		if (!TextUtils.isEmpty(response.rc_main)) {
			String s = EmotionRateRequest.getStrBy_rc(activity, response.rc_main);
			activity.mEmoContent.setText(s);
			Drawable d = activity.getResources().getDrawable(activity.getFaceIdByData(response.rc_main));
			// setCompoundDrawables draws nothing unless bounds are set, so the drawable is first
			// sized to its minimum width and height.
			d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
			activity.mEmoContent.setCompoundDrawables(d, null, null, null);//设置左图标
		} else {
			activity.mEmoContent.setText("");
		}
		
		// For example, rc_main "3", rc_minor "5" and mHr 72 are stored as "3;5;72".
		CheckupDataManager.writeDataWithExtra(activity, "emo", response.rc_main + ";" + response.rc_minor + ";" + activity.mHr.toString(), "type:mobile;");
	}

}
