package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TableId {
    public static final TableIdCompanion COMPANION = new TableIdCompanion((byte) 0);
    /**
     * Mask 15 gives ids -1 and -1 with both flags false, so isSentinel is true.
     */
    private static final TableId EMPTY = new TableId(0, 0, false, 15);
    public final long primaryId;
    public final long secondaryId;
    public final boolean temporary;
    public final boolean synthetic;

    public static TableId empty() {
        return EMPTY;
    }

    /**
     * The id of the preview table that a spin lobby shows before the game starts: the
     * tournament's ids. Not synthetic: that mark gives four-card seats (PlayerView), which a
     * three-seat spin table has no layout for.
     */
    public static TableId spin(TableId tourId) {
        return new TableId(tourId.primaryId, tourId.secondaryId, false, false);
    }

    /**
     * The id a screen cell holds for a table: the same ids and temporary flag, without the
     * synthetic mark.
     */
    public static TableId forTable(TableId tableKey) {
        return new TableId(tableKey.primaryId, tableKey.secondaryId, tableKey.temporary, false);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default.
    public TableId(long primaryId, long secondaryId, boolean temporary, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? -1 : primaryId, (defaultsMask & 2) != 0 ? -1 : secondaryId, (defaultsMask & 4) != 0 ? false : temporary, false);
    }

    public TableId(long primaryId, long secondaryId, boolean temporary, boolean synthetic) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.temporary = temporary;
        this.synthetic = synthetic;
    }

    public final byte[] serialize() {
        ProtocolWriter protocolWriter = new ProtocolWriter(16);
        protocolWriter.writeRange(this);
        byte[] toArray = protocolWriter.toByteArray();
        Intrinsics.checkNotNullExpressionValue(toArray, "w.toArray()");
        return toArray;
    }

    public final boolean hasPrimary() {
        return this.primaryId > 0;
    }

    public final boolean hasSecondary() {
        return this.secondaryId > 0;
    }

    public final boolean isSentinel() {
        // A negative sum marks a sentinel: -1 + -1 = -2, and (0, -1) gives -1 too.
        return this.secondaryId + this.primaryId < 0;
    }

    public TableId() {
        this(0, 0, false, 15);
    }

    public final boolean isValid() {
        return !isSentinel();
    }

    public final TableId withoutSecondary() {
        // Mask 14 turns the 0 into -1 and clears temporary, so (7, 9) becomes (7, -1).
        return this.secondaryId != -1 ? new TableId(this.primaryId, 0, false, 14) : this;
    }

    public final String toString() {
        return super.toString();
    }

    public final boolean equals(Object other) {
        // Compares only the two ids; temporary and synthetic are ignored, which keeps hashCode
        // consistent.
        return other != null && (other instanceof TableId) ? this.secondaryId == ((TableId) other).secondaryId && this.primaryId == ((TableId) other).primaryId : false;
    }

    public final int hashCode() {
        // Uses only the low 8 bits of primary and the low 24 of secondary: primary 3 with
        // secondary 0x10 gives 0x03000010.
        return this.primaryId == -1 ? (int) this.secondaryId : (int) ((16777215 & this.secondaryId) | ((255 & this.primaryId) << 24));
    }
}
