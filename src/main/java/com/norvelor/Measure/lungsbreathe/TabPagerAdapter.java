/*
 * Supplies the pages for the measuring tabs. Both fragments are made once in the constructor and
 * looked up by each tab's type, so only "PHONE" and "HAND" tabs have pages. setTabs must be called
 * before the pager asks for getCount.
 */
package com.norvelor.Measure.lungsbreathe;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norvelor.HealthCheck.model.NewsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class TabPagerAdapter extends FragmentPagerAdapter {
	final LungsBreatheMeasureActivity activity;
	private ArrayList<NewsItem> tabs;
	private Map<String, Fragment> fragments = new HashMap<String, Fragment>();

	public TabPagerAdapter(LungsBreatheMeasureActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
		LungsBreatheFragment fragment = new LungsBreatheFragment();
		// With this flag set, the phone fragment opens the result screen after a blow.
		fragment.setMbShowResult(true);
		fragments.put("PHONE", fragment);
		fragments.put("HAND", new LungsBreatheMeasureHandFragment());
	}

	public void setTabs(ArrayList<NewsItem> tabs) {
		this.tabs = tabs;
	}

	@Override
	public int getCount() {
		return tabs.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(tabs.get(position).getType());
	}
}
