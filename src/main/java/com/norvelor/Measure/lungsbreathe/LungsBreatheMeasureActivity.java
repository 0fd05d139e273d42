/*
 * Tabbed measurement screen that pages over the two entries in mTabs, keyed PHONE and HAND,
 * through TabPagerAdapter, with a row of text tab headers built at runtime. onContinueCreate keeps
 * the screen on and builds the tab list. It then sizes mTabButtons to that list, and only after
 * that runs initView, which fills the array and wires up the pager. onPageSelected is the single
 * place where tabs are styled: the current tab is white and disabled, and the others use the
 * pressed colour and stay clickable. An intent extra tabID can open a tab other than the first.
 */
package com.norvelor.Measure.lungsbreathe;

import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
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
public class LungsBreatheMeasureActivity extends CCSupportNetworkActivity implements OnPageChangeListener {

    protected ArrayList<NewsItem> mTabs;
    @ViewBinding(id = R.id.measure_viewpager)
    protected LockTouchViewPage mViewPager;
    private TextView[] mTabButtons = null;
    private int mSelIdx = -1;
    
    private final String STR_TAB_1 = "PHONE";
    private final String STR_TAB_2 = "HAND";

    private void initTitleTabs() {
        mTabs = new ArrayList<NewsItem>();
        mTabs.add(new NewsItem(STR_TAB_1, this.getResources().getString(R.string.cc_measure_lungsbreath_activity_tab_1)));
        mTabs.add(new NewsItem(STR_TAB_2, this.getResources().getString(R.string.cc_measure_lungsbreath_activity_tab_2)));
    }

    protected void initView() {
        TabPagerAdapter pa = new TabPagerAdapter(this, getSupportFragmentManager());
        pa.setTabs(mTabs);
        mViewPager.setAdapter(pa);
        mViewPager.setOnPageChangeListener(this);

        LinearLayout lly = (LinearLayout) findViewById(R.id.msg_tabs_layout_tabs);
        TextView tv;
        LinearLayout.LayoutParams lp;
        // One header per entry in mTabs; the index stored as the tag is what the click listener
        // passes to the pager.
        for (int i = 0; i < mTabs.size(); i++) {
            tv = (TextView) getLayoutInflater().inflate(R.layout.view_tab_head_second, null);
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.weight = 1.0f;
            tv.setText(mTabs.get(i).getName());
            tv.setLayoutParams(lp);
            lly.addView(tv);
            // mTabButtons must already be allocated to mTabs.size(), which onContinueCreate does
            // before calling initView.
            mTabButtons[i] = tv;
            tv.setTag(i);
            tv.setOnClickListener(mOnNewsTabClickListener);
        }

        // Styles the headers for page 0 directly instead of waiting for a pager callback.
        onPageSelected(0);
        int tabID = this.getIntent().getIntExtra("tabID", 0);
        // Out-of-range tabID values are ignored and page 0 stays selected; for example, tabID 1
        // opens the HAND tab and tabID 5 is skipped.
        if (tabID >= 0 && tabID < mTabs.size()) {
            mViewPager.setCurrentItem(tabID);
        }
    }
    
    private View.OnClickListener mOnNewsTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (Integer)v.getTag();
            // Smooth-scrolls to the tapped page; the resulting onPageSelected call restyles the
            // headers.
            mViewPager.setCurrentItem(index, true);
        }
    };

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initTitleTabs();
        // Must come after initTitleTabs and before initView, which writes into this array by
        // index.
        mTabButtons = new TextView[mTabs.size()];
        
        this.setTitle(this.getResources().getString(R.string.cc_measure_lungsbreath_title));
        initView();
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // The selected tab is disabled so tapping it again does nothing; for example, position 1
        // makes HAND white and disabled and re-enables PHONE.
        for (int i = 0; i < mTabButtons.length; i++) {
            if (position == i) {
            	 mTabButtons[i].setTextColor(getResources().getColor(android.R.color.white));
                mTabButtons[i].setEnabled(false);
            } else {
                mTabButtons[i].setTextColor(getResources().getColor(R.color.listview_pressed_bkg));
                mTabButtons[i].setEnabled(true);
            }
        }

        mSelIdx = position;
    }
    
	protected boolean useDefaultActionBar(){
		return false;
	};
}
