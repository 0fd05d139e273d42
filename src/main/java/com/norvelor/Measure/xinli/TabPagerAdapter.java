/*
 * Supplies the four pages of XinliMeasureActivity's tab pager. The constructor builds one fragment
 * per page key, and getItem picks a page by the type of the NewsItem at that position in the list
 * given to setTabs. setTabs must run before the pager asks for a count, because getCount reads
 * that list.
 */
package com.norvelor.Measure.xinli;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fennonex.cardioface.BodyWaveFragment;
import com.fennonex.cardioface.WidgetHeartrateFaceFragment;
import com.norvelor.HealthCheck.model.NewsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class TabPagerAdapter extends FragmentPagerAdapter{

	
	final XinliMeasureActivity activity;
	public TabPagerAdapter(XinliMeasureActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
		
		// Assigned to activity.fragment before it goes into the map, so the activity and the
		// adapter hold the same instance.
		activity.fragment = new BodyWaveFragment();
		activity.fragment.setCb(new BodyWaveCallback(this, activity));
		activity.fragment.setShowResult(true);
		
		fragments.put("STR_TAB_1", activity.fragment);
		
		XinliYiyuzhengFragment yiyuzhengfragment = new XinliYiyuzhengFragment();
		yiyuzhengfragment.setMbShowResult(true);
		fragments.put("STR_TAB_2", yiyuzhengfragment);
		
		XinliZibizhengFragment zibizhengfragment = new XinliZibizhengFragment();
		zibizhengfragment.setMbShowResult(true);
		fragments.put("STR_TAB_3", zibizhengfragment);
		
		WidgetHeartrateFaceFragment xinlifragment = new WidgetHeartrateFaceFragment();
		xinlifragment.setCb(new HeartrateFaceCallback(this, activity));
		xinlifragment.setMbShowResult(true);
		fragments.put("STR_TAB_4", xinlifragment);
	}

	private ArrayList<NewsItem> tabs;
	/**
	 * The initializer runs before the constructor body, which is why the constructor can fill this
	 * map; its keys are "STR_TAB_1" to "STR_TAB_4".
	 */
	private Map<String, Fragment> fragments = new HashMap<String, Fragment>();
	
	
	public void setTabs(ArrayList<NewsItem> tabs){
		this.tabs = tabs;
		
	}
	@Override
	public int getCount() {
		return this.tabs.size();
	}

	@Override
	public Fragment getItem(int position) {
		// A type that matches none of the four keys makes this return null.
		String type = tabs.get(position).getType();
		return fragments.get(type);
	}

}
