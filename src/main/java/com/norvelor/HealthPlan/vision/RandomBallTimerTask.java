/*
 * Timer step for the random-ball training, reposted every 2000 ms on the activity's timehandler;
 * mState and mStateTime live in the activity and carry the phase between ticks. After the
 * countdown, each tick advances the clock arc and moves the ball to a random spot with the show
 * animation, and the 60th tick stops the timer and opens the result screen with train_id 4.
 */
package com.norvelor.HealthPlan.vision;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

import java.util.Random;

class RandomBallTimerTask implements Runnable
{

	private final VisionTrainRandomBallActivity activity;

	RandomBallTimerTask(VisionTrainRandomBallActivity activity)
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
				// On ticks one to three the countdown shows 2, 1 and 0, and the third tick flips
				// the phase and resets the counter to zero.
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
				// Each tick adds 6 degrees from the top at -90, so tick 60 reaches 270, a full
				// circle after about 120 s.
				activity.mClock.setDegreeTo(activity.mStateTime * 6 - 90);
				activity.mClock.invalidate();
				if (activity.mStateTime >= 60)
				{
					Message message = new Message();
					activity.handlerStop.sendMessage(message);
					activity.mState = false;

					CheckupDataManager.writeData(activity, "visionTrain4", "1");

					activity.finish();

					Intent intent = new Intent(activity, VisionTrainResultActivity.class);
					intent.putExtra("coin_num", 10);
					intent.putExtra("train_type", "vision");
					intent.putExtra("train_id", 4);
					intent.putExtra("train_name", activity.getString(R.string.cc_train_vision_random_move));
					activity.startActivity(intent);
					// Returning here skips the repost at the end, so the timer stops.
					return;
				} else
				{
					Random rand = new Random(System.currentTimeMillis());
					// The bound keeps the ball 30 dp clear of the right and bottom edges; a
					// background no wider or taller than 30 dp makes nextInt throw, which the
					// catch swallows before the repost.
					int ballX = rand.nextInt(activity.mBkg.getWidth() - VisionTrainRandomBallActivity.dip2px(activity, 30.0F));
					int ballY = rand.nextInt(activity.mBkg.getHeight() - VisionTrainRandomBallActivity.dip2px(activity, 30.0F));
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.mBall.getLayoutParams();
					params.leftMargin = ballX;
					params.topMargin = ballY;
					activity.mBall.setLayoutParams(params);
					activity.mBall.startAnimation(activity.mAnimationShow);
				}
			}

		} catch (Exception e)
		{

		}
		activity.timehandler.postDelayed(this, 2000L);
	}
}
