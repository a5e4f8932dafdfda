package com.fenbeza.protocol.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenbeza.ui.SitParamsCreator;

/**
 * The buy-in bounds of a seat and the player's balance, as the sit packet (50) brings them. A
 * buy-in dialog gets them through its arguments, so they are parcelable.
 */
public final class SitParams implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SitParamsCreator();

    public final long minBuyIn;
    public final long maxBuyIn;
    public final long balance;

    public SitParams(long minBuyIn, long maxBuyIn, long balance) {
        this.minBuyIn = minBuyIn;
        this.maxBuyIn = maxBuyIn;
        this.balance = balance;
    }

    public SitParams(Parcel in, byte b) {
        this(in.readLong(), in.readLong(), in.readLong());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(minBuyIn);
        dest.writeLong(maxBuyIn);
        dest.writeLong(balance);
    }
}
