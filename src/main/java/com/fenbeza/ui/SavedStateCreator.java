/*
 * Parcelable creator the framework uses to rebuild FlexTabLayout saved state from a parcel and to
 * allocate arrays of it.
 */
package com.fenbeza.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenbeza.portal.view.FlexTabLayout$SavedState;

public final class SavedStateCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(final Parcel parcel) {
		return new FlexTabLayout$SavedState(parcel, (byte) 0);
	}

	@Override
	public final Object[] newArray(final int size) {
		return new FlexTabLayout$SavedState[size];
	}
}
