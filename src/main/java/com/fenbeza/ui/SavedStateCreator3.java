/*
 * Parcelable creator that rebuilds VerticalScrollview.SavedState objects from a Parcel and
 * allocates arrays of that type.
 */
package com.fenbeza.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenbeza.view.VerticalScrollview;

public final class SavedStateCreator3 implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		return new VerticalScrollview.SavedState(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new VerticalScrollview.SavedState[size];
	}
}
