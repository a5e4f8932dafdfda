/*
 * A labelled byte array with a membership test. The array is held as given.
 */
package com.fenbeza.ui;

public final class NamedByteSet {
    private final String label;
    private final byte[] values;

    public NamedByteSet(String label, byte[] values) {
        this.label = label;
        this.values = values;
    }

    public final boolean containsByte(byte b) {
        // The test is delegated to ArrayUtils.containsByte on the stored array.
        return ArrayUtils.containsByte(this.values, b);
    }

    public final String toString() {
        return super.toString();
    }

    public final String getLabel() {
        return this.label;
    }
}
