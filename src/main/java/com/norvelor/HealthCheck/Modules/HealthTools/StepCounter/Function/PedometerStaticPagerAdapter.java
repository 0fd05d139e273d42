/*
 * Pager adapter that builds one PedometerStaticFragment per recorded day. Each page gets its date
 * from PedometerManager.getStepRecordDate(position) through the "date" argument, which the
 * fragment reads in onResume.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;

class PedometerStaticPagerAdapter extends FragmentStatePagerAdapter {
	/**
	 * Read once when the adapter is created, from PedometerManager's current date index plus one,
	 * so a later index change shows only through setPageCount.
	 */
	protected int pageCount = PedometerManager.sharedInstance().getCurrentDateIndex() + 1;
	
	/**
	 * The ViewPager picks up a new count only after notifyDataSetChanged is called.
	 */
	protected void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public PedometerStaticPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	@Override
	public int getCount() {
		return pageCount;
	}
	
	@Override
	public Fragment getItem(int position) {
		// A new fragment is created for each request; FragmentStatePagerAdapter handles saving and
		// restoring page state.
		PedometerStaticFragment fragment = new PedometerStaticFragment();
		String date = PedometerManager.sharedInstance().getStepRecordDate(position);
		Bundle bundle = new Bundle();
		bundle.putString("date", date);
		fragment.setArguments(bundle);
		return fragment;
	}
}
