/*
 * Holds a seat claim as either a seat with an end time, or a failure with a retry flag and error
 * text.
 */
package com.fenbeza.ui;

public final class SeatResult {
    public final boolean success;
    public final int seat;
    public final long endTime;
    private final boolean retryable;
    private final String errorText;

    /**
     * success is true and errorText is null.
     */
    public SeatResult(int seat, long endTime) {
        this.success = true;
        this.seat = seat;
        this.endTime = endTime;
        this.retryable = false;
        this.errorText = null;
    }

    public SeatResult(boolean retryable, String errorText) {
        this.success = false;
        // A failure uses seat -1 and end time 0; retryable tells whether the claim may be retried.
        this.seat = -1;
        this.endTime = 0;
        this.retryable = retryable;
        this.errorText = errorText;
    }

    public final String toString() {
        return super.toString();
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final boolean isRetryable() {
        return this.retryable;
    }

    public final String getErrorText() {
        return this.errorText;
    }
}
