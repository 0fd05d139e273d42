/*
 * Tab host that keeps one fragment per tab inside cy_tab_content, creating each the first time it
 * is shown and afterwards only showing or hiding it. Tab bar clicks come in through
 * tabIndexClicked; creation and new intents go through selectTab, which also moves the tab bar.
 * The index in TABS, the tab bar index and the fragment tag "tab" + i all refer to the same tab.
 */
package com.norvelor.MainPage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.norvelor.BBS.News.NewsListFragment;
import com.norvelor.BloodApp.IntentArgs2;
import com.norvelor.Common.BaseActivity.CCSupportActivity;
import com.norvelor.Common.View.OnTabSelectListener;
import com.norvelor.Common.View.TabBarController;
import com.norvelor.DataRecorder.DataRecorderFragment;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthPlan.HealthPlanFragment;
import com.norvelor.Measure.MeasureMenuFragment;
import com.norvelor.PersonCenter.UserCenterFragment;

/**
 * The main screen: five tabs (measure, data, plan, news, me) under one tab bar. The int extra f0
 * selects the tab, on creation and on each new intent (the activity is singleTop).
 */
@ContentView(id = R.layout.activity_main_v2)
public class MainActivity extends CCSupportActivity implements OnTabSelectListener {

	/**
	 * The order fixes the tab indices 0 to 4, which the index extra and the "tab" + i fragment
	 * tags depend on.
	 */
	private static final Class<?>[] TABS = {MeasureMenuFragment.class, DataRecorderFragment.class,
			HealthPlanFragment.class, NewsListFragment.class, UserCenterFragment.class};

	/**
	 * Filled from the launching intent under ARG_TAB_INDEX; it stays 0 when the extra is missing.
	 */
	@IntentArgs(key = IntentArgs2.ARG_TAB_INDEX)
	protected int mTabIndex = 0;

	private TabBarController mTabBar;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		getCCSupportActionBar().showBackBtn(false);
		mTabBar = new TabBarController(this, this);
		selectTab(mTabIndex);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// setIntent makes later getIntent calls return this intent; with no extra, the current tab
		// is selected again.
		selectTab(intent.getIntExtra(IntentArgs2.ARG_TAB_INDEX, mTabBar.getCurrentIndex()));
	}

	@Override
	public void tabIndexClicked(int index) {
		// The tab bar moves its own highlight on a click, so only the content changes here.
		showTab(index);
	}

	private void selectTab(int index) {
		mTabBar.setSelectedIndex(index);
		showTab(index);
	}

	/**
	 * Showing index 2 for the first time adds a new HealthPlanFragment tagged "tab2" and hides any
	 * tab already added; later visits only show it, so each fragment keeps its state. An index
	 * outside 0 to 4 hides every tab.
	 */
	private void showTab(int index) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		for (int i = 0; i < TABS.length; i++) {
			Fragment tab = fm.findFragmentByTag("tab" + i);
			if (i == index && tab == null) {
				transaction.add(R.id.cy_tab_content, Fragment.instantiate(this, TABS[i].getName()), "tab" + i);
			} else if (i == index) {
				transaction.show(tab);
			} else if (tab != null) {
				transaction.hide(tab);
			}
		}
		// The add, show and hide steps are committed together in a single transaction.
		transaction.commit();
	}
}
