/*
 * Activity base that creates one RequestScheduler on first use and destroys it together with the
 * screen.
 */
package com.norvelor.Common.BaseActivity;

import com.norvelor.HealthCheck.network.RequestScheduler;

/**
 * A screen that owns a {@link RequestScheduler} for sending network requests.
 */
public class CCSupportNetworkActivity extends CCSupportActivity {
	/**
	 * Created lazily by getScheduler() and destroyed in onDestroy, so requests still running when
	 * the screen goes away are dropped.
	 */
	protected RequestScheduler scheduler;

	public RequestScheduler getScheduler() {
		if (scheduler == null) {
			// One scheduler per activity, reused by every later call.
			scheduler = new RequestScheduler(this);
		}
		return scheduler;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Skipped when no request was ever made, since no scheduler exists then.
		if (scheduler != null) {
			scheduler.destroy();
		}
	}
}
