/*
 * Outcome of a buy-in for the next table: either a stack size, or a failure reason with the stack
 * set to -1.
 */
package com.fenbeza.ui;

public final class NextBuyinResult {
    public final TableId tableId;
    public final long stack;
    private final String failReason;

    public NextBuyinResult(TableId tableIdentifier, long stackSize) {
        this.tableId = tableIdentifier;
        this.stack = stackSize;
        this.failReason = null;
    }

    public NextBuyinResult(TableId tableId, String failReason) {
        this.tableId = tableId;
        this.stack = -1;
        this.failReason = failReason;
    }

    /**
     * Success depends on the reason alone, so calling the failure constructor with a null reason
     * still reports success.
     */
    public final boolean isSuccess() {
        return failReason == null;
    }

    public String toString() {
        return "NextBuyinResult{" + this.tableId + ", stack=" + this.stack + ", failReason='" + this.failReason + "'}";
    }

    public final String getFailReason() {
        return this.failReason;
    }
}
