/*
 * AlertDialog that lets the user pick a number one digit at a time. The max string sets the
 * layout: one picker per digit position, ranged from the min digit to the max digit at that
 * position and preset from the init string. The constructor normalizes init, then initView builds
 * bundled pickers below API 11 or platform pickers otherwise. The positive button runs getNumber
 * and passes the result to onOk.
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

import com.norvelor.Common.Widget.NumberPicker;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Utils.ViewBinder;
import com.norvelor.HealthCheck.R;

public class StringInputDialog extends AlertDialog implements
		DialogInterface.OnClickListener {

	private String mMaxNum;
	private String mMinNum;
	private String mInitNum;
	private String mTitleStr;

	@ViewBinding(idStr = "container")
	private LinearLayout mPickerContainerLayout;

	public StringInputDialog(Context context, String max, String min,
			String init, String title) {
		super(context);
		// StringInput validation
		Float.valueOf(max);
		Float.valueOf(min);

		mMaxNum = max;
		mMinNum = min;
		mInitNum = init;
		mTitleStr = title;

		// TextUtils.isEmpty also covers null, so a missing init falls back to "45.0".
		if (TextUtils.isEmpty(mInitNum)) {
			mInitNum = "45.0";
		}
		// 前置补0，使初始值位数与最大值一致
		while (!TextUtils.isEmpty(mInitNum)
				&& mInitNum.length() < mMaxNum.length()) {
			// Left-padding aligns init with max: max "199.9" and init "7.5" give "007.5". Min is
			// indexed by max's positions as well, so it must be at least as long as max.
			mInitNum = "0" + mInitNum;
		}
		initView(context);
	}

	/**
	 * Walks the container's children in order and concatenates digits, adding a point at the
	 * decimal position. The result is parsed to a double and turned back into a string, so "007.5"
	 * comes back as "7.5".
	 */
	private String getNumber() {
		String number = "";

		for (int i = 0; i < mPickerContainerLayout.getChildCount(); i++) {
			if(mMaxNum.charAt(0) != '.') {
				if (mPickerContainerLayout.getChildAt(i) instanceof TextView) {
					number += ".";
				} else {
					if (android.os.Build.VERSION.SDK_INT < 11) {
						NumberPicker picker = (NumberPicker) mPickerContainerLayout
								.getChildAt(i);
						// Bundled pickers have no point view, so the point is added before the
						// child whose index equals the point's index in max. For max "199.9",
						// children 0-2 give "199" and child 3 gives ".9".
						if (i == mMaxNum.indexOf('.')) {
							number += ".";
						}
						number += picker.getCurrent();
					} else {
						// Platform pickers sit beside a TextView for the point, which the
						// instanceof branch already turned into ".", so only the digit is added
						// here.
						android.widget.NumberPicker picker = (android.widget.NumberPicker) mPickerContainerLayout
								.getChildAt(i);
						number += picker.getValue();
					}
				}
			}
		}
		return String.valueOf(Double.parseDouble(number));
	}

	/**
	 * Builds one bundled NumberPicker per digit. At the point it steps past the '.', so that
	 * picker takes the following digit and shows it through DecimalPointFormatter; this leaves one
	 * fewer picker than max has characters.
	 */
	private void init3PartPickers() {
		NumberPicker picker;
		for (int i = 0; i < mMaxNum.length(); i++) {
			picker = new NumberPicker(getContext());
			if (mMaxNum.charAt(i) == '.') {
				picker.setFormatter(new DecimalPointFormatter(this));
				i++;
			}
			picker.setFocusable(false);
			picker.setFocusableInTouchMode(false);
			// Blocking descendant focus keeps the picker's inner text field from taking focus.
			picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

			// Ranges come from character arithmetic: with min "000.0" and max "199.9", position 0
			// ranges 0-1 and the other digits 0-9.
			picker.setRange(mMinNum.charAt(i) - '0', mMaxNum.charAt(i) - '0');
			if (!TextUtils.isEmpty(mInitNum)) {
				picker.setCurrent(mInitNum.charAt(i) - '0');
			} else {
				picker.setCurrent(0);
			}
			mPickerContainerLayout.addView(picker);// add newly create picker to
													// layout
		}
	}

	private void initButtons() {
		if (TextUtils.isEmpty(mTitleStr)) {
			setTitle(R.string.mumber_input_title);
		} else {
			// A non-empty title is wrapped in a font tag and rendered through Html.fromHtml, so
			// any markup inside the title is interpreted too.
			setTitle(Html.fromHtml("<font color=\"#061218\">" + mTitleStr
					+ "</font>"));
		}
		String addStr = getContext().getString(R.string.confirm);
		// Both buttons report to this dialog's onClick, which acts only for the positive button.
		setButton(DialogInterface.BUTTON_POSITIVE,
				Html.fromHtml("<font color=\"#63b60f\">" + addStr + "</font>"),
				this);

		setButton(DialogInterface.BUTTON_NEGATIVE,
				getContext().getString(R.string.cancel), this);
	}

	/**
	 * Builds a platform picker for each digit and a black "." TextView at the point, so the child
	 * count equals max's length.
	 */
	private void initSysPickers() {
		android.widget.NumberPicker picker;
		for (int i = 0; i < mMaxNum.length(); i++) {
			if (mMaxNum.charAt(i) == '.') {
				TextView dotView = new TextView(getContext());
				dotView.setText(".");
				dotView.setTextColor(0xFF000000);
				mPickerContainerLayout.addView(dotView);
			} else {
				picker = new android.widget.NumberPicker(getContext());

				picker.setFocusable(false);
				picker.setFocusableInTouchMode(false);
				picker.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
				// Each picker's range is the min digit to the max digit at the same index; for max
				// "199.9" the first picker allows 0-1.
				picker.setMinValue(mMinNum.charAt(i) - '0');
				picker.setMaxValue(mMaxNum.charAt(i) - '0');
				if (!TextUtils.isEmpty(mInitNum)) {
					picker.setValue(mInitNum.charAt(i) - '0');
				} else {
					picker.setValue(0);
				}
				mPickerContainerLayout.addView(picker);
			}
		}
	}

	/**
	 * Creates the horizontal container, binds views to it, then chooses the picker builder by API
	 * level. getNumber branches on the same level test, so the two must stay in step.
	 */
	public void initView(Context context) {
		mPickerContainerLayout = new LinearLayout(context);
		mPickerContainerLayout.setOrientation(LinearLayout.HORIZONTAL);
		ViewBinder.bindView(mPickerContainerLayout, StringInputDialog.this);

		if (android.os.Build.VERSION.SDK_INT < 11) {
			init3PartPickers();
		} else {
			initSysPickers();
		}

		initButtons();
		mPickerContainerLayout.setGravity(Gravity.CENTER);
		setView(mPickerContainerLayout);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button produces a value; any other button skips the branch and nothing
		// is reported.
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			onOk(getNumber());
			break;
		}
	}

	/**
	 * Empty hook that subclasses override to receive the picked value as a string, such as "7.5".
	 */
	public void onOk(String number) {

	}
}
