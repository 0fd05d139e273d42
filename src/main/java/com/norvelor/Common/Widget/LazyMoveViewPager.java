package com.norvelor.Common.Widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A pager that holds only the page on show: a page is made from the adapter when it is shown and
 * destroyed when it is left, none is loaded ahead. A horizontal swipe moves one page, and a moved
 * page slides in. Adapter changes reach dataSetChanged through LazyMoveViewPagerObserver.
 */
public class LazyMoveViewPager extends ViewGroup {
    private PagerAdapter mAdapter;
    private LazyMoveViewPagerObserver mObserver;
    private PageChangeListener mOnPageChangeListener;
    /** The page on show, or null before the adapter has one. */
    private ItemInfo mCurInfo;
    private int mCurItem = 0;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public LazyMoveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            if (mCurInfo != null) {
                mAdapter.startUpdate(this);
                mAdapter.destroyItem(this, mCurInfo.position, mCurInfo.object);
                mAdapter.finishUpdate(this);
                mCurInfo = null;
            }
            mCurItem = 0;
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            if (mObserver == null) {
                mObserver = new LazyMoveViewPagerObserver(this);
            }
            mAdapter.registerDataSetObserver(mObserver);
            populate();
        }
    }

    public void setOnPageChangeListener(PageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        int from = mCurItem;
        if (item == from && mCurInfo != null) {
            return;
        }
        mCurItem = item;
        populate();
        if (smoothScroll && item != from) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.setTranslationX(item > from ? getWidth() : -getWidth());
                child.animate().translationX(0).setInterpolator(new EaseOutInterpolator()).start();
            }
        }
        if (item != from && mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageSelected(item);
        }
    }

    void dataSetChanged() {
        int count = mAdapter.getCount();
        if (mCurInfo != null) {
            int position = mAdapter.getItemPosition(mCurInfo.object);
            if (position == PagerAdapter.POSITION_NONE) {
                mAdapter.startUpdate(this);
                mAdapter.destroyItem(this, mCurInfo.position, mCurInfo.object);
                mCurInfo = null;
            } else if (position != PagerAdapter.POSITION_UNCHANGED) {
                mCurInfo.position = mCurItem = position;
            }
        }
        mCurItem = Math.max(0, Math.min(mCurItem, count - 1));
        populate();
        requestLayout();
    }

    /** Destroys the page left and makes the current one. */
    private void populate() {
        mAdapter.startUpdate(this);
        if (mCurInfo != null && (mCurInfo.position != mCurItem || mAdapter.getCount() <= mCurItem)) {
            mAdapter.destroyItem(this, mCurInfo.position, mCurInfo.object);
            mCurInfo = null;
        }
        if (mCurInfo == null && mCurItem < mAdapter.getCount()) {
            mCurInfo = new ItemInfo();
            mCurInfo.position = mCurItem;
            mCurInfo.object = mAdapter.instantiateItem(this, mCurItem);
        }
        if (mCurInfo != null) {
            mAdapter.setPrimaryItem(this, mCurItem, mCurInfo.object);
        }
        mAdapter.finishUpdate(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            return false;
        }
        float dx = Math.abs(ev.getX() - mDownX);
        return ev.getAction() == MotionEvent.ACTION_MOVE && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                setCurrentItem(mCurItem + (dx < 0 ? 1 : -1), true);
            }
        }
        return mAdapter != null;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState ss = new SavedState(super.onSaveInstanceState());
        ss.position = mCurItem;
        if (mAdapter != null) {
            ss.adapterState = mAdapter.saveState();
        }
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        if (mAdapter != null) {
            mAdapter.restoreState(ss.adapterState, ss.loader);
            setCurrentItem(ss.position, false);
        }
    }

    /** The current page and the adapter's state. */
    public static class SavedState extends BaseSavedState {
        int position;
        Parcelable adapterState;
        ClassLoader loader;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in);
            if (loader == null) {
                loader = getClass().getClassLoader();
            }
            position = in.readInt();
            adapterState = in.readParcelable(loader);
            this.loader = loader;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
            out.writeParcelable(adapterState, flags);
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                ParcelableCompat.newCreator(new LazyMoveViewPagerCreator());
    }
}
