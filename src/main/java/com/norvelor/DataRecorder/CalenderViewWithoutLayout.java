/*
 * Draws the weekday names, then 42 day cells starting at gridStart, with the selected day circled
 * and today in green. Between heightHint and heightHintLow, rowShift slides the grid up in
 * proportion, so that mShow's week reaches the top as the view shrinks. Week mode depends only on
 * the measured height. A change of page calls calenderMonthChange on mCallfuc, and a new selection
 * calls calenderSelectDayChange. A swipe hands off to a 250 ms ValueAnimator driven by the
 * listener classes.
 */
package com.norvelor.DataRecorder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Month calendar drawn by hand, six weeks under a row of weekday names. Shrunk to
 * heightHintLow() it shows only the week of the page's day (mShow), and moving left or right then
 * steps a week instead of a month. A tap selects a day, a horizontal swipe pages, and a pull down
 * while shrunk asks for the full size.
 */
public class CalenderViewWithoutLayout extends View {

	private CalenderChangeListener mCallfuc;

	/** The selected day, and a day of the page on show. */
	private Calendar mSelect = Calendar.getInstance();
	private Calendar mShow = Calendar.getInstance();

	/** -1 while sliding to the previous page, 1 to the next. */
	int mMoveDirect = 0;
	/**
	 * This offset is applied to everything drawn, the weekday row included. Nothing in this class
	 * changes it.
	 */
	int mStartPosX = 0;
	int mStartPosY = 0;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mRowHeight;
	private final float mHeaderHeight;
	private final int mTouchSlop;
	private float mDownX, mDownY;

	public CalenderViewWithoutLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// At density 2 the sizes are 88px rows and a 48px header, so heightHint is 576 and
		// heightHintLow is 136.
		mRowHeight = 44 * density;
		mHeaderHeight = 24 * density;
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setCallfuc(CalenderChangeListener callfuc) {
		mCallfuc = callfuc;
	}

	public int heightHint() {
		return (int) (mHeaderHeight + 6 * mRowHeight);
	}

	public int heightHintLow() {
		return (int) (mHeaderHeight + mRowHeight);
	}

	public String getInfoTxt() {
		// Locale.US keeps the digits ASCII whatever the device locale is.
		return new SimpleDateFormat("yyyy-MM", Locale.US).format(mShow.getTime());
	}

	public String getSelectDate() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(mSelect.getTime());
	}

	public String getSelectDate2() {
		return new SimpleDateFormat("MM/dd", Locale.US).format(mSelect.getTime());
	}

	/**
	 * The selected day at the current time of day.
	 */
	public Calendar getSelectedCalendar() {
		// Year, month and day come from mSelect; the time of day is left at now.
		Calendar c = Calendar.getInstance();
		c.set(mSelect.get(Calendar.YEAR), mSelect.get(Calendar.MONTH),
				mSelect.get(Calendar.DAY_OF_MONTH));
		return c;
	}

	/**
	 * Below zero before today, zero for today, above zero after it.
	 */
	public int selectCmpToday() {
		return dayNumber(mSelect) - dayNumber(Calendar.getInstance());
	}

	public void resetToday() {
		mSelect = Calendar.getInstance();
		mShow = Calendar.getInstance();
		invalidate();
		if (mCallfuc != null) {
			mCallfuc.calenderMonthChange();
			mCallfuc.calenderSelectDayChange();
		}
	}

	public void moveLeftWithFlash() {
		// Left means the earlier page: the direction is -1 and the content slides right by the
		// full width.
		slide(-1, getWidth());
	}

	public void moveRightWithFlash() {
		slide(1, -getWidth());
	}

	private void slide(int direct, int end) {
		mMoveDirect = direct;
		ValueAnimator animator = ValueAnimator.ofInt(0, end);
		animator.addUpdateListener(new CalenderAnimationUpdateListener(this));
		animator.addListener(new CalenderAnimatorListener(this));
		animator.setDuration(250);
		animator.start();
	}

	public void gotoSelectDayPage() {
		mShow = (Calendar) mSelect.clone();
		pageChanged();
	}

	public void MoveDateLeft() {
		// Calendar.add clamps the day of the month, so day 31 moved into a 30-day month becomes
		// day 30. That shifts mShow but not the page shown.
		mShow.add(isWeekMode() ? Calendar.DAY_OF_MONTH : Calendar.MONTH, isWeekMode() ? -7 : -1);
		pageChanged();
	}

	public void MoveDateRight() {
		mShow.add(isWeekMode() ? Calendar.DAY_OF_MONTH : Calendar.MONTH, isWeekMode() ? 7 : 1);
		pageChanged();
	}

	private void pageChanged() {
		invalidate();
		if (mCallfuc != null) {
			mCallfuc.calenderMonthChange();
		}
	}

	private boolean isWeekMode() {
		// Before the first layout the height is 0, which counts as month mode.
		return getHeight() > 0 && getHeight() <= heightHintLow();
	}

	private static int dayNumber(Calendar c) {
		// Months are 0-based and both month and day are under 100, so this number orders days
		// correctly. Only the order means anything, not the gap between two numbers.
		return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100
				+ c.get(Calendar.DAY_OF_MONTH);
	}

	/** The first cell of the page: the Sunday on or before the 1st of mShow's month. */
	private Calendar gridStart() {
		Calendar c = (Calendar) mShow.clone();
		c.set(Calendar.DAY_OF_MONTH, 1);
		// If the 1st falls on a Wednesday (DAY_OF_WEEK 4), this adds 1-4 = -3 days; a Sunday 1st
		// adds nothing. The first column is always Sunday, whatever the locale.
		c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
		return c;
	}

	/** How far the grid is pushed up so that mShow's week stays in view as the view shrinks. */
	private float rowShift() {
		float full = heightHint(), low = heightHintLow();
		// t runs from 0 at full height to 1 at the low height; for example, with 576 and 136, a
		// height of 356 gives t=0.5.
		float t = Math.max(0, Math.min(1, (full - getHeight()) / (full - low)));
		Calendar start = gridStart();
		// For example, when the grid starts 3 days before the 1st and mShow is the 10th, the
		// difference is 12, so mShow sits in row 1.
		int row = (dayNumberDiff(start, mShow)) / 7;
		return row * mRowHeight * t;
	}

	private static int dayNumberDiff(Calendar from, Calendar to) {
		Calendar a = (Calendar) from.clone();
		int n = 0;
		// Steps one day at a time, and a page spans at most 41 steps. If to is not after from, the
		// result is 0.
		while (dayNumber(a) < dayNumber(to)) {
			a.add(Calendar.DAY_OF_MONTH, 1);
			n++;
		}
		return n;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(heightHint(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cellWidth = getWidth() / 7f;
		// This offset centres the glyphs vertically on the y value passed to drawText.
		float textOffset = -(mPaint.ascent() + mPaint.descent()) / 2;
		canvas.save();
		canvas.translate(mStartPosX, mStartPosY);
		// The short weekday array is indexed from Calendar.SUNDAY (1) to 7, so the loop reads
		// indexes 1 to 7.
		String[] weekdays = new DateFormatSymbols().getShortWeekdays();
		mPaint.setColor(Color.GRAY);
		for (int col = 0; col < 7; col++) {
			canvas.drawText(weekdays[Calendar.SUNDAY + col], (col + 0.5f) * cellWidth,
					mHeaderHeight / 2 + textOffset, mPaint);
		}
		// The clip keeps rows pushed up by rowShift from painting over the weekday names.
		canvas.clipRect(0, mHeaderHeight, getWidth(), getHeight());
		canvas.translate(0, mHeaderHeight - rowShift());
		Calendar day = gridStart();
		Calendar today = Calendar.getInstance();
		// Six weeks of cells always cover a whole month, whichever weekday it starts on.
		for (int i = 0; i < 42; i++) {
			float cx = (i % 7 + 0.5f) * cellWidth;
			float cy = (i / 7 + 0.5f) * mRowHeight;
			int color = day.get(Calendar.MONTH) == mShow.get(Calendar.MONTH) ? Color.BLACK
					: Color.LTGRAY;
			// The selection circle wins over the today colour when both fall on the same day.
			if (dayNumber(day) == dayNumber(mSelect)) {
				mPaint.setColor(0xFF63B60F);
				canvas.drawCircle(cx, cy, mRowHeight * 0.4f, mPaint);
				color = Color.WHITE;
			} else if (dayNumber(day) == dayNumber(today)) {
				color = 0xFF63B60F;
			}
			mPaint.setColor(color);
			canvas.drawText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), cx, cy + textOffset,
					mPaint);
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = event.getX();
			mDownY = event.getY();
			// Claiming the down event is what lets this view receive the matching up.
			return true;
		case MotionEvent.ACTION_UP:
			float dx = event.getX() - mDownX;
			float dy = event.getY() - mDownY;
			// A swipe must be over three touch slops and more horizontal than vertical. A
			// rightward swipe (dx > 0) shows the earlier page.
			if (Math.abs(dx) > 3 * mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
				if (dx > 0) {
					moveLeftWithFlash();
				} else {
					moveRightWithFlash();
				}
			} else if (dy > 3 * mTouchSlop && getHeight() < heightHint()) {
				if (mCallfuc != null) {
					mCallfuc.restoreNormalSize();
				}
			} else if (Math.abs(dx) <= mTouchSlop && Math.abs(dy) <= mTouchSlop) {
				selectAt(event.getX(), event.getY());
				performClick();
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	private void selectAt(float x, float y) {
		if (y < mHeaderHeight || getWidth() == 0) {
			return;
		}
		// rowShift is added back so that the row matches where it was drawn; in week mode, tapping
		// the visible row yields mShow's row.
		int row = (int) ((y - mHeaderHeight + rowShift()) / mRowHeight);
		// The clamp keeps a touch at x == width out of an eighth column.
		int col = Math.min(6, (int) (x / (getWidth() / 7f)));
		Calendar day = gridStart();
		day.add(Calendar.DAY_OF_MONTH, row * 7 + col);
		mSelect = day;
		// In week mode, or when the tapped day belongs to a neighbouring month, the page follows
		// the selection.
		if (isWeekMode() || day.get(Calendar.MONTH) != mShow.get(Calendar.MONTH)) {
			mShow = (Calendar) day.clone();
			pageChanged();
		}
		invalidate();
		if (mCallfuc != null) {
			mCallfuc.calenderSelectDayChange();
		}
	}
}
