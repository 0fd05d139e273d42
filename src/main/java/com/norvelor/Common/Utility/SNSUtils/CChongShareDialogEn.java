/*
 * Builds a bottom-anchored share sheet of apps that can take a plain-text send. setResolveData
 * orders the candidate activities into content, and onCreateView fills up to thirty icon slots,
 * laid out as six rows of five, hiding rows that would stay empty. setData, setDauInfo and
 * setResolveData must run before the view is created, because onCreateView reads mActivity, the
 * title and content as they stand at that moment. Tapping a slot hands its ResolveInfo to
 * ShareItemClickListener, which reads mTitle, mSubject and mContent back from this dialog and then
 * calls takeCoin. getkeyFive is a separate static helper that picks at most five entries by
 * similar ordering rules.
 */
package com.norvelor.Common.Utility.SNSUtils;

import android.content.ClipboardManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvelor.G7Annotation.Utils.ClickUtils;
import com.norvelor.HealthCheck.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部分享窗口
 */
public class CChongShareDialogEn extends SNSSimpleDialogFragment {
	/**
	 * Slot views are found in onCreateView. All three view arrays are sized in onCreate from the
	 * id tables, and index i in each array refers to the same slot.
	 */
	private TextView[] Mnames = null;
	/**
	 * Label ids for the thirty slots in display order: the first row of five, then rows 2 to 6
	 * numbered 21–25 up to 61–65. layouts and images must list their ids in the same order and
	 * length, because onCreateView uses one index for all three.
	 */
	private static final int[] names = { R.id.dialog_dau_share_name_1,
			R.id.dialog_dau_share_name_2, R.id.dialog_dau_share_name_3,
			R.id.dialog_dau_share_name_4, R.id.dialog_dau_share_name_5,
			R.id.dialog_dau_share_name_21, R.id.dialog_dau_share_name_22,
			R.id.dialog_dau_share_name_23, R.id.dialog_dau_share_name_24,
			R.id.dialog_dau_share_name_25, R.id.dialog_dau_share_name_31,
			R.id.dialog_dau_share_name_32, R.id.dialog_dau_share_name_33,
			R.id.dialog_dau_share_name_34, R.id.dialog_dau_share_name_35,
			R.id.dialog_dau_share_name_41, R.id.dialog_dau_share_name_42,
			R.id.dialog_dau_share_name_43, R.id.dialog_dau_share_name_44,
			R.id.dialog_dau_share_name_45, R.id.dialog_dau_share_name_51,
			R.id.dialog_dau_share_name_52, R.id.dialog_dau_share_name_53,
			R.id.dialog_dau_share_name_54, R.id.dialog_dau_share_name_55,
			R.id.dialog_dau_share_name_61, R.id.dialog_dau_share_name_62,
			R.id.dialog_dau_share_name_63, R.id.dialog_dau_share_name_64,
			R.id.dialog_dau_share_name_65, };
	private static final int[] layouts = { R.id.dialog_dau_share_1,
			R.id.dialog_dau_share_2, R.id.dialog_dau_share_3,
			R.id.dialog_dau_share_4, R.id.dialog_dau_share_5,
			R.id.dialog_dau_share_21, R.id.dialog_dau_share_22,
			R.id.dialog_dau_share_23, R.id.dialog_dau_share_24,
			R.id.dialog_dau_share_25, R.id.dialog_dau_share_31,
			R.id.dialog_dau_share_32, R.id.dialog_dau_share_33,
			R.id.dialog_dau_share_34, R.id.dialog_dau_share_35,
			R.id.dialog_dau_share_41, R.id.dialog_dau_share_42,
			R.id.dialog_dau_share_43, R.id.dialog_dau_share_44,
			R.id.dialog_dau_share_45, R.id.dialog_dau_share_51,
			R.id.dialog_dau_share_52, R.id.dialog_dau_share_53,
			R.id.dialog_dau_share_54, R.id.dialog_dau_share_55,
			R.id.dialog_dau_share_61, R.id.dialog_dau_share_62,
			R.id.dialog_dau_share_63, R.id.dialog_dau_share_64,
			R.id.dialog_dau_share_65, };
	private static final int[] images = { R.id.dialog_dau_share_img_1,
			R.id.dialog_dau_share_img_2, R.id.dialog_dau_share_img_3,
			R.id.dialog_dau_share_img_4, R.id.dialog_dau_share_img_5,
			R.id.dialog_dau_share_img_21, R.id.dialog_dau_share_img_22,
			R.id.dialog_dau_share_img_23, R.id.dialog_dau_share_img_24,
			R.id.dialog_dau_share_img_25, R.id.dialog_dau_share_img_31,
			R.id.dialog_dau_share_img_32, R.id.dialog_dau_share_img_33,
			R.id.dialog_dau_share_img_34, R.id.dialog_dau_share_img_35,
			R.id.dialog_dau_share_img_41, R.id.dialog_dau_share_img_42,
			R.id.dialog_dau_share_img_43, R.id.dialog_dau_share_img_44,
			R.id.dialog_dau_share_img_45, R.id.dialog_dau_share_img_51,
			R.id.dialog_dau_share_img_52, R.id.dialog_dau_share_img_53,
			R.id.dialog_dau_share_img_54, R.id.dialog_dau_share_img_55,
			R.id.dialog_dau_share_img_61, R.id.dialog_dau_share_img_62,
			R.id.dialog_dau_share_img_63, R.id.dialog_dau_share_img_64,
			R.id.dialog_dau_share_img_65, };
	/**
	 * If the title is empty, onCreateView falls back to the share string resource. All three
	 * values go into the send intent built by ShareItemClickListener.
	 */
	String mTitle = "";
	String mSubject = "";
	String mContent = "";
	/**
	 * Activities in display order, filled by setResolveData. Slot i shows content.get(i), and
	 * entries past the thirtieth are never shown.
	 */
	private ArrayList<ResolveInfo> content = new ArrayList<ResolveInfo>();
	private View[] dau_share_view = null;
	private ImageView[] iconView = null;

	/**
	 * 删除列表相同元素和过滤－最多5个
	 */
	public static List<ResolveInfo> getkeyFive(List<ResolveInfo> activityList) {
		// Package-name prefixes treated as preferred platforms. They are matched with startsWith,
		// so any package beginning with one of them counts.
		String[] shareStr = { "com.facebook", "com.pinterest", "jp.naver.line",
				"com.whatsapp", "com.linkedin", "com.twitter", "com.google",
				"com.tumblr", "com.instagram", "com.kakao", "com.vkontakte",
				"com.tencent", "com.sina" };

		List<ResolveInfo> lastList = new ArrayList<ResolveInfo>(5);

		// 1.首先从分类排序列表中取前5个
		for (int i = 0; i < activityList.size(); i++) {
			// First pass: prefix matches are taken in input order. A second activity with an
			// already chosen package name is skipped through listContainsStr, and the loop stops
			// once five are held.
			String packageName = activityList.get(i).activityInfo.packageName;
			if (lastList.size() >= 5) {
				break;
			}
			for (int j = 0; j < shareStr.length; j++) {
				String tmp = shareStr[j];

				if (packageName.startsWith(tmp)
						&& !listContainsStr(lastList,
						activityList.get(i).activityInfo.packageName)) {
					lastList.add(activityList.get(i));
					break;
				}
			}
		}

		// 2.然后从未排序列表中取前面5个分享列表
		for (int i = 0; i < activityList.size() && lastList.size() < 5; i++) {
			// Second pass: remaining slots are filled in input order, skipping packages that
			// contain the messaging, email or Bluetooth markers and entries already picked.
			// Example: input [mms, P1, X, P2], where P1 and P2 match a prefix, gives [P1, P2]
			// after the first pass and [P1, P2, X] after this one.
			String packageName = activityList.get(i).activityInfo.packageName;
			if (packageName.contains("com.android.mms")
					|| packageName.contains("com.android.email")
					|| packageName.contains("com.android.bluetooth")) {
				continue;
			}
			if (!lastList.contains(activityList.get(i))) {
				lastList.add(activityList.get(i));
			}
		}
		return lastList;
	}

	/**
	 * Linear scan for an entry whose package name equals str exactly. It returns false for an
	 * empty list.
	 */
	public static boolean listContainsStr(List<ResolveInfo> lists, String str) {
		boolean find = false;
		for (int i = 0; i < lists.size(); i++) {
			if (lists.get(i).activityInfo.packageName.equals(str)) {
				find = true;
				break;
			}
		}
		return find;
	}

	/**
	 * onCreateView inflates this layout. A subclass can override it to supply another sheet that
	 * uses the same view ids.
	 */
	protected int getLayout() {
		return R.layout.dau_dialog_choice_en;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs after super.onCreate, so this theme replaces the one set there; the last
		// setStyle before the dialog is built wins.
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.cyDialogTheme_Fix);
		// The arrays are sized from the id tables here, before onCreateView fills them, so every
		// loop index has a slot.
		Mnames = new TextView[names.length];
		dau_share_view = new View[layouts.length];
		iconView = new ImageView[images.length];

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// The window is anchored to the bottom, slides in, and spans the full width with height
		// wrapped to content.
		getDialog().getWindow().setGravity(Gravity.BOTTOM);
		getDialog().getWindow().setWindowAnimations(
				R.style.DialogAnimation_Slide);
		getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		// setCustomStyle runs right after inflation, so a subclass can restyle the view before
		// click handlers are bound.
		final View v = inflater.inflate(getLayout(), container);
		setCustomStyle(v);
		ClickUtils.bindClickListeners(v, this);

		try {
			TextView share_title = (TextView) v
					.findViewById(R.id.dialog_dau_title);
			if (TextUtils.isEmpty(mTitle)) {
				share_title.setText(getString(R.string.share));
			} else {
				share_title.setText(mTitle);
			}

			TextView credits = (TextView) v
					.findViewById(R.id.dialog_add_coin_number);
			// If today's shareCoin value is already set, the coin label is blanked; otherwise the
			// label gets the scale animation.
			if (hasCheckToday("shareCoin")) {
				credits.setText("");
			} else {
				Animation as = AnimationUtils.loadAnimation(this.mActivity,
						R.anim.scale);
				credits.setAnimation(as);
			}

			// 初始化分享图标和数据
			for (int i = 0; i < names.length; i++) {
				// A filled slot gets the app label and the activity icon and opens the send flow
				// on tap. Slots beyond the content size are made INVISIBLE, which keeps their
				// space so the rows do not reflow.
				dau_share_view[i] = v.findViewById(layouts[i]);
				Mnames[i] = (TextView) v.findViewById(names[i]);
				iconView[i] = (ImageView) v.findViewById(images[i]);

				if (i < content.size()) {
					ResolveInfo resolveInfo = content.get(i);
					Mnames[i].setText(resolveInfo.activityInfo.applicationInfo
							.loadLabel(mActivity.getPackageManager())
							.toString());
					iconView[i]
							.setImageDrawable(resolveInfo.activityInfo
									.loadIcon(mActivity.getPackageManager()));
					dau_share_view[i]
							.setOnClickListener(new ShareItemClickListener(
									this, resolveInfo));
				} else {
					dau_share_view[i].setVisibility(View.INVISIBLE);
				}
			}

			// Rows 2 to 6 hold five slots each, so row n is removed with GONE unless content has
			// more than 5×(n−1) entries. Example: with 12 entries, slots 0–11 are filled and rows
			// 1–3 stay (12 > 10). Slots 12–14 are invisible, and rows 4, 5 and 6 are gone. Row 1
			// is never hidden, even with no content.
			if (content.size() <= 25) {
				v.findViewById(R.id.dialog_dau_choice_buttons_6).setVisibility(
						View.GONE);
			}
			if (content.size() <= 20) {
				v.findViewById(R.id.dialog_dau_choice_buttons_5).setVisibility(
						View.GONE);
			}
			if (content.size() <= 15) {
				v.findViewById(R.id.dialog_dau_choice_buttons_4).setVisibility(
						View.GONE);
			}
			if (content.size() <= 10) {
				v.findViewById(R.id.dialog_dau_choice_buttons_3).setVisibility(
						View.GONE);
			}
			if (content.size() <= 5) {
				v.findViewById(R.id.dialog_dau_choice_buttons_2).setVisibility(
						View.GONE);
			}

		} catch (Exception e) {
		}
		return v;
	}

	/**
	 * Empty hook that subclasses can fill; it receives the freshly inflated view.
	 */
	protected void setCustomStyle(View layout) {
	}

	/**
	 * Sets the activity used for labels, icons, the clipboard, toasts, the intent and the coin
	 * request. It must be set before the dialog is shown.
	 */
	public void setData(FragmentActivity activity) {
		setActivity(activity);
	}

	/**
	 * onCreateView uses title for the header, and ShareItemClickListener puts all three values
	 * into the intent extras. showGuide copies msg to the clipboard.
	 */
	public void setDauInfo(String title, String subject, String msg) {
		mTitle = title;
		mSubject = subject;
		mContent = msg;
	}

	/**
	 * Appends to content in two passes. First it adds every entry whose package starts with a
	 * preferred prefix, in input order. Then it adds every other entry not already present,
	 * skipping packages that contain the messaging, email or Bluetooth markers. There is no cap
	 * here, and content is not cleared, so a later call adds to what earlier calls left.
	 */
	public void setResolveData(List<ResolveInfo> bcActivityList) {
		String[] shareStr = { "com.facebook", "com.pinterest", "jp.naver.line",
				"com.whatsapp", "com.linkedin", "com.twitter", "com.google",
				"com.tumblr", "com.instagram", "com.kakao", "com.vkontakte",
				"com.tencent", "com.sina" };
		// 1.首先添加常用社交平台
		for (int i = 0; i < bcActivityList.size(); i++) {
			String packageName = bcActivityList.get(i).activityInfo.packageName;
			for (int j = 0; j < shareStr.length; j++) {
				String tmp = shareStr[j];
				if (packageName.startsWith(tmp)) {
					content.add(bcActivityList.get(i));
					break;
				}
			}
		}

		// 2.然后添加其余可分享应用（排除短信、邮件、蓝牙）
		for (int i = 0; i < bcActivityList.size(); i++) {
			String packageName = bcActivityList.get(i).activityInfo.packageName;
			if (packageName.contains("com.android.mms")
					|| packageName.contains("com.android.email")
					|| packageName.contains("com.android.bluetooth")) {
				continue;
			}
			if (!content.contains(bcActivityList.get(i))) {
				content.add(bcActivityList.get(i));
			}
		}

	}

	/**
	 * Copies mContent to the clipboard, then shows the guide text in a custom toast layout. The
	 * offset places it margin1×20 pixels above the bottom, for example 160 px when margin1
	 * resolves to 8 px. Two long toasts with the same view are queued one after the other, so the
	 * guide stays up for two long durations.
	 */
	public void showGuide() {
		ClipboardManager clip = (ClipboardManager) getActivity()
				.getSystemService(this.getActivity().CLIPBOARD_SERVICE);
		clip.setText(mContent);
		LayoutInflater inflater = this.mActivity.getLayoutInflater();
		View layout = inflater.inflate(R.layout.view_ad_guide, null);
		// Inside this method, this local TextView shadows the content field.
		TextView content = (TextView) layout.findViewById(R.id.ad_content);
		content.setText(getString(R.string.facebook_guide));

		int offset = getResources().getDimensionPixelSize(R.dimen.margin1);
		Toast toast = new Toast(this.mActivity.getApplicationContext());
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, offset * 20);
		toast.setView(layout);
		toast.show();
		Toast toast2 = new Toast(this.mActivity.getApplicationContext());
		toast2.setDuration(Toast.LENGTH_LONG);
		toast2.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, offset * 20);
		toast2.setView(layout);
		toast2.show();
	}

}
