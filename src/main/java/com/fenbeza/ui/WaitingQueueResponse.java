/*
 * Result of a waiting-queue request. The first constructor holds a player count and position; the
 * second holds an error text and a flag for showing the deposit option.
 */
package com.fenbeza.ui;

public final class WaitingQueueResponse {
    private final int playersCount;
    private final int myPosition;
    private final String errorText;
    private final boolean showDeposit;

    public WaitingQueueResponse(final int playersCount, final int myPosition) {
        this.playersCount = playersCount;
        this.myPosition = myPosition;
        this.errorText = null;
        this.showDeposit = false;
    }

    public WaitingQueueResponse(final String errorText, final boolean showDeposit) {
        // In the error form, both counts are -1.
        this.playersCount = -1;
        this.myPosition = -1;
        this.errorText = errorText;
        this.showDeposit = showDeposit;
    }

    public final String getErrorText() {
        return errorText;
    }

    public final boolean isShowDeposit() {
        return showDeposit;
    }

    public final boolean hasError() {
        // Decided by errorText alone, so the error constructor given a null text reports no error.
        return errorText != null;
    }

    @Override
    public final String toString() {
        // Prints all four fields, quoting errorText; a null text appears as 'null'.
        return "WaitingQueueResponse{" +
                "playersCount=" + playersCount +
                ", myPosition=" + myPosition +
                ", errorText='" + errorText + '\'' +
                ", showDeposit=" + showDeposit +
                '}';
    }
}
