/*
 * Supplies the measure screen's pages. All three fragments are created once in the constructor and
 * kept in a map keyed by tab type. getItem finds the tab at the given position and returns the
 * fragment stored under its type, or null if that type has no entry.
 */
package com.norvelor.Measure.heartrate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fennonex.cardioface.HeartRateFragment;
import com.norvelor.HealthCheck.model.NewsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class HeartRateTabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<NewsItem> tabs;
    private Map<String, Fragment> fragments;

    final HeartRateMeasureActivity activity;

    public HeartRateTabPagerAdapter(HeartRateMeasureActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
        fragments = new HashMap<String, Fragment>();
        HeartRateFragment fragment1 = new HeartRateFragment();
        fragment1.setCb(new HeartRateTabFragmentCallback(this, this.activity));
        // The phone fragment reports through HeartRateTabFragmentCallback and gets
        // setMbShowResult(true) here, while the standalone screen passes false.
        fragment1.setMbShowResult(true);
        fragments.put("PHONE", fragment1);
        fragments.put("DEVICE", new HeartRateMeasureDeviceFragment());
        fragments.put("HAND", new HeartRateMeasureHandFragment());
    }

    public void setTabs(ArrayList<NewsItem> tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        // tabs must be set through setTabs before the pager first asks for the count.
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        NewsItem item = tabs.get(position);
        return fragments.get(item.getType());
    }

}
