/*
 * Rebuilds TextInputLayout.SavedState objects from a Parcel with the given class loader, and
 * allocates typed arrays of them for the creator interface it implements.
 */
package com.fenbeza.ui;

import android.os.Parcel;
import android.support.design.widget.TextInputLayout;

public final class SavedStateCreator2 implements SavedStateCreator5
{
    @Override
    public final Object createFromParcel(final Parcel parcel, final ClassLoader classLoader) {
        return new TextInputLayout.SavedState(parcel, classLoader);
    }
    
    @Override
    public final Object[] newArray(final int length) {
        return new TextInputLayout.SavedState[length];
    }
}
