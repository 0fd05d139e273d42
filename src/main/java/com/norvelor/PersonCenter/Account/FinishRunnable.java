package com.norvelor.PersonCenter.Account;

/**
 * Wraps finish() of the held CChongLoginActivity40 in a Runnable, so closing can be scheduled
 * instead of called directly.
 */
class FinishRunnable implements Runnable
{
	final CChongLoginActivity40	activity;
	
	FinishRunnable(CChongLoginActivity40 activity)
	{
		this.activity = activity;
	}
	
	public void run()
	{
		this.activity.finish();
	}
}
