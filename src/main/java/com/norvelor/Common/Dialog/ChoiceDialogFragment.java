/*
 * Option-list dialog anchored by default to the bottom at full width. Each addButton call appends
 * a title and an image id to parallel lists. onCreateView inflates one row per pair and tags it
 * with its index; the cancel row is tagged CANCEL_TAG. onClick routes by tag, sending an index to
 * the button listener and the cancel tag to the cancel listener. Gravity and theme come from the
 * "hp10" and "hp11" arguments, and fall back to bottom-centre and cyDialogTheme_Fix while they
 * stay -1.
 */
package com.norvelor.Common.Dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 底部弹出的选项列表。
 * 使用说明：
 * 1.参考setTitle()这种方法调用，没有统一的参数类
 * 2.直接调用这个类的方法并不能弹出对话框，需要在调用 show(FragmentManager manager, String tag)
 * 3.取消按钮默认有，可以调用setShowCancel()去掉
 * </pre>
 */
public class ChoiceDialogFragment extends CCDialogFragment implements View.OnClickListener {

	/**
	 * -1 means unset; onCreateView then uses bottom, centred horizontally.
	 */
	protected int mGravity = -1;
	/**
	 * -1 means unset; onCreate then uses cyDialogTheme_Fix.
	 */
	protected int mTheme = -1;

	protected String mTitle;
	protected String mMessage;
	protected Drawable mMessageDrawableLeft;
	/**
	 * Parallel to mButtonImages: index i in both lists describes row i.
	 */
	protected ArrayList<String> mButtonTitles = new ArrayList<String>();
	protected ArrayList<Integer> mButtonImages = new ArrayList<Integer>();
	protected boolean mShowCancel = true;
	protected static final String CANCEL_TAG = "cancel";
	/**
	 * When false, option clicks leave the dialog open; a subclass can then close it later in its
	 * own flow.
	 */
	protected boolean mDismissOnItemClick = true;

	private DialogInterface.OnClickListener onButtonClickListener;
	private DialogInterface.OnCancelListener onCancelListener;

	/**
	 * <pre>
	 * 通过给定的参数设置窗口风格
	 * hp10: gravity 默认X轴充满，Y轴底部对齐
	 * hp11: theme 默认cyDialogTheme_Fix
	 * </pre>
	 */
	public ChoiceDialogFragment() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			mGravity = bundle.getInt("hp10", -1);
			mTheme = bundle.getInt("hp11", -1);
		}
	}

	public ChoiceDialogFragment addButton(int buttonImage, String buttonTitle) {
		// A null title is dropped before either list grows, which keeps both lists the same
		// length.
		if (buttonTitle == null) {
			return this;
		}
		mButtonTitles.add(buttonTitle);
		mButtonImages.add(buttonImage);
		return this;
	}

	/**
	 * Returns the backing list itself, so changes made to it alter the rows built later.
	 */
	public List<String> getButtonTitles() {
		return mButtonTitles;
	}

	@Override
	public void onClick(View v) {
		// With no button listener, option clicks do nothing at all, not even dismiss, while the
		// cancel row still works.
		if (onButtonClickListener == null && !CANCEL_TAG.equals(v.getTag())) {
			return;
		}
		if (mDismissOnItemClick) {
			dismiss();
		}
		// buttons
		Object o = v.getTag();
		if (o.equals(CANCEL_TAG)) {
			dismiss();
			if (onCancelListener != null) {
				onCancelListener.onCancel(getDialog());
			}
		} else {
			if (onButtonClickListener != null) {
				// The tag is the row index boxed in onCreateView, so the second button added
				// reports 1.
				int index = (Integer) o;
				onButtonClickListener.onClick(getDialog(), index);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			// The values read here take precedence, and the constructor's values (or -1) serve as
			// defaults.
			mGravity = args.getInt("hp10", mGravity);
			mTheme = args.getInt("hp11", mTheme);
		}
		if (mTheme == -1) {
			mTheme = R.style.cyDialogTheme_Fix;
		}
		setStyle(STYLE_NO_TITLE, mTheme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (mGravity == -1) {
			mGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		}
		getDialog().getWindow().setGravity(mGravity);
		// The window fills the width and wraps its content height.
		getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		View view = inflater.inflate(R.layout.dialog_choice, container);

		TextView textviewTitle = (TextView) view.findViewById(R.id.dialog_choice_textview_title);
		if (!TextUtils.isEmpty(mTitle)) {
			textviewTitle.setText(mTitle);
		}

		TextView textviewContent = (TextView) view.findViewById(R.id.dialog_choice_textview_content);
		if (!TextUtils.isEmpty(mMessage)) {
			textviewContent.setText(mMessage);
			textviewContent.setVisibility(View.VISIBLE);
			if (mMessageDrawableLeft != null) {
				textviewContent.setCompoundDrawablesWithIntrinsicBounds(mMessageDrawableLeft, null, null, null);
			}
		} else {
			textviewContent.setVisibility(View.GONE);
		}

		// 取消按钮
		super.setCancelable(mShowCancel);
		View layoutCancel = view.findViewById(R.id.dialog_choice_button_cancel);
		layoutCancel.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
		layoutCancel.setTag(CANCEL_TAG);
		layoutCancel.setOnClickListener(this);

		// 选项
		LinearLayout layoutButtons = (LinearLayout) view.findViewById(R.id.dialog_choice_layout_buttons);
		// Rows are built in the order of addButton, and each row's tag matches its list index.
		for (int i = 0; i < mButtonTitles.size(); i++) {
			String buttonTitle = mButtonTitles.get(i);
			int buttonImg = mButtonImages.get(i);
			View childLayoutView = getActivity().getLayoutInflater().inflate(R.layout.dialog_choice_button, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					getResources().getDimensionPixelSize(R.dimen.alert_dialog_button_height));
			params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.margin15);
			childLayoutView.setLayoutParams(params);

			TextView textViewButton = (TextView) childLayoutView.findViewById(R.id.dialog_choice_button_textview_text);
			textViewButton.setText(buttonTitle);

			ImageView imageViewButton = (ImageView) childLayoutView.findViewById(R.id.dialog_choice_button_imageview_icon);
			// An image id of 0 or less hides the icon, leaving a text-only row.
			imageViewButton.setVisibility(buttonImg > 0 ? View.VISIBLE : View.GONE);
			imageViewButton.setImageResource(buttonImg);

			layoutButtons.addView(childLayoutView);

			childLayoutView.setTag(Integer.valueOf(i));
			childLayoutView.setOnClickListener(this);
		}

		return view;
	}

	public ChoiceDialogFragment setMessage(String message) {
		mMessage = message;
		return this;
	}

	public ChoiceDialogFragment setMessageDrawableLeft(Drawable mMessageDrawableLeft) {
		this.mMessageDrawableLeft = mMessageDrawableLeft;
		return this;
	}

	public ChoiceDialogFragment setOnButtonClickListener(DialogInterface.OnClickListener listener) {
		onButtonClickListener = listener;
		return this;
	}

	public ChoiceDialogFragment setOnCancelListener(DialogInterface.OnCancelListener listener) {
		onCancelListener = listener;
		return this;
	}

	/**
	 * 设置是否显示取消按钮，同时设置对话框是否可取消
	 */
	public ChoiceDialogFragment setShowCancel(boolean showCancel) {
		// Takes effect at once and is applied again in onCreateView, so the two settings cannot
		// drift apart.
		mShowCancel = showCancel;
		super.setCancelable(mShowCancel);
		return this;
	}

	public ChoiceDialogFragment setTitle(String title) {
		mTitle = title;
		return this;
	}

	/**
	 * 设置点击选项后是否自动关闭对话框
	 * 
	 * @param mDismissOnItemClick
	 */
	public void setmDismissOnItemClick(boolean mDismissOnItemClick) {
		this.mDismissOnItemClick = mDismissOnItemClick;
	}

}
