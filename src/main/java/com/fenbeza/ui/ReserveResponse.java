/*
 * Holds a seat reservation outcome: a relative or absolute end time on success, or error text and
 * a deposit flag on failure.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ReserveResponse {
    public final int seat;
    public final boolean reserved;
    public final long endReserveTime;
    public final String errorText;
    public final boolean showDeposit;

    /**
     * 0 is set by the error constructor, or passed in as an absolute end time.
     */
    public final boolean hasNoEndTime() {
        return this.endReserveTime == 0;
    }

    public ReserveResponse(int seat, boolean reserved, int seconds) {
        this.seat = seat;
        this.reserved = reserved;
        // Example: seconds 30 gives now plus 30000 ms. The multiplication is done in int, so
        // seconds must stay below about 2147483 for a correct end time.
        this.endReserveTime = System.currentTimeMillis() + ((long) (1000 * seconds));
        this.errorText = null;
        this.showDeposit = false;
    }

    /**
     * The end time is absolute milliseconds and the seat counts as reserved.
     */
    public ReserveResponse(int seat, long endReserveTime) {
        this.seat = seat;
        this.reserved = true;
        this.endReserveTime = endReserveTime;
        this.errorText = null;
        this.showDeposit = false;
    }

    /**
     * This form stores no end time, so hasNoEndTime returns true. errorText must be non-null.
     */
    public ReserveResponse(int seat, boolean reserved, String errorText, boolean showDeposit) {
        Intrinsics.checkNotNullParameter(errorText, "errorText");
        this.seat = seat;
        this.reserved = reserved;
        this.endReserveTime = 0;
        this.errorText = errorText;
        this.showDeposit = showDeposit;
    }

    public final String toString() {
        return "ReserveResponse{seat=" + this.seat + ", reserve=" + this.reserved + ", endReserveTime=" + this.endReserveTime + ", errorText='" + this.errorText + "', showDeposit=" + this.showDeposit + '}';
    }
}
