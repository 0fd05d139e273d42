/*
 * Builds a four-page ViewPager with a row of tab buttons inflated at run time, and keeps the
 * buttons' look in step with the selected page. It also relays every raw touch to registered
 * TouchCallbacks before normal dispatch. onContinueCreate must fill mTabButtons before
 * onPageSelected runs, since that method indexes the array. The starting tab can come from the
 * "tabID" intent extra.
 */
package com.norvelor.Measure.vision;

import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.Common.Widget.LockTouchViewPage;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.model.NewsItem;

import java.util.ArrayList;

/**
 * The vision tests in four tabs: eye chart, acuity (tumbling E), colour plates and astigmatism.
 */
@ContentView(id = R.layout.activity_vision_measure)
public class VisionMeasureActivity extends CCSupportNetworkActivity implements OnPageChangeListener {

	@ViewBinding(id = R.id.measure_viewpager)
	protected LockTouchViewPage mViewPager;

	private ArrayList<NewsItem> mTabs;
	private TextView[] mTabButtons;

	/**
	 * Called in registration order. Duplicates are kept and each copy is called, and unregister
	 * removes only the first match.
	 */
	private ArrayList<TouchCallback> onTouchListeners = new ArrayList<TouchCallback>(10);

	public void registerMyOnTouchListener(TouchCallback listener) {
		onTouchListeners.add(listener);
	}

	public void unregisterMyOnTouchListener(TouchCallback listener) {
		onTouchListeners.remove(listener);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every listener sees the event before the view tree does, and onTouch's result is
		// ignored. Registering or unregistering from inside onTouch changes the list mid-loop and
		// throws ConcurrentModificationException.
		for (TouchCallback listener : onTouchListeners) {
			listener.onTouch(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.cc_data_vision_value));
		getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_cardio_base_shuoming), new VisionMeasureToBasedClickListener(this));

		// The order of these items is the tab order: page i and button i both come from item i.
		mTabs = new ArrayList<NewsItem>();
		mTabs.add(new NewsItem("VISION_TABLE", getResources().getString(R.string.cc_measure_vision_tab_1)));
		mTabs.add(new NewsItem("VISION_VALUE", getResources().getString(R.string.cc_measure_vision_tab_2)));
		mTabs.add(new NewsItem("VISION_SEMANG", getResources().getString(R.string.cc_measure_vision_tab_3)));
		mTabs.add(new NewsItem("VISION_SANGUANG", getResources().getString(R.string.cc_measure_vision_tab_4)));

		VisionMeasurePagerAdapter adapter = new VisionMeasurePagerAdapter(this, getSupportFragmentManager());
		adapter.setItems(mTabs);
		mViewPager.setAdapter(adapter);
		// Page changes from swipes or setCurrentItem reach onPageSelected, which restyles the
		// buttons.
		mViewPager.setOnPageChangeListener(this);

		LinearLayout tabsLayout = (LinearLayout) findViewById(R.id.msg_tabs_layout_tabs);
		// One button per tab, so a page index is also an index into this array.
		mTabButtons = new TextView[mTabs.size()];
		View.OnClickListener tabClick = new VisionMeasureTabClickListener(this);
		for (int i = 0; i < mTabs.size(); i++) {
			TextView tv = (TextView) getLayoutInflater().inflate(R.layout.view_tab_head_second, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			params.weight = 1;
			tv.setText(mTabs.get(i).getName());
			tv.setLayoutParams(params);
			// The button's index is stored as its tag, and the single shared click listener is
			// given every button.
			tv.setTag(i);
			tv.setOnClickListener(tabClick);
			tabsLayout.addView(tv);
			mTabButtons[i] = tv;
		}
		// Styles the row for page 0 directly rather than waiting for a page-change callback, so it
		// is right even when no other tab is requested.
		onPageSelected(0);

		// An index outside 0..3, such as 7 or -1, is ignored and the first page stays shown. The
		// default of 0 also leaves page 0.
		int index = getIntent().getIntExtra("tabID", 0);
		if (index >= 0 && index < mTabs.size()) {
			mViewPager.setCurrentItem(index);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	/**
	 * Marks the current tab white and disabled, so tapping it again does nothing. The others get
	 * the pressed colour and stay tappable. For position 2, button 2 is white and disabled, and
	 * buttons 0, 1 and 3 are enabled.
	 */
	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < mTabButtons.length; i++) {
			mTabButtons[i].setTextColor(getResources().getColor(i == position ? android.R.color.white : R.color.listview_pressed_bkg));
			mTabButtons[i].setEnabled(i != position);
		}
	}
}
