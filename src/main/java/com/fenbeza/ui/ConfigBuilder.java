package com.fenbeza.ui;

/**
 * Mutable public fields that Config copies. The byte-marker constructor is the way for package
 * code to create one.
 */
public final class ConfigBuilder {
    public boolean enabled;
    public String label;
    public byte[] data;
    public long timestamp;

    ConfigBuilder(byte marker) {
        this();
    }

    private ConfigBuilder() {
    }
}
