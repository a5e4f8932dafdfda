/*
 * Value built through SpinInfoBuilder, whose package-private constructor copies all six builder
 * fields. builder() returns a new builder on every call, so separate builds don't share leftover
 * values.
 */
package com.fenbeza.ui;

public final class SpinInfo {

    private final long buyin;
    private final int tableCapacity;
    private final int tourCapacity;
    private int registeredPlayersCount;
    private RunningInfo runningInfo;
    private long watcherTableId;

    /**
     * Reports whether a RunningInfo was supplied; when this is false, getRunningInfo returns null.
     */
    public final boolean hasRunningInfo() {
        return runningInfo != null;
    }

    public static final SpinInfoBuilder builder() {
        return new SpinInfoBuilder();
    }

    SpinInfo(final SpinInfoBuilder builder) {
        buyin = builder.buyin;
        tableCapacity = builder.tableCapacity;
        tourCapacity = builder.tourCapacity;
        registeredPlayersCount = builder.registeredPlayersCount;
        runningInfo = builder.runningInfo;
        watcherTableId = builder.watcherTableId;
    }

    public final long getBuyin() {
        return buyin;
    }

    public final int getTableCapacity() {
        return tableCapacity;
    }

    public final int getRegisteredPlayersCount() {
        return registeredPlayersCount;
    }

    public final RunningInfo getRunningInfo() {
        return runningInfo;
    }

    public final long getWatcherTableId() {
        return watcherTableId;
    }

    /**
     * Lists every field, including the non-final ones, with runningInfo rendered through its own
     * toString or as null.
     */
    @Override
    public final String toString() {
        return "SpinInfo{" + "buyin=" + buyin + ", tableCapacity=" + tableCapacity +
                ", tourCapacity=" + tourCapacity + ", registeredPlayersCount=" + registeredPlayersCount + ", runningInfo=" +
                runningInfo + ", watcherTableId=" + watcherTableId + '}';
    }
}
