/*
 * Carries the selected tab position through a Parcel for FlexTabLayout's save and restore, after
 * the parent view's own state.
 */
package com.fenbeza.portal.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.fenbeza.ui.SavedStateCreator;

public class FlexTabLayout$SavedState extends View.BaseSavedState {
	public static final Parcelable.Creator<FlexTabLayout$SavedState> CREATOR = new SavedStateCreator();

	int selectedPosition;

	public FlexTabLayout$SavedState(Parcel in, byte ignored) {
		this(in);
	}

	public FlexTabLayout$SavedState(Parcelable superState) {
		super(superState);
	}

	private FlexTabLayout$SavedState(Parcel in) {
		super(in);
		// Read right after the parent's fields, in the same order that writeToParcel writes them.
		selectedPosition = in.readInt();
	}

	@Override
	public String toString() {
		return "curPosition=" + selectedPosition;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(selectedPosition);
	}
}
