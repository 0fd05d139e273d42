/*
 * Pager adapter for the oxygen tabs. The constructor builds one fragment per type key, wiring the
 * phone OxygenFragment to an OxygenPagerResultCallback and passing true to setMbShowResult.
 * getItem looks up each page's fragment by the type of the tab at that position, so setTabs must
 * be called before the pager asks for a count.
 */
package com.norvelor.Measure.oxygen;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fennonex.cardioface.OxygenFragment;
import com.norvelor.HealthCheck.model.NewsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class OxygenTabPagerAdapter extends FragmentPagerAdapter {
	final OxygenMeasureActivity activity;
	private ArrayList<NewsItem> tabs;

	public OxygenTabPagerAdapter(OxygenMeasureActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;

		OxygenFragment mHandInputOxygenFragment6Libs = new OxygenFragment();
		mHandInputOxygenFragment6Libs.setCb(new OxygenPagerResultCallback(this,
				activity));
		mHandInputOxygenFragment6Libs.setMbShowResult(true);
		fragments.put("PHONE", mHandInputOxygenFragment6Libs);
		fragments.put("DEVICE", new OxygenMeasureDeviceFragment());

		fragments.put("HAND", new OxygenMeasureHandFragment());
	}

	/**
	 * The map is ready before the constructor body fills it, because field initializers run before
	 * the constructor body even though this one appears after it.
	 */
	private Map<String, Fragment> fragments = new HashMap<String, Fragment>();

	public void setTabs(ArrayList<NewsItem> tabs) {
		this.tabs = tabs;
	}

	@Override
	public int getCount() {
		return tabs.size();
	}

	@Override
	public Fragment getItem(int idx) {
		// Returns null for a tab whose type has no entry in the map.
		return fragments.get(tabs.get(idx).getType());
	}
}
