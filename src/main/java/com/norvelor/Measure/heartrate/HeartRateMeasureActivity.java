/*
 * Three-tab heart-rate measuring screen that keeps the display on. It builds the tab list, a
 * ViewPager backed by HeartRateTabPagerAdapter, and a row of text headers whose clicks move the
 * pager. Page changes come back through onPageSelected, which styles the headers. The "tabID"
 * intent extra can choose the starting page.
 */
package com.norvelor.Measure.heartrate;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
public class HeartRateMeasureActivity extends CCSupportNetworkActivity implements ViewPager.OnPageChangeListener {
    protected ArrayList<NewsItem> mTabs;

    @ViewBinding(id = R.id.measure_viewpager)
    protected LockTouchViewPage mViewPager;
    private TextView[] mTabButtons = null;
    private int mSelIdx = -1;

    /**
     * These keys match the keys HeartRateTabPagerAdapter uses for its fragment map; changing one
     * side alone leaves getItem with no fragment for that tab.
     */
    private final String STR_TAB_1 = "PHONE";
    private final String STR_TAB_2 = "DEVICE";
    private final String STR_TAB_3 = "HAND";

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initTitleTabs();
        // Must come after initTitleTabs, which creates mTabs, and before initView, which fills
        // this array so that index i is the header for page i.
        mTabButtons = new TextView[mTabs.size()];
        setTitle(getResources().getString(R.string.cc_measure_heartrate_title));
        getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_cardio_base_yuanli), new HeartRateBasedStartListener(this));
        initView();
    }

    private void initTitleTabs() {
        mTabs = new ArrayList<NewsItem>();
        mTabs.add(new NewsItem(STR_TAB_1, getResources().getString(R.string.cc_measure_heartrate_activity_tab_1)));
        mTabs.add(new NewsItem(STR_TAB_2, getResources().getString(R.string.cc_measure_heartrate_activity_tab_2)));
        mTabs.add(new NewsItem(STR_TAB_3, getResources().getString(R.string.cc_measure_heartrate_activity_tab_3)));
    }

    protected void initView() {
        HeartRateTabPagerAdapter adapter = new HeartRateTabPagerAdapter(HeartRateMeasureActivity.this, getSupportFragmentManager());
        // setTabs must run before setAdapter, because the pager asks the adapter for its count and
        // the count reads this tab list.
        adapter.setTabs(mTabs);
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(HeartRateMeasureActivity.this);

        LinearLayout tab_layout = (LinearLayout) findViewById(R.id.msg_tabs_layout_tabs);
        for (int idx = 0; idx < mTabs.size(); idx++) {
            // The header is inflated without a parent, so its layout params are set by hand;
            // weight 1 gives each header an equal share of the row.
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.view_tab_head_second, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            tab.setText(mTabs.get(idx).getName());
            tab.setLayoutParams(params);
            tab_layout.addView(tab);
            mTabButtons[idx] = tab;
            // The tag is the page index that HeartRateTabClickListener casts back to Integer.
            tab.setTag(Integer.valueOf(idx));
            tab.setOnClickListener(mOnNewsTabClickListener);
        }
        // Styles the headers for page 0 at once; a later setCurrentItem to another page reports
        // back through onPageSelected.
        onPageSelected(0);
        // 有些页需要进入后跳转到指定页
        int tabId = getIntent().getIntExtra("tabID", 0);
        // Only 0, 1 or 2 are honoured; any other value leaves the pager on page 0.
        if (tabId >= 0 && tabId < 3) {
            mViewPager.setCurrentItem(tabId);
        }
    }

    protected boolean useDefaultActionBar() {
        return false;
    }

    /**
     * Set when the activity is constructed, so it already exists when onContinueCreate calls
     * initView.
     */
    private View.OnClickListener mOnNewsTabClickListener = new HeartRateTabClickListener(this);

    @Override
    public void onPageScrolled(int idx, float v, int i2) {

    }

    @Override
    public void onPageSelected(int idx) {
        // The current page's header turns white and is disabled, so clicking it does nothing. All
        // other headers get the pressed-background colour and stay clickable.
        for (int i = 0; i < mTabButtons.length; i++) {
            if (idx == i) {
                mTabButtons[i].setTextColor(getResources().getColor(android.R.color.white));
                mTabButtons[i].setEnabled(false);
            } else {
                mTabButtons[i].setTextColor(getResources().getColor(R.color.listview_pressed_bkg));
                mTabButtons[i].setEnabled(true);
            }
        }
        mSelIdx = idx;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
