/*
 * Runs a five-tab bottom bar. Each tab's title gets the selected or normal icon and text colour,
 * and each tab container gets one shared TabClickListener. Tabs are addressed by position in four
 * parallel static arrays, so icons, titles and containers must keep the same order and length.
 * setSelectedIndex restyles the old tab, then the new one, and records the index; a separate
 * new-message marker is shown or hidden on request.
 */
package com.norvelor.Common.View;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

public class TabBarController {
	private final static int[] sSelectedIconImageIds = {
			R.drawable.tabbar_measure_selected,
			R.drawable.tabbar_data_selected,
			R.drawable.tabbar_healthplan_selected,
			R.drawable.tabbar_forum_selected,
			R.drawable.tabbar_usercenter_selected 
		};
	
	private final static int[] sNormalIconImageIds = {
			R.drawable.tabbar_measure_normal,
			R.drawable.tabbar_data_normal,
			R.drawable.tabbar_healthplan_normal,
			R.drawable.tabbar_forum_normal,
			R.drawable.tabbar_usercenter_normal
	};
	
	private final static int[] sTitleIds = {
			R.id.tabbar_textview_measure,
			R.id.tabbar_textview_data_manager,
			R.id.tabbar_textview_health_plan,
			R.id.tabbar_textview_news,
			R.id.tabbar_textview_user_center 
		};
	
	/**
	 * Package-visible so TabClickListener can map a clicked view's id back to its tab index; its
	 * length sets how many tabs the constructor wires.
	 */
	final static int[] sRelativeLayoutIds = {
			R.id.tabbar_relativelayout_measure,
			R.id.tabbar_relativelayout_data_manager,
			R.id.tabbar_relativelayout_health_plan,
			R.id.tabbar_relativelayout_news,
			R.id.tabbar_relativelayout_user_center 
		};
	
	OnTabSelectListener mCallback = null;
	
	private int mSelectedTextColor;
	private int mUnselectedTextColor;
	
	private TextView[] mTitles;
	private View[] mParentView;
	private View[] mTabBarLinearLayouts;
	private View mMsgStatus;
	
	/**
	 * Starts at 0, so the constructor's setSelectedIndex(0) resets the first tab and then selects
	 * it.
	 */
	private int mSelectedIndex = 0;
	
	private View.OnClickListener listener = new TabClickListener(this);
	
	public TabBarController(Activity activity, OnTabSelectListener callback) {
		this.mCallback = callback;
		this.mSelectedTextColor = activity.getResources().getColor(R.color.actionbar_button_select_color);
		this.mUnselectedTextColor = activity.getResources().getColor(R.color.actionbar_button_normal_color);
		this.mMsgStatus = activity.findViewById(R.id.msg_status);
		
		mTitles = new TextView[sRelativeLayoutIds.length];
		mParentView = new View[sRelativeLayoutIds.length];
		mTabBarLinearLayouts = new View[sRelativeLayoutIds.length];
		
		View tabbar = activity.findViewById(R.id.tab_host_tab_bar);
		for (int i = 0; i < sRelativeLayoutIds.length; i++) {
			this.mTitles[i] = (TextView) tabbar.findViewById(sTitleIds[i]);
			this.mParentView[i] = (View) this.mTitles[i].getParent();
			this.mTabBarLinearLayouts[i] = tabbar.findViewById(sRelativeLayoutIds[i]);
			this.mTabBarLinearLayouts[i].setOnClickListener(this.listener);
		}
		
		this.setSelectedIndex(0);
	}
	
	public int getCurrentIndex() {
		return this.mSelectedIndex;
	}
	
	public void hideNewMsg() {
		this.mMsgStatus.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * The old tab is reset before the new one is styled, so selecting the current tab again leaves
	 * it selected. Icons go in the top drawable slot of each title. An index outside 0 to 4 throws
	 * only after the old tab was reset, leaving mSelectedIndex unchanged.
	 */
	public void setSelectedIndex(int index) {
		this.mTabBarLinearLayouts[this.mSelectedIndex].setSelected(false);
		this.mTitles[this.mSelectedIndex].setCompoundDrawablesWithIntrinsicBounds(0, sNormalIconImageIds[mSelectedIndex], 0, 0);
		this.mTitles[this.mSelectedIndex].setTextColor(this.mUnselectedTextColor);
		
		this.mTabBarLinearLayouts[index].setSelected(true);
		this.mTitles[index].setCompoundDrawablesWithIntrinsicBounds(0, sSelectedIconImageIds[index], 0, 0);
		this.mTitles[index].setTextColor(this.mSelectedTextColor);
		
		this.mSelectedIndex = index;
	}
	
	public void showNewMsg() {
		this.mMsgStatus.setVisibility(View.VISIBLE);
	}
}
