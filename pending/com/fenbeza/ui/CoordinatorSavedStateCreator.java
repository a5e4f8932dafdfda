/*
 * Parcel creator that restores CoordinatorLayout saved state with a given class loader and builds
 * arrays of that state type.
 */
package com.fenbeza.ui;

import android.os.Parcel;
import android.support.design.widget.CoordinatorLayout;

public final class CoordinatorSavedStateCreator implements SavedStateCreator5 {
    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new CoordinatorLayout.SavedState(parcel, classLoader);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array slots start as null for the caller to fill.
        return new CoordinatorLayout.SavedState[i];
    }
}
