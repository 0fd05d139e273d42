/*
 * Builds a three-tab breathing-rate measure screen over a view pager. initTitleTabs fills mTabs
 * with key and label pairs, and onContinueCreate sizes mTabButtons from that list. initView then
 * gives the tabs to BreathRatePagerAdapter and inflates one header label per tab. Pager page
 * changes come in through onPageSelected, which marks the current header. Header clicks go to a
 * shared BreathRateTabClickListener. The screen is kept on while this activity is shown.
 */
package com.norvelor.Measure.breatheRate;

import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.Common.Widget.LockTouchViewPage;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.model.NewsItem;

import java.util.ArrayList;

@ContentView(id = R.layout.fragment_measure_tab2)
public class BreathRateMeasureActivity extends CCSupportNetworkActivity implements OnPageChangeListener {
	@ViewBinding(id = R.id.measure_viewpager)
	protected LockTouchViewPage mViewPager;
	/**
	 * Tab keys and labels, in display order. This list sets the page count for the adapter and the
	 * size of mTabButtons.
	 */
	protected ArrayList<NewsItem> mTabs;
	private TextView[] mTabButtons = null;
	/**
	 * Index of the current tab. It is -1 until the first call to onPageSelected.
	 */
	private int mSelIdx = -1;

	private final String STR_TAB_1="PPG";
	private final String STR_TAB_2="VOICE";
	private final String STR_TAB_3="HAND";

	private void initTitleTabs() {
		mTabs = new ArrayList<NewsItem>();

		mTabs.add(new NewsItem(STR_TAB_1, getResources().getString(R.string.cc_measure_breathrate_activity_tab_1)));
		mTabs.add(new NewsItem(STR_TAB_2, getResources().getString(R.string.cc_measure_breathrate_activity_tab_2)));
		mTabs.add(new NewsItem(STR_TAB_3, getResources().getString(R.string.cc_measure_breathrate_activity_tab_3)));

	}

	protected void initView() {
		BreathRatePagerAdapter mAdapter = new BreathRatePagerAdapter(this, getSupportFragmentManager());
		mAdapter.setItems(mTabs);

		mViewPager.setAdapter(mAdapter);
		mViewPager.setOnPageChangeListener(this);

		LinearLayout mLayout = (LinearLayout) findViewById(R.id.msg_tabs_layout_tabs);

		for (int i = 0; i < mTabs.size(); i++) {
			TextView tab = (TextView) getLayoutInflater().inflate(R.layout.view_tab_head_second, null);
			LinearLayout.LayoutParams lpParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// All headers have weight 1 with WRAP_CONTENT width, so they share the row's spare
			// width equally.
			lpParams.weight = 1;
			tab.setText(mTabs.get(i).getName());
			tab.setLayoutParams(lpParams);
			mLayout.addView(tab);

			// Writing by index needs mTabButtons already sized to mTabs, which onContinueCreate
			// does before calling initView.
			mTabButtons[i] = tab;
			// Every header uses the same listener instance, and the tag carries each header's tab
			// index.
			tab.setTag(i);
			tab.setOnClickListener(mOnNewsTabClickListener);
		}

		// Called directly at start-up so the first header is painted as current along with page 0.
		onPageSelected(0);
	}

	/**
	 * Set when the instance is built, before onContinueCreate runs, so initView can attach it to
	 * each header.
	 */
	private View.OnClickListener mOnNewsTabClickListener = new BreathRateTabClickListener(this);

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Order matters here: the tab list must exist before the array is sized from it, and
		// initView indexes both.
		initTitleTabs();
		mTabButtons = new TextView[mTabs.size()];
		setTitle(getResources().getString(R.string.cc_measure_breathrate_title));
		initView();
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageSelected(int pos) {
		// The selected header turns white and is disabled, so tapping it again does nothing. Every
		// other header gets the pressed-list colour and stays clickable.
		for (int i = 0; i < mTabButtons.length; i++) {
			if (pos == i) {
				mTabButtons[i].setTextColor(getResources().getColor(android.R.color.white));
				mTabButtons[i].setEnabled(false);
			} else {
				mTabButtons[i].setTextColor(getResources().getColor(R.color.listview_pressed_bkg));
				mTabButtons[i].setEnabled(true);
			}
		}

		mSelIdx = pos;
	}

	/**
	 * Overrides the base-class setting with false.
	 */
	protected boolean useDefaultActionBar() {
		return false;
	}
}
