/*
 * A Parcelable.Creator that rebuilds SitParams from a Parcel.
 */
package com.fenbeza.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenbeza.protocol.data.SitParams;

public final class SitParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new SitParams(in, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is filled with nulls, for the caller to fill.
        return new SitParams[size];
    }
}
