/*
 * Restores LazyMoveViewPager.SavedState from a parcel using the supplied class loader, and
 * allocates typed arrays of it, as the parcelable-creator callbacks require.
 */
package com.norvelor.Common.Widget;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class LazyMoveViewPagerCreator implements ParcelableCompatCreatorCallbacks<LazyMoveViewPager.SavedState> {

	public LazyMoveViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
		return new LazyMoveViewPager.SavedState(in, loader);
	}

	public LazyMoveViewPager.SavedState[] newArray(int size) {
		return new LazyMoveViewPager.SavedState[size];
	}
}
