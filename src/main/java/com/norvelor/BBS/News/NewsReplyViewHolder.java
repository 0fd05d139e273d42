/*
 * Binds one NewsReply to a cell_news_reply_detail row. A sofa item shows only the placeholder
 * view. A real comment fills in portrait, name, relative time, emoji-expanded content, a level
 * label and an optional quoted-reply block. Reply clicks pass through NewsReplyClickListener to
 * the static mCB, so every holder shares whichever listener setCB stored last, and nothing is sent
 * while it is null.
 */
package com.norvelor.BBS.News;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvelor.BBS.BbsUtils;
import com.norvelor.Common.Widget.WebImageView;
import com.norvelor.G7Annotation.Adapter.G7ViewHolder;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.user.model.CCUser;
import com.norvelor.Emoji.EmojiManager;
import com.norvelor.HealthCheck.R;

public class NewsReplyViewHolder extends G7ViewHolder<NewsReply> {
	
	@ViewBinding(id=R.id.gendor_topic_detail_user_portrait)
	private WebImageView mUserPortraitView;

	@ViewBinding(id=R.id.gendor_topic_detail_nickname_tv)
	private TextView mNicknameView;
	
	@ViewBinding(id=R.id.gendor_topic_detail_content_tv)
	private TextView mContentView;

	@ViewBinding(id=R.id.gendor_topic_detail_reply_btn_iv)
	private View mReplyImageView;
	
	@ViewBinding(id=R.id.gendor_topic_detail_time_tv)
	private TextView mTimeView;
	
	@ViewBinding(id=R.id.gendor_topic_detail_sofa_view_tv)
	private TextView mSofaView;
	
	@ViewBinding(id=R.id.topic_detail_comment_id)
	TextView mCommentOrder;
	
	@ViewBinding(id = R.id.at_layout)
	private View mReplyLy;
	
    @ViewBinding(id = R.id.at_title)
	private TextView mReplyTitle;
	
	@ViewBinding(id = R.id.at_content)
	private TextView mReplyContent;
	
	@ViewBinding(id = R.id.at_date)
	private TextView mReplyDate;
	
	@SuppressWarnings("unused")
	@ViewBinding(id = R.id.btn_del)
	private TextView btnDel;
	@SuppressWarnings("unused")
	@ViewBinding(id = R.id.btn_black)
	private TextView btnBlack;
	
	@ViewBinding(id=R.id.list_item)
	private LinearLayout mWholeView;
	
	private static int mTopicId = 0;
	
	static ReplyStateListener mCB = null;
	
	@Override
	public int getViewLayout(NewsReply item) {
		return R.layout.cell_news_reply_detail;
	}
	
	public static void setCB(ReplyStateListener cb){
		mCB = cb;
	}
	
	public static void setTopicId(int topic_id){
		mTopicId = topic_id;
	}

	/**
	 * Any exception is caught and printed, leaving the row partly filled.
	 */
	@Override
	protected void setData(Context context, NewsReply item) {
		
		try {
			if(item.isSofa) {
				
				mSofaView.setVisibility(View.VISIBLE);
				mWholeView.setVisibility(View.GONE);
				// Returning here leaves the other views as they were and attaches no reply click
				// listener for sofa items.
				return;
			}
			
			// Both visibilities are set explicitly, so a view left in the sofa state is switched
			// back for a real comment.
			mSofaView.setVisibility(View.GONE);
			mWholeView.setVisibility(View.VISIBLE);
			
			// Without a photo, CCUser.getDefaultUserPhoto picks the portrait resource from
			// user_id.
			if(!TextUtils.isEmpty(item.Photo)){
				mUserPortraitView.setImageURL(CCUser.getUsablePhoto(item.Photo), context);
			} else {
				mUserPortraitView.setImageResource(CCUser.getDefaultUserPhoto(item.user_id));
			}
			
			mNicknameView.setText(BbsUtils.getDisplayName(item.user_id,item.Nickname));
			mTimeView.setText(BbsUtils.getDistTime(context, item.comment_date));

			mContentView.setText(EmojiManager.getInstace(context).getExpressionString(context, item.itemContent));

			// Orders 1 to 3 use their own strings. Any other order appends bbs_reply_level to the
			// number, so order 7 becomes 7 followed by that string; 0 and negative orders take the
			// same path.
			String level = item.comment_order + "";
			if(item.comment_order == 1){
				level = context.getString(R.string.bbs_reply_level_1);
			}else if(item.comment_order == 2){
				level = context.getString(R.string.bbs_reply_level_2);
			}else if(item.comment_order == 3){
				level = context.getString(R.string.bbs_reply_level_3);
			}else{
			    level += context.getString(R.string.bbs_reply_level);
			}

			mCommentOrder.setText(level);

			// Only a numeric at_id above zero shows the quoted-reply block; a null or non-numeric
			// one hides it.
			String id = item.atUseiID;
			// isDigitsOnly rejects signs, so parseInt sees only unsigned digits. A digit string
			// too large for an int still throws, and the outer catch then leaves mReplyLy and the
			// reply listener unset for this item.
			if (!TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id) && Integer.parseInt(id) > 0) {
				mReplyLy.setVisibility(View.VISIBLE);
				mReplyTitle.setText(BbsUtils.getDisplayName(item.atUserName,item.atNickName));
				mReplyContent.setText(EmojiManager.getInstace(context).getExpressionString(
						context, item.atUserContent));
				mReplyDate.setText(BbsUtils.getDistTime(context, item.atDate));
			} else {
				mReplyLy.setVisibility(View.GONE);
			}
			
			// Each bind attaches a new listener that holds this holder and the current item.
			mReplyImageView.setOnClickListener(new NewsReplyClickListener(this, item));

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}

}
