/*
 * Binds one NewsInfo to a cell_news_list row. It fills the image, title, page view count and
 * new-marker image, attaches a NewsItemClickListener, then switches the time and reply-count views
 * depending on whether info_source is an http link. The whole body runs in one try, so an
 * exception stops binding at that point and is only printed.
 */
package com.norvelor.BBS.News;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvelor.BBS.BbsUtils;
import com.norvelor.Common.Widget.WebImageView;
import com.norvelor.G7Annotation.Adapter.G7ViewHolder;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;

public class NewsListViewHolder extends G7ViewHolder<NewsInfo> {

	@ViewBinding(id = R.id.cell_newslist_webimageview_image)
	private WebImageView mImg;
	@ViewBinding(id = R.id.cell_newslist_textview_title)
	private TextView mTitleView;
	@ViewBinding(id = R.id.cell_newslist_textview_time)
	private TextView mTimeView;
	@ViewBinding(id = R.id.cell_newslist_imageview_new)
	private ImageView mNewImg;
	@ViewBinding(id = R.id.cell_news_list)
	private View mItem;
	
	@ViewBinding(id = R.id.gendor_bbs_content_reply_tv)
	private TextView mReplyNumView;
	@ViewBinding(id = R.id.gendor_bbs_content_bravo_tv)
	private TextView mBravoNumView;
	
	@Override
	public int getViewLayout(NewsInfo item) {
		return R.layout.cell_news_list;
	}

	@Override
	protected void setData(Context context, NewsInfo item) {

		try {
			mImg.setImageURL(item.info_titleimg, context);
			mTitleView.setText(item.info_title);
			String time = BbsUtils.getDistTime(context, item.info_date);
			mTimeView.setText(time);
			// info_pageview is a String; concatenating it with the empty string turns a null into
			// the text null instead of throwing.
			mBravoNumView.setText("" + item.info_pageview);
			if (BbsUtils.isNewsNew(item.info_date)) {
				mNewImg.setVisibility(View.VISIBLE);
			} else {
				mNewImg.setVisibility(View.GONE);
			}

			mItem.setOnClickListener(new NewsItemClickListener(this, item, context));
			
			// Same test as NewsItemClickListener. An http source overwrites the relative time set
			// above with the fixed label Youtube and hides the reply count. Any other entry shows
			// info_comment_number and hides the time view.
			if (!TextUtils.isEmpty(item.info_source) && item.info_source.toLowerCase().startsWith("http")) {
				mTimeView.setText("Youtube");
				mTimeView.setVisibility(View.VISIBLE);
				mReplyNumView.setVisibility(View.GONE);
			}else {
				mReplyNumView.setText(""+item.info_comment_number);
				mReplyNumView.setVisibility(View.VISIBLE);
				mTimeView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
