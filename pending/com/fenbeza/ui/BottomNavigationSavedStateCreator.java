/*
 * Rebuilds BottomNavigationView.SavedState objects from a Parcel using the supplied class loader,
 * and allocates typed arrays of them, in the shape of a Parcelable creator.
 */
package com.fenbeza.ui;

import android.os.Parcel;
import android.support.design.widget.BottomNavigationView;

public final class BottomNavigationSavedStateCreator implements SavedStateCreator5 {
    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new BottomNavigationView.SavedState(parcel, classLoader);
    }

    @Override
    public Object[] newArray(int size) {
        return new BottomNavigationView.SavedState[size];
    }
}
