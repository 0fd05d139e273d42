/*
 * Network callback that saves an emotion-rate result for BodyWaveActivity as main code, minor code
 * and the supplied extra joined by semicolons, for example "3;5;72" with extra "72". When the
 * activity's mbGetEmoAuto flag is set, it then finishes the activity.
 */
package com.norvelor.Measure;

import android.content.Context;

import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.Measure.emotion.EmotionRateResponse;

class EmoSaveCallback extends ErrorToastCallback {

	final BodyWaveActivity activity;
	final String extra;
	
	EmoSaveCallback(BodyWaveActivity activity, Context context, String extra) {
		super(context);
		this.activity=activity;
		this.extra=extra;
	}

	@Override
	public void operationExecutedSuccess(ApiRequest request,
			OperationResult result) {
		EmotionRateResponse response = (EmotionRateResponse) result.getData();
		CheckupDataManager.writeDataWithExtra(activity.getApplicationContext(), "emo", response.rc_main + ";" + response.rc_minor + ";" + extra, "type:mobile;");
		if (activity.mbGetEmoAuto)
		{
			activity.finish();
		}
	}

	/**
	 * Empty override: failures are dropped without calling the superclass handler.
	 */
	@Override
	public void operationExecutedFailed(ApiRequest request, Exception ex) {
	}


}
