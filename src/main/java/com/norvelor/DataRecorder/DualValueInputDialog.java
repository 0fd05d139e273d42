/*
 * Builds an alert dialog where the user picks a numeric range on a two-thumb RangeSeekBar, with a
 * label above it reading "min ~ max". The constructor orders the bounds and initial values, then
 * initView creates a vertical container, adds the label and the bar, and sets the title and
 * buttons. The bar's SeekBarListener keeps the label in step, and once the bar reports creation, a
 * delayed task moves the thumbs to the initial values. Confirm passes both thumb values to onOk,
 * which subclasses override; cancel only closes.
 */
package com.norvelor.DataRecorder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Utils.ViewBinder;
import com.norvelor.HealthCheck.R;
import com.norvelor.Measure.listening.RangeSeekBar;

public class DualValueInputDialog extends AlertDialog implements
		DialogInterface.OnClickListener {

	RangeSeekBar mSeekBar;
	float mInitMinNum;
	float mInitMaxNum;
	private float mMinNum;
	private float mMaxNum;
	TextView mText;
	private String mTitleStr;

	public DualValueInputDialog(Context context, float minNum, float maxNum,
			float initMinNum, float initMaxNum, String title) {
		super(context);
		// Swapped arguments are accepted: min 200 and max 50 give mMinNum 50 and mMaxNum 200, and
		// the initial pair is ordered the same way.
		mMaxNum = Math.max(minNum, maxNum);
		mMinNum = Math.min(minNum, maxNum);
		mInitMinNum = Math.min(initMinNum, initMaxNum);
		mInitMaxNum = Math.max(initMinNum, initMaxNum);
		mTitleStr = title;
		// initView must run after the fields are set, because building the seek bar reads mMinNum
		// and mMaxNum.
		initView(context);
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to nearest: 11 dp at density 1.5 gives 16.5 + 0.5 =
		// 17 px.
		return (int) (dpValue * scale + 0.5f);
	}

	@ViewBinding(idStr = "container")
	private LinearLayout mPickerContainerLayout;

	private void initButtons() {
		// An empty or null title falls back to the mumber_input_title resource; otherwise the
		// given title is wrapped in a font colour tag.
		if (TextUtils.isEmpty(mTitleStr)) {
			setTitle(R.string.mumber_input_title);
		} else {
			setTitle(Html.fromHtml("<font color=\"#061218\">" + mTitleStr
					+ "</font>"));
		}
		setButton(
				BUTTON_POSITIVE,
				Html.fromHtml("<font color=\"#63b60f\">"
						+ getContext().getString(R.string.confirm) + "</font>"),
				this);
		setButton(BUTTON_NEGATIVE,
				getContext().getString(R.string.cancel), this);
	}

	private void initRangeSeekbar() {
		mSeekBar = new RangeSeekBar(getContext());
		mSeekBar.setScaleRangeMin(mMinNum);
		mSeekBar.setScaleRangeMax(mMaxNum);

		int padding = getContext().getResources().getDimensionPixelSize(
				R.dimen.margin3);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, padding * 12);
		mSeekBar.setLayoutParams(params);

		mText = new TextView(getContext());
		mText.setTextColor(getContext().getResources().getColor(
				R.color.text_green));
		mText.setGravity(Gravity.CENTER);
		mText.setPadding(padding, padding * 2, padding, padding * 8);
		mText.setTextSize(getContext().getResources().getDimensionPixelSize(
				R.dimen.text_normal));
		// The label is added before the bar, so it sits above the bar in the vertical container.
		mPickerContainerLayout.addView(mText);
		mPickerContainerLayout.addView(mSeekBar);
		// The listener is attached after both views exist, because its callbacks use mText and
		// mSeekBar.
		mSeekBar.setListener(new SeekBarListener(this));
	}

	public void initView(Context context) {
		mPickerContainerLayout = new LinearLayout(context);
		mPickerContainerLayout.setOrientation(LinearLayout.VERTICAL);
		int padding = getContext().getResources().getDimensionPixelSize(
				R.dimen.margin3);
		mPickerContainerLayout.setPadding(padding, padding * 10, padding, 0);
		ViewBinder.bindView(mPickerContainerLayout, this);

		initRangeSeekbar();

		initButtons();

		mPickerContainerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		setView(mPickerContainerLayout);
	}

	/**
	 * Empty hook: a subclass overrides it to receive the chosen range when confirm is pressed.
	 */
	public void onOk(float min, float max) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case BUTTON_POSITIVE:
			// Thumb 0 is taken as the minimum and thumb 1 as the maximum.
			onOk(mSeekBar.getThumbValue(0), mSeekBar.getThumbValue(1));
			break;
		case BUTTON_NEGATIVE:
			break;
		}
	}
}
