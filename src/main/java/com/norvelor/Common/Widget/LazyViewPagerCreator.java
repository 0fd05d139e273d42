/*
 * Restores LazyViewPager.SavedState from a parcel using the supplied class loader, and allocates
 * typed arrays of it, as the parcelable-creator callbacks require.
 */
package com.norvelor.Common.Widget;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class LazyViewPagerCreator implements ParcelableCompatCreatorCallbacks<LazyViewPager.SavedState> {

	public LazyViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
		return new LazyViewPager.SavedState(in, loader);
	}

	public LazyViewPager.SavedState[] newArray(int size) {
		return new LazyViewPager.SavedState[size];
	}
}
