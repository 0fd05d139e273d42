package com.norvelor.Common.Widget;

import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A digit picker: a "+" button, the current value, a "-" button. The value runs from mStart to
 * mEnd and wraps around at either end; holding a button repeats the step every mSpeed ms.
 */
public class NumberPicker extends LinearLayout implements View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener, View.OnFocusChangeListener {

    static final char[] DIGIT_CHARACTERS = new char[] {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };

    static final char[] SIGNED_DIGIT_CHARACTERS = new char[] {
            '-', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };

    final Handler mHandler = new Handler();
    final InputFilter mNumberInputFilter;
    String[] mDisplayedValues;
    int mStart;
    int mEnd;
    int mCurrent;
    int mNumMaxDigitChars;
    long mSpeed = 300;
    boolean mIncrement;
    boolean mDecrement;

    private final EditText mText;
    private final Button mIncrementButton;
    private final Button mDecrementButton;
    private IntFormatter mFormatter;

    public NumberPicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mIncrementButton = new Button(context);
        mIncrementButton.setText("+");
        mDecrementButton = new Button(context);
        mDecrementButton.setText("-");
        for (Button button : new Button[] { mIncrementButton, mDecrementButton }) {
            button.setOnClickListener(this);
            button.setOnLongClickListener(this);
            button.setOnTouchListener(this);
        }
        mText = new EditText(context);
        mText.setGravity(Gravity.CENTER);
        mText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        mText.setFilters(new InputFilter[] { new NumberPickerInputFilter(this) });
        mText.setOnFocusChangeListener(this);
        mNumberInputFilter = new NumberPickerKeyListener(this);
        addView(mIncrementButton);
        addView(mText);
        addView(mDecrementButton);
        setRange(0, 9);
    }

    public void setRange(int start, int end) {
        mStart = start;
        mEnd = end;
        mNumMaxDigitChars = Math.max(String.valueOf(Math.abs(start)).length(),
                String.valueOf(Math.abs(end)).length());
        mCurrent = start;
        updateView();
    }

    public void setCurrent(int current) {
        mCurrent = current;
        updateView();
    }

    public int getCurrent() {
        return mCurrent;
    }

    public void setFormatter(IntFormatter formatter) {
        mFormatter = formatter;
        updateView();
    }

    boolean isSignedNumberAllowed() {
        return mStart < 0;
    }

    /**
     * The value that typed text stands for: a number, or with displayed values the first one the
     * text begins, counted from mStart. Unreadable text gives mStart.
     */
    int getSelectedPos(String str) {
        if (mDisplayedValues == null) {
            try {
                return Integer.parseInt(str);
            } catch (NumberFormatException e) {
                return mStart;
            }
        }
        for (int i = 0; i < mDisplayedValues.length; i++) {
            if (mDisplayedValues[i].toLowerCase().startsWith(str.toLowerCase())) {
                return mStart + i;
            }
        }
        return mStart;
    }

    void changeCurrent(int current) {
        if (current > mEnd) {
            current = mStart;
        } else if (current < mStart) {
            current = mEnd;
        }
        mCurrent = current;
        updateView();
    }

    private void updateView() {
        if (mDisplayedValues != null) {
            mText.setText(mDisplayedValues[mCurrent - mStart]);
        } else if (mFormatter != null) {
            mText.setText(mFormatter.toString(mCurrent));
        } else {
            mText.setText(String.valueOf(mCurrent));
        }
    }

    @Override
    public void onClick(View v) {
        mText.clearFocus();
        if (v == mIncrementButton) {
            changeCurrent(mCurrent + 1);
        } else if (v == mDecrementButton) {
            changeCurrent(mCurrent - 1);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        mText.clearFocus();
        mIncrement = v == mIncrementButton;
        mDecrement = v == mDecrementButton;
        mHandler.post(new NumberPickerRepeatRunnable(this));
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mIncrement = false;
            mDecrement = false;
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String str = mText.getText().toString();
            if (str.length() == 0) {
                updateView();
            } else {
                changeCurrent(getSelectedPos(str));
            }
        }
    }
}
