/*
 * Builds a four-tab pager of measurement pages with a row of text tab headers above it, and keeps
 * the header colors in step with the page shown. onContinueCreate must build the tab list and size
 * the header array before initView fills the pager adapter and the header row, because
 * onPageSelected walks that array. The start page can be chosen through the "tabID" intent extra,
 * and the screen stays on while the activity runs.
 */
package com.norvelor.Measure.xinli;

import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennonex.cardioface.BodyWaveFragment;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.Common.Widget.LockTouchViewPage;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.model.NewsItem;

import java.util.ArrayList;

@ContentView(id = R.layout.fragment_measure_tab2)
public class XinliMeasureActivity extends CCSupportNetworkActivity implements OnPageChangeListener
{
	@ViewBinding(id = R.id.measure_viewpager)
	protected LockTouchViewPage mViewPager;

	/**
	 * Holds the tab keys and labels in pager order; its size also sets the length of mTabButtons.
	 */
	protected ArrayList<NewsItem> mTabs;
	private TextView[] mTabButtons = null;
	private int mSelIdx = -1;

	private final String STR_TAB_1 = "STR_TAB_1";
	private final String STR_TAB_2 = "STR_TAB_2";
	private final String STR_TAB_3 = "STR_TAB_3";
	private final String STR_TAB_4 = "STR_TAB_4";
	BodyWaveFragment fragment;

	protected boolean useDefaultActionBar()
	{
		return false;
	}

	/**
	 * One listener is shared by all headers, and each header carries its position as its tag.
	 */
	private View.OnClickListener mOnNewsTabClickListener = new MeasureTabClickListener(this);

	private void initTitleTabs()
	{
		mTabs = new ArrayList<NewsItem>();
		mTabs.add(new NewsItem(STR_TAB_1, getResources().getString(R.string.cc_data_emo)));
		mTabs.add(new NewsItem(STR_TAB_2, getResources().getString(R.string.cc_measure_xinli_tab_2)));
		mTabs.add(new NewsItem(STR_TAB_3, getResources().getString(R.string.cc_measure_xinli_tab_3)));
		mTabs.add(new NewsItem(STR_TAB_4, getResources().getString(R.string.cc_measure_xinli_tab_1)));
	}

	protected void initView()
	{
		TabPagerAdapter adapter = new TabPagerAdapter(this, getSupportFragmentManager());
		adapter.setTabs(mTabs);
		mViewPager.setAdapter(adapter);
		mViewPager.setOnPageChangeListener(this);

		LinearLayout viewGroup = (LinearLayout) findViewById(R.id.msg_tabs_layout_tabs);

		for (int i = 0; i < mTabs.size(); i++)
		{
			// Each header has WRAP_CONTENT width and weight 1, so the row's spare width is split
			// evenly among them.
			TextView tv = (TextView) (getLayoutInflater().inflate(R.layout.view_tab_head_second, null));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
			params.weight = 1;
			tv.setText(mTabs.get(i).getName());
			tv.setLayoutParams(params);
			viewGroup.addView(tv);

			mTabButtons[i] = tv;
			tv.setTag(i);
			tv.setOnClickListener(mOnNewsTabClickListener);
		}

		// Styles the first header as selected before any page change is reported.
		onPageSelected(0);

		int index = getIntent().getIntExtra("tabID", 0);
		// Only positions 0 to 3 are accepted; any other value leaves the first page showing.
		if (index >= 0 && index < 4)
		{
			mViewPager.setCurrentItem(index);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0)
	{}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{}
	@Override
	public void onPageSelected(int arg0)
	{
		for (int i = 0; i < mTabButtons.length; i++)
		{
			// The current header turns white and is disabled, so tapping it again does nothing;
			// the others get the pressed color and stay clickable.
			if (arg0 == i)
			{
				mTabButtons[i].setTextColor(getResources().getColor(android.R.color.white));
				mTabButtons[i].setEnabled(false);
			}
			else
			{
				mTabButtons[i].setTextColor(getResources().getColor(R.color.listview_pressed_bkg));
				mTabButtons[i].setEnabled(true);
			}
		}
		mSelIdx = arg0;
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState)
	{
		super.onContinueCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		initTitleTabs();
		// Sized from mTabs, so it must come after initTitleTabs and before initView.
		mTabButtons = new TextView[this.mTabs.size()];
		setTitle(getResources().getString(R.string.cc_measure_xinli_title));
		initView();

	}
}
