/*
 * Feeds the measurement screen's pager with one fragment per tab item. Each fragment is picked by
 * the item's type string: PPG, VOICE or HAND.
 */
package com.norvelor.Measure.breatheRate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fennonex.cardioface.BreathRateCardioFragment;
import com.norvelor.HealthCheck.model.NewsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class BreathRatePagerAdapter extends FragmentPagerAdapter {
	BreathRateMeasureActivity activity;
	/**
	 * All fragments are created once in the constructor and then reused. The keys must match the
	 * NewsItem types, and an unknown type makes getItem return null.
	 */
	private Map<String, Fragment> fragments = new HashMap<String, Fragment>();
	private ArrayList<NewsItem> items;
	public BreathRatePagerAdapter(BreathRateMeasureActivity activity , FragmentManager fm) {
		super(fm);
		this.activity = activity;
		{
			fragments.put("PPG", new BreathRateCardioFragment());
			// Only the PPG fragment gets a result callback and is set to show its result.
			BreathRateCardioFragment f = new BreathRateCardioFragment();
			f.setCb(new BreathRateCardioCallback(this ,activity));
			f.setMbShowResult(true);
			fragments.put("PPG", f);
			fragments.put("VOICE", new BreathRateSoundFragment());
			fragments.put("HAND", new BreathRateMeasureHandFragment());
		}
		
	}
	public void setItems(ArrayList<NewsItem> items) {
		this.items = items;
	}
	/**
	 * setItems must run before the pager asks for a count, because items starts out null.
	 */
	public int getCount() {
		return items.size();
	}
	public Fragment getItem(int pos) {
		String type = items.get(pos).getType();
		Fragment f = fragments.get(type);
		return f;
	}

}
