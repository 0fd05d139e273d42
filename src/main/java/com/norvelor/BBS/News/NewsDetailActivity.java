/*
 * Hosts the detail fragment declared in the layout and passes it the item id received in the
 * launching intent.
 */
package com.norvelor.BBS.News;

import android.os.Bundle;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.HealthCheck.R;

@ContentView(id = R.layout.activity_news_detail)
public class NewsDetailActivity extends CCSupportNetworkActivity {

	private NewsDetailFragment mDetailFragment = null;
	
	/**
	 * Filled from the intent extra "z0", the same key FinishAndReturnRunnable uses when it
	 * relaunches this screen.
	 */
	@IntentArgs(key = "z0")
	private int mNewsId;
	
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		
		setTitle("");
		mDetailFragment = (NewsDetailFragment) getSupportFragmentManager().findFragmentById(R.id.news_detail_fragment);
		// The layout must hold a NewsDetailFragment with id news_detail_fragment. The fragment
		// reads this id whenever it builds a load or post request.
		mDetailFragment.setNewsId(mNewsId);
	}
	
}
