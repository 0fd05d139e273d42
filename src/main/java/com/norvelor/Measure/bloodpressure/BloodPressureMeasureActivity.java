/*
 * Activity that pages the phone, device and hand entry tabs through a LockTouchViewPage and keeps
 * a row of header buttons in step with the page. onContinueCreate builds the tab list, sizes the
 * button array and then calls initView, which fills the header and picks the first page; that
 * order is needed because initView writes into the array. onPageSelected styles the headers, and
 * Back goes to the adapter for the current page first.
 */
package com.norvelor.Measure.bloodpressure;

import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennonex.cardioface.BloodPressureFragment;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.Common.Widget.LockTouchViewPage;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.model.NewsItem;

import java.util.ArrayList;

/**
 * Tabbed blood pressure screen with phone, device and hand-entry pages.
 */
@ContentView(id = R.layout.fragment_measure_tab2)
public class BloodPressureMeasureActivity extends CCSupportNetworkActivity implements OnPageChangeListener {
	/**
	 * Bound from the content layout by ViewBinding before onContinueCreate uses it.
	 */
	@ViewBinding(id = R.id.measure_viewpager)
	protected LockTouchViewPage mViewPager;
	BloodPressureFragment fragment;
	private ResultPagerAdapter mAdapter;
	/**
	 * Stays null until onContinueCreate allocates it with one slot per tab.
	 */
	private TextView[] mTabButtons = null;
	/**
	 * Each entry pairs a fixed key, PHONE, DEVICE or HAND, with its localized tab name, in page
	 * order.
	 */
	protected ArrayList<NewsItem> mTabs;

	private void initTitleTabs() {
		mTabs = new ArrayList<NewsItem>();
		mTabs.add(new NewsItem("PHONE", getResources().getString(R.string.cc_measure_bloodpress_activity_tab_1)));
		mTabs.add(new NewsItem("DEVICE", getResources().getString(R.string.cc_measure_bloodpress_activity_tab_2)));
		mTabs.add(new NewsItem("HAND", getResources().getString(R.string.cc_measure_bloodpress_activity_tab_3)));
	}

	protected void initView() {
		mAdapter = new ResultPagerAdapter(this, getSupportFragmentManager());
		mAdapter.setItems(mTabs);
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOnPageChangeListener(this);

		LinearLayout tabs_main = (LinearLayout) findViewById(R.id.msg_tabs_layout_tabs);
		View.OnClickListener tabClick = new TabClickListener(this);
		// Each header is tagged with its index, which TabClickListener gets through the shared
		// click listener.
		for (int i = 0; i < mTabs.size(); i++) {
			TextView tmp = (TextView) getLayoutInflater().inflate(R.layout.view_tab_head_second, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// With a width of wrap_content and weight 1, the row's free space is shared equally
			// among the headers.
			params.weight = 1;
			tmp.setText(mTabs.get(i).getName());
			tmp.setLayoutParams(params);
			tabs_main.addView(tmp);
			// Writing into slot i needs the array sized beforehand in onContinueCreate.
			mTabButtons[i] = tmp;
			tmp.setTag(i);
			tmp.setOnClickListener(tabClick);
		}
		// Called directly because setting the adapter does not report a selection, so the headers
		// would otherwise stay unstyled.
		onPageSelected(0);
		// A tabID extra of 2 opens HAND; values outside 0 to 2 leave the first page in place.
		int tmpIndex = getIntent().getIntExtra("tabID", 0);
		if (tmpIndex >= 0 && tmpIndex < mTabs.size()) {
			mViewPager.setCurrentItem(tmpIndex);
		}
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		// The screen stays on while this activity's window is visible.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		initTitleTabs();
		// Must be sized after initTitleTabs and before initView.
		mTabButtons = new TextView[mTabs.size()];
		setTitle(getResources().getString(R.string.cc_data_bloodpress));
		getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_cardio_base_yuanli),
				new HeartRateNavClickListener(this));
		initView();
	}

	@Override
	public void onBackPressed() {
		// The current page's fragment gets the first chance to handle Back; the activity only
		// closes when the adapter returns false.
		if (!mAdapter.handleBackPressed(mViewPager.getCurrentItem())) {
			super.onBackPressed();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Selecting page 1 turns the DEVICE header white and disables it, while the others use
		// listview_pressed_bkg and stay clickable.
		for (int i = 0; i < mTabButtons.length; i++) {
			mTabButtons[i].setTextColor(getResources().getColor(
					position == i ? android.R.color.white : R.color.listview_pressed_bkg));
			mTabButtons[i].setEnabled(position != i);
		}
	}
}
