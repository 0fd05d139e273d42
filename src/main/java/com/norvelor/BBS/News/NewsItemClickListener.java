/*
 * Click handler for a news row that chooses its target from the entry. An http source is handed to
 * NV.o with CommonWebViewActivity40 under keys z5 and z6. Any other entry goes with
 * NewsDetailActivity and info_id under z0.
 */
package com.norvelor.BBS.News;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norvelor.Common.BaseActivity.CommonWebViewActivity40;
import com.norvelor.G7Annotation.Navigator.NV;

class NewsItemClickListener implements View.OnClickListener {
	
	final Context context;
	final NewsListViewHolder holder;
	final NewsInfo info;
	
	NewsItemClickListener(NewsListViewHolder h,NewsInfo i, Context c) {
		holder = h;
		info =i;
		context = c;
	}

	@Override
	public void onClick(View v) {
		// TextUtils.isEmpty also returns true for null, so toLowerCase is never called on a null
		// source.
		if (!TextUtils.isEmpty(info.info_source) && info.info_source.toLowerCase().startsWith("http")) {
			NV.o(context, CommonWebViewActivity40.class, "z5", info.info_source, "z6", "");
		} else {
			NV.o(context, NewsDetailActivity.class, "z0", info.info_id);
		}
	}

}
