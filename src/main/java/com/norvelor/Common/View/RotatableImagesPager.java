/*
 * setImageItems installs a fresh adapter over the list and restarts at page 0. setCurView is the
 * one place the rotation timer is posted. Each call cancels the pending move before posting the
 * next, so at most one is waiting. Each page is a WebImageView tagged with its item, and taps go
 * to a PagerImageClickListener holding this pager. Detaching from the window cancels the timer.
 */
package com.norvelor.Common.View;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvelor.Common.Widget.WebImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of web images that moves on to the next image every few seconds, back to the first after
 * the last. A tap on an image is reported with its PagerImageItem.
 */
public class RotatableImagesPager extends ViewPager {
	/**
	 * Milliseconds between moves.
	 */
	private static final long ROTATE_INTERVAL = 5000;

	public interface OnPagerImageClickListener {
		void onPageImageClick(PagerImageItem item);
	}

	/**
	 * Set only by setCurView, to the index it last showed.
	 */
	int mCurrentSelectedPage = 0;
	List<PagerImageItem> mImageItems = new ArrayList<PagerImageItem>();
	OnPagerImageClickListener mOnPagerImageClick;
	private final Runnable mAutoScrollTask = new PagerAutoScrollTask(this);

	public RotatableImagesPager(Context context) {
		super(context);
	}

	public RotatableImagesPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageItems(List<PagerImageItem> items) {
		// The caller's list itself is kept, and the adapter reads it on each call.
		mImageItems = items;
		setAdapter(new ImagesAdapter());
		// Also starts the rotation timer.
		setCurView(0);
	}

	public void setOnPagerImageClickListener(OnPagerImageClickListener listener) {
		mOnPagerImageClick = listener;
	}

	/**
	 * Shows the page and schedules the next move.
	 */
	public void setCurView(int index) {
		mCurrentSelectedPage = index;
		setCurrentItem(index, true);
		// Cancelling first keeps only one move pending, so a manual call restarts the full
		// interval.
		removeCallbacks(mAutoScrollTask);
		postDelayed(mAutoScrollTask, ROTATE_INTERVAL);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the timer so that a detached pager posts no more moves.
		removeCallbacks(mAutoScrollTask);
		super.onDetachedFromWindow();
	}

	private class ImagesAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return mImageItems.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's object is its view itself, as instantiateItem returns it.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			PagerImageItem item = mImageItems.get(position);
			WebImageView image = new WebImageView(getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The tag carries the item that a tap on this page reports.
			image.setTag(item);
			image.setOnClickListener(new PagerImageClickListener(RotatableImagesPager.this));
			image.setImageURL(item.imageUrl, getContext());
			// The adapter must add the view to the container itself; the pager only keeps the
			// returned object.
			container.addView(image);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
