/*
 * Frame loop for the action-info screen. Each run shows the next picture from the current action's
 * frame row, then reschedules itself 400 ms later.
 */
package com.norvelor.HealthPlan.workout;

class ImageAnimationRunnable implements Runnable{
	
	final WorkoutActionInfoActivity activity;
	
	ImageAnimationRunnable(WorkoutActionInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		try{
		// The index wraps by the row length, so a four-frame row at mTimeIdx 6 shows frame 2; a
		// one-frame row never changes.
		int frame = activity.mTimeIdx % WorkoutConstants.mImgs[activity.mActionId].length;
		activity.mImgs.setImageResource(WorkoutConstants.mImgs[activity.mActionId][frame]);
		activity.mImgs.invalidate();
		}catch(Exception e){}
		
		
		// The counter advances and the repost happens even when the frame update throws. Only
		// removing the callback stops the loop.
		activity.mTimeIdx ++;
		
		activity.timehandler.postDelayed(this, 400);
	}
	

}
