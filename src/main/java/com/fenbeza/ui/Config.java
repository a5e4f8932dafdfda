package com.fenbeza.ui;

/**
 * Holds settings copied field by field from a ConfigBuilder at construction, so later changes to
 * that builder do not reach the Config.
 */
public final class Config {
    /**
     * One shared builder is returned by every defaults() call. Its fields are public and mutable,
     * so a change made by one caller is seen by all later callers.
     */
    private static final ConfigBuilder DEFAULTS = new ConfigBuilder((byte) 0);

    private final boolean enabled;
    private final String label;
    private final byte[] data;
    private final long timestamp;

    // The marker argument is unused; it only gives callers outside the class access.
    public Config(ConfigBuilder builder, byte marker) {
        this(builder);
    }

    private Config(ConfigBuilder builder) {
        this.enabled = builder.enabled;
        this.label = builder.label;
        // The array reference is stored as given and shared with the builder. hasData reports
        // whether it was set.
        this.data = builder.data;
        this.timestamp = builder.timestamp;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean hasData() {
        return this.data != null;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String toString() {
        return super.toString();
    }

    public static ConfigBuilder defaults() {
        return DEFAULTS;
    }
}
