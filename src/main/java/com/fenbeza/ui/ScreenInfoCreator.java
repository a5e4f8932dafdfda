/*
 * Parcelable creator that rebuilds a ScreenInfo through its Parcel constructor and makes
 * ScreenInfo arrays of a requested length for Android's unparceling.
 */
package com.fenbeza.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenbeza.model.ScreenInfo;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ScreenInfoCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(@NotNull Parcel parcel) {
    Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    return new ScreenInfo(parcel);
  }

  @Override
  public final Object[] newArray(int length) {
    // Every slot of the new array starts null.
    return (Object[]) (new ScreenInfo[length]);
  }
}
