/*
 * Pager adapter for the measure screen. It builds three fragments once: a phone-camera fragment
 * wired to BloodPressureCallback and stored on the activity, a device fragment and a hand-entry
 * fragment, keyed by type string. Each page's NewsItem type chooses which fragment that page
 * shows. setItems must be called before the pager asks for the count or a page, because items
 * starts as null.
 */
package com.norvelor.Measure.bloodpressure;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fennonex.cardioface.BloodPressureFragment;
import com.norvelor.HealthCheck.model.NewsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class ResultPagerAdapter extends FragmentPagerAdapter {

	private Map<String, Fragment> fragments = new HashMap<String, Fragment>();

	final BloodPressureMeasureActivity activity;

	private ArrayList<NewsItem> items;

	public ResultPagerAdapter(BloodPressureMeasureActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
		// The fragment is stored on the activity before its callback is set, so the activity and
		// this adapter hold the same instance.
		activity.fragment = new BloodPressureFragment();
		activity.fragment.setCb(new BloodPressureCallback(this, activity));
		activity.fragment.setShowResult(true);

		fragments.put("PHONE", activity.fragment);
		fragments.put("DEVICE", new BloodPressureDeviceMeasureFragment());
		fragments.put("HAND", new BloodPressureHandMeasureFragment());
	}
	
	public void setItems(ArrayList<NewsItem> items) {
		this.items = items;
	}

	public boolean handleBackPressed(int pageItem) {
		// A type with no map entry gives null here, which falls through to false.
		Fragment fragment = fragments.get(items.get(pageItem).getType());

		if (fragment instanceof BloodPressureFragment) {
			return ((BloodPressureFragment) fragment).onBackPressedFragment();
		}
		return false;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Returns the same cached instance every time, so each type should appear at most once in
		// items.
		return fragments.get(items.get(position).getType());
	}
}
