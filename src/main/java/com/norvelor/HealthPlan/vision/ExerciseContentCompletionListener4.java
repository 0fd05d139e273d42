/*
 * When a content clip ends, releases the activity's media player, nulls the reference, then calls
 * the activity's playContent to continue playback.
 */
package com.norvelor.HealthPlan.vision;

import android.media.MediaPlayer;

class ExerciseContentCompletionListener4 implements
		MediaPlayer.OnCompletionListener {

	final VisionTrainExericeActivity activity;
	
	ExerciseContentCompletionListener4(VisionTrainExericeActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.mediaPlayer.release();
		activity.mediaPlayer = null;
		activity.playContent();
	}

}
