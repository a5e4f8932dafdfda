package com.fenbeza.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenbeza.view.pagertabs.PagerTabStrip$SavedState;

/**
 * Rebuilds a PagerTabStrip's saved state (its selected tab) from a parcel.
 */
public final class SavedStateCreator4 implements Parcelable.Creator<PagerTabStrip$SavedState> {

	@Override
	public final PagerTabStrip$SavedState createFromParcel(Parcel source) {
		return new PagerTabStrip$SavedState(source, (byte) 0);
	}

	@Override
	public final PagerTabStrip$SavedState[] newArray(int size) {
		return new PagerTabStrip$SavedState[size];
	}
}
