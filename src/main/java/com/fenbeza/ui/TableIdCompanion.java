package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TableIdCompanion {
    private TableIdCompanion() {
    }

    // The marker argument is unused; it only gives callers outside the class access.
    public TableIdCompanion(byte marker) {
        this();
    }

    /**
     * Parses with ProtocolReader.readRange. The array must be non-null, and a null result is
     * rejected rather than returned.
     */
    public static TableId fromBytes(byte[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        TableId readRange = new ProtocolReader(array).readRange();
        Intrinsics.checkNotNullExpressionValue(readRange, "CommandReader(array).readTableId()");
        return readRange;
    }
}
