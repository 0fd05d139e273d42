/*
 * Hosts the BodyWaveFragment given by the layout and sets it up from intent arguments. Finished
 * scores go to BodyWaveSyncCallback, which saves them. When the result screen is off and automatic
 * emotion is on, the fragment's wave string goes through BodyWaveEmoCallback to getEmoData, which
 * posts it as an emotion rating request.
 */
package com.norvelor.Measure;

import android.os.Bundle;
import android.text.TextUtils;

import com.fennonex.cardioface.BodyWaveFragment;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.RequestScheduler;
import com.norvelor.Measure.emotion.EmotionRateRequest;

@ContentView(id = R.layout.activity_fast_measure_2)
public class BodyWaveActivity extends CCSupportNetworkActivity {

	private BodyWaveFragment fragment;
	
	/**
	 * These fields are filled from intent extras under the given keys, and the initial values are
	 * the defaults.
	 */
	@IntentArgs(key = "showResult")
	boolean mbShowRst = true;
	@IntentArgs(key = "getEmoAuto")
	boolean mbGetEmoAuto = false;
	@IntentArgs(key = "title")
	private String mTitle = "";
	
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		// An empty or null title falls back to the default body wave title string.
		if (TextUtils.isEmpty(mTitle)) {
			this.setTitle(getResources().getString(R.string.cc_bodywave_title));
		}
		else {
			this.setTitle(mTitle);
		}
		this.getCCSupportActionBar().setNaviBtn(
				getResources().getString(R.string.cc_cardio_base_yuanli),
				new HeartRateBasedNavClick(this));
		fragment = (BodyWaveFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
		fragment.setShowResult(true);
		fragment.setCb(new BodyWaveSyncCallback(this));
		// This overrides the setShowResult(true) call above, since the last call wins.
		fragment.setShowResult(mbShowRst);
		// An emotion callback is only set when the result screen is hidden and the auto option is
		// on.
		if (!mbShowRst) {
			if (mbGetEmoAuto)
				fragment.setEmoCb(new BodyWaveEmoCallback(this));
		}
	}

	/**
	 * Strips the list brackets, so "[72, 75]" is sent as "72, 75". Any exception is printed and no
	 * request is sent.
	 */
	final void getEmoData(String str) {
		try {
			EmoSaveCallback cb = new EmoSaveCallback(this, this, str);
			String strData = str.replace("[", "").replace("]", "");
			EmotionRateRequest req_post = new EmotionRateRequest(strData, cb);
			RequestScheduler scheduler = new RequestScheduler(this);
			scheduler.sendOperation(req_post);
		}
		catch (Exception x) {
			x.printStackTrace();
		}
	}
	
}
