package com.fenbeza.ui;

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
    public static SatelliteId fromBytes(byte[] array) {
        Checks.checkParameterNotNull(array, "array");
        SatelliteId readRange = new ProtocolReader(array).readRange();
        Checks.checkResultNotNull(readRange, "CommandReader(array).readTableId()");
        return readRange;
    }
}
