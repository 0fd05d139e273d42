/*
 * Timer step for the Zayan training, reposted every 1000 ms on the activity's timehandler. After
 * the countdown, each tick advances the clock arc and may start the show animation on the ball
 * cover, and the 90th tick stops the timer, writes "1" under visionTrain8 and opens the result
 * screen with train_id 8.
 */
package com.norvelor.HealthPlan.vision;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

import java.util.Random;

class ZayanTimerTask implements Runnable
{

	private final VisionTrainZayanActivity activity;

	ZayanTimerTask(VisionTrainZayanActivity activity)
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
				// 4 degrees per tick from -90, so tick 90 reaches 270, a full circle after about
				// 90 s.
				activity.mClock.setDegreeTo(activity.mStateTime * 4 - 90);
				activity.mClock.invalidate();
				if (activity.mStateTime >= 90)
				{
					Message message = new Message();
					activity.handlerStop.sendMessage(message);
					activity.mState = false;

					CheckupDataManager.writeData(activity, "visionTrain8", "1");
					activity.finish();

					Intent intent = new Intent(activity, VisionTrainResultActivity.class);
					intent.putExtra("coin_num", 10);
					intent.putExtra("train_type", "vision");
					intent.putExtra("train_id", 8);
					intent.putExtra("train_name", activity.getString(R.string.cc_train_vision_zayan));
					activity.startActivity(intent);
					return;
				} else
				{
					Random rand = new Random(System.currentTimeMillis());
					// nextInt(3) yields 0, 1 or 2, so the cover is shown on 0 or 1, about two
					// ticks in three.
					if (rand.nextInt(3) < 2)
					{
						activity.mBallCover.startAnimation(activity.mAnimationShow);
					}
				}
			}

		} catch (Exception e)
		{

		}
		// Also reached after a swallowed exception, so a failing tick does not stop the timer.
		activity.timehandler.postDelayed(this, 1000L);
	}
}
