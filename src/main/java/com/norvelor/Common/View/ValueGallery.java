package com.norvelor.Common.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * A wheel of whole numbers with its unit beside it; range 0..120 until setValueRange is called.
 */
public class ValueGallery extends LinearLayout {
	private final NumberPicker mPicker;
	private final TextView mUnitView;
	private WheelChangeListener mListener;

	public ValueGallery(Context context) {
		this(context, null);
	}

	public ValueGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		mPicker = new NumberPicker(context);
		mPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		mPicker.setMinValue(0);
		mPicker.setMaxValue(120);
		mPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				if (mListener != null) {
					mListener.onValueChanged(newVal);
				}
			}
		});
		addView(mPicker);
		mUnitView = new TextView(context);
		mUnitView.setPadding(8, 0, 0, 0);
		addView(mUnitView);
	}

	public void setValueRange(int min, int max, int current) {
		mPicker.setMinValue(min);
		mPicker.setMaxValue(max);
		mPicker.setValue(current);
	}

	/**
	 * Moves the wheel to value, telling the listener as a turn of the wheel would.
	 */
	public void setCurrentValue(int value) {
		int old = mPicker.getValue();
		mPicker.setValue(value);
		if (mListener != null && mPicker.getValue() != old) {
			mListener.onValueChanged(mPicker.getValue());
		}
	}

	public void setUnitText(String unit) {
		mUnitView.setText(unit);
	}

	public void setOnValueChangedListener(WheelChangeListener listener) {
		mListener = listener;
	}
}
