/*
 * Request for one hand's history, made of the table, which must be non-null, and the hand id;
 * toString shows both.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class HandHistoryRequest {

    public final TableId tableId;
    public final long handId;

    public HandHistoryRequest(TableId tableIdentifier, long handId) {
        Intrinsics.checkNotNullParameter(tableIdentifier, "tableIdentifier");
        this.tableId = tableIdentifier;
        this.handId = handId;
    }

    public String toString() {
        return "HandHistoryUrlRequest{ " + this.tableId + ", handId=" + this.handId + "}";
    }

}
