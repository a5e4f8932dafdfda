/*
 * Parcelable creator for PlayerNote. createFromParcel hands the parcel to PlayerNote's Parcel
 * constructor, and newArray returns a null-filled array of the given size.
 */
package com.fenbeza.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenbeza.protocol.data.table.PlayerNote;

public final class PlayerNoteCreator implements Parcelable.Creator<PlayerNote> {
    @Override
    public final PlayerNote createFromParcel(final Parcel parcel) {
        return new PlayerNote(parcel);
    }

    @Override
    public final PlayerNote[] newArray(final int size) {
        return new PlayerNote[size];
    }
}
