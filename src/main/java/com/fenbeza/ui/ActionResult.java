/*
 * Holds the outcome of an action. A default success, a failure with a retry flag and error text,
 * or a seat result with time, kind and seat range all pass through one private constructor.
 */
package com.fenbeza.ui;

public final class ActionResult {
    public final int maxSeat;
    public final int minSeat;
    public final byte kind;
    public final long time;
    public final int seat;
    public final boolean success;
    public final boolean retryable;
    public final String errorText;

    /**
     * This is a success with seat -1, so hasSeat returns false.
     */
    public ActionResult() {
        this(-1, 0, (byte) 0, 0, 0, true, false, null);
    }

    public ActionResult(boolean retryable, String errorText) {
        this(-1, 0, (byte) 0, 0, 0, false, retryable, errorText);
    }

    /**
     * A result built here has a seat but success stays false and errorText is null.
     */
    public ActionResult(int seat, long time, byte kind, int minSeat, int maxSeat) {
        this(seat, time, kind, minSeat, maxSeat, false, false, null);
    }

    private ActionResult(int seat, long time, byte kind, int minSeat, int maxSeat, boolean success, boolean retryable, String errorText) {
        this.maxSeat = maxSeat;
        this.minSeat = minSeat;
        this.kind = kind;
        this.time = time;
        this.seat = seat;
        this.success = success;
        this.retryable = retryable;
        this.errorText = errorText;
    }

    public final boolean hasSeat() {
        // -1 is the no-seat value that the first two constructors set.
        return this.seat != -1;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final String toString() {
        return super.toString();
    }
}
