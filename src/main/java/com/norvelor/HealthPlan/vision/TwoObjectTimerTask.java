/*
 * Timer step for the two-object training, reposted every 1000 ms on the activity's timehandler.
 * After the countdown, each tick advances the clock arc and plays the background wave, and the
 * 72nd tick stops the timer and the wave, writes "1" under visionTrain9 and opens the result
 * screen with train_id 9.
 */
package com.norvelor.HealthPlan.vision;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class TwoObjectTimerTask implements Runnable
{

	private final VisionTrainTwoObjectActivity activity;

	TwoObjectTimerTask(VisionTrainTwoObjectActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		try
		{
			activity.mStateTime++;
			// a three-tick countdown runs before the training itself
			if (!activity.mState)
			{
				activity.mGuide.setVisibility(View.VISIBLE);
				int num = 3 - activity.mStateTime;
				activity.mTimeBack.setText("" + num);
				if (activity.mStateTime >= 3)
				{
					activity.mState = true;
					activity.mStateTime = 0;
				}
			} else
			{
				activity.mGuide.setVisibility(View.INVISIBLE);
				activity.mClock.setDegreeFrom(-90);
				// 5 degrees per tick from -90, so tick 72 reaches 270, a full circle after about
				// 72 s.
				activity.mClock.setDegreeTo(activity.mStateTime * 5 - 90);
				activity.mClock.invalidate();
				if (activity.mStateTime >= 72)
				{
					Message message = new Message();
					activity.handlerStop.sendMessage(message);
					activity.mState = false;
					activity.mBkg.stopWave();

					CheckupDataManager.writeData(activity, "visionTrain9", "1");

					activity.finish();

					Intent intent = new Intent(activity, VisionTrainResultActivity.class);
					intent.putExtra("coin_num", 10);
					intent.putExtra("train_type", "vision");
					intent.putExtra("train_id", 9);
					intent.putExtra("train_name", activity.getString(R.string.cc_train_vision_two_object));
					activity.startActivity(intent);
					// Returning skips the repost, which ends the loop.
					return;
				} else
				{
					activity.mBkg.playWave();
				}
			}

		} catch (Exception e)
		{

		}
		// Also reached after a swallowed exception, so a failing tick does not stop the timer.
		activity.timehandler.postDelayed(this, 1000L);
	}
}
