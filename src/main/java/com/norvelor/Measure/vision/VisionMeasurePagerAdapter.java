/*
 * Pager adapter that maps each item in a list to a fragment, chosen by the item's type string. The
 * constructor builds one fragment for each of four type keys. setItems then supplies the list that
 * drives both the page count and the lookup.
 */
package com.norvelor.Measure.vision;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norvelor.HealthCheck.model.NewsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class VisionMeasurePagerAdapter extends FragmentPagerAdapter {

	private ArrayList<NewsItem> items;

	private Map<String, Fragment> fragments = new HashMap<String, Fragment>();

	final VisionMeasureActivity activity;

	public VisionMeasurePagerAdapter(VisionMeasureActivity activity,
			FragmentManager fm) {
		super(fm);
		this.activity = activity;

		fragments.put("VISION_TABLE", new VisionTableFragment());
		fragments.put("VISION_VALUE", new VisionValueFragment());
		fragments.put("VISION_SEMANG", new VisionSemangFragment());
		fragments.put("VISION_SANGUANG", new VisionSeruoFragment());
	}

	public void setItems(ArrayList<NewsItem> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// setItems must have run before the pager asks for a count, because the count is simply
		// the list size.
		return items.size();
	}

	@Override
	public Fragment getItem(int position) {
		// A type with no matching key gives null here. Items that share a type get the same
		// fragment instance.
		return fragments.get(items.get(position).getType());
	}

}
