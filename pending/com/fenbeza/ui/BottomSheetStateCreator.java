/*
 * Rebuilds BottomSheetBehavior.SavedState objects from a Parcel with the given class loader, and
 * allocates typed arrays of them.
 */
package com.fenbeza.ui;

import android.os.Parcel;
import android.support.design.widget.BottomSheetBehavior;

public final class BottomSheetStateCreator implements SavedStateCreator {
    @Override
    public final Object createFromParcel(Parcel in, ClassLoader loader) {
        return new BottomSheetBehavior.SavedState(in, loader);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BottomSheetBehavior.SavedState[size];
    }
}
