/*
 * Tabbed oxygen measurement screen with three pages: phone, device and hand input.
 * onContinueCreate builds the tab list, sizes mTabButtons to it, then calls initView, which wires
 * an OxygenTabPagerAdapter to the lockable view pager and inflates one header TextView per tab.
 * Header clicks go through TabClickListener to the pager, and page changes come back through
 * onPageSelected, which recolours the headers. The window is kept awake while this screen is
 * shown.
 */
package com.norvelor.Measure.oxygen;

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
public class OxygenMeasureActivity extends CCSupportNetworkActivity implements
		OnPageChangeListener {
	@ViewBinding(id = R.id.measure_viewpager)
	protected LockTouchViewPage mViewPager;
	private TextView[] mTabButtons = null;
	protected ArrayList<NewsItem> mTabs;
	/**
	 * Index of the selected page; -1 until the first onPageSelected call.
	 */
	private int mSelIdx = -1;
	/**
	 * These type keys must match the literal keys OxygenTabPagerAdapter puts in its fragment map;
	 * if one side changes alone, getItem returns null for that tab.
	 */
	private final String STR_TAB_1 = "PHONE";
	private final String STR_TAB_2 = "DEVICE";
	private final String STR_TAB_3 = "HAND";

	private void initTitleTabs() {
		mTabs = new ArrayList<NewsItem>();

		mTabs.add(new NewsItem(STR_TAB_1, getResources().getString(
				R.string.cc_measure_oxygen_activity_tab_1)));
		mTabs.add(new NewsItem(STR_TAB_2, getResources().getString(
				R.string.cc_measure_oxygen_activity_tab_2)));
		mTabs.add(new NewsItem(STR_TAB_3, getResources().getString(
				R.string.cc_measure_oxygen_activity_tab_3)));
	}

	/**
	 * Needs initTitleTabs and the mTabButtons allocation to have run first, because both mTabs and
	 * the array are indexed by tab position here.
	 */
	protected void initView() {
		OxygenTabPagerAdapter mAdapter = new OxygenTabPagerAdapter(this, getSupportFragmentManager());
		mAdapter.setTabs(mTabs);
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOnPageChangeListener(this);

		LinearLayout tabs_main = (LinearLayout) findViewById(R.id.msg_tabs_layout_tabs);
		for (int i = 0; i < mTabs.size(); i++) {
			TextView tmp = (TextView) getLayoutInflater().inflate(
					R.layout.view_tab_head_second, null);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			// A weight of 1 on each header splits the row evenly; with three tabs, each gets a
			// third of the width.
			params.weight = 1;

			tmp.setText(mTabs.get(i).getName());
			tmp.setLayoutParams(params);
			tabs_main.addView(tmp);
			mTabButtons[i] = tmp;
			// The tag holds the tab index, which TabClickListener reads back as an Integer to
			// choose the page.
			tmp.setTag(i);

			tmp.setOnClickListener(mOnNewsTabClickListener);
		}
		// Colours the headers for page 0 here, so they are set before any swipe or click.
		onPageSelected(0);
		int tmpIndex = getIntent().getIntExtra("tabID", 0);

		// A "tabID" extra chooses the opening tab; values outside 0 to 2 are ignored and leave
		// page 0, so tabID 2 opens the hand tab and tabID 5 stays on phone.
		if (tmpIndex >= 0 && tmpIndex < 3) {
			mViewPager.setCurrentItem(tmpIndex);
		}

	}

	protected boolean useDefaultActionBar() {
		return false;
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		initTitleTabs();

		// Allocated before initView fills it and sized from mTabs, so the header loop and
		// onPageSelected stay within bounds.
		mTabButtons = new TextView[mTabs.size()];
		this.setTitle(getResources().getString(
				R.string.cc_measure_oxygen_activity_title));
		getCCSupportActionBar().setNaviBtn(
				getResources().getString(R.string.cc_cardio_base_yuanli),
				new HeartRateOpenListener(this));
		initView();
	}

	/**
	 * Field initializers run during construction, before onContinueCreate, so this listener
	 * already exists when initView attaches it.
	 */
	private View.OnClickListener mOnNewsTabClickListener = new TabClickListener(this);

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The selected header turns white and is disabled so it cannot be clicked again; every
		// other header gets the pressed-background colour and is re-enabled.
		for (int i = 0; i < mTabButtons.length; i++) {
			if (position == i) {
				mTabButtons[i].setTextColor(getResources().getColor(
						android.R.color.white));
				mTabButtons[i].setEnabled(false);
			}else {
				mTabButtons[i].setTextColor(getResources().getColor(
						R.color.listview_pressed_bkg));
				mTabButtons[i].setEnabled(true);
			}
		}
		mSelIdx = position;
	}
}
