/*
 * Rebuilds NavigationView$SavedState objects from a Parcel using the supplied class loader, and
 * allocates typed arrays of them.
 */
package com.fenbeza.ui;

import android.os.Parcel;
import android.support.design.widget.NavigationView$SavedState;

public final class NavigationSavedStateCreator implements SavedStateCreator5 {
    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return new NavigationView$SavedState(parcel, loader);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NavigationView$SavedState[size];
    }
}
