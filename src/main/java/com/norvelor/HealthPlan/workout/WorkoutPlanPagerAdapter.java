/*
 * Supplies one WorkoutPlanContentFragment per entry of the activity's mDataList, built up front
 * and stored under the keys "0", "1" and so on. Page count and order come from the separate items
 * list instead: page i shows the fragment whose key equals the type of items[i].
 */
package com.norvelor.HealthPlan.workout;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norvelor.HealthCheck.model.NewsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class WorkoutPlanPagerAdapter extends FragmentStatePagerAdapter {

    final WorkoutPlanListActivity activity;
    public Map<String, Fragment> fragments = new HashMap<String, Fragment>();
    private ArrayList<NewsItem> items;

    public WorkoutPlanPagerAdapter(WorkoutPlanListActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;

        for (int idx = 0; idx < activity.mDataList.size(); idx++)  {
            WorkoutPlanContentFragment fragment = new WorkoutPlanContentFragment();
            fragment.mContext = activity;
            fragment.setCfgList(activity.mDataList.get(idx).exercise);
            fragment.setDayID(activity.mDataList.get(idx).name);
            fragment.setCfgFileName(activity.mCfgFileName);
            fragment.setDayType(activity.mLevelType);
            fragment.setListActivity(activity);
            fragments.put("" + idx, fragment);
        }
    }

    /**
     * Must be called before the pager asks for getCount or getItem, since items starts null.
     */
    public void setItems(ArrayList<NewsItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int i) {
        // Returns null when an item's type is not one of the index keys, e.g. type "7" with five
        // fragments.
        Fragment ret = this.fragments.get(items.get(i).getType());
        return ret;
    }
}
