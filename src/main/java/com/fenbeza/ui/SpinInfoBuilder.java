/*
 * Collects SpinInfo fields. build may run repeatedly, each time making a new SpinInfo from the
 * current values; unset fields stay 0 or null.
 */
package com.fenbeza.ui;

public final class SpinInfoBuilder {

    long buyin;
    int tableCapacity;
    int tourCapacity;
    int registeredPlayersCount;
    RunningInfo runningInfo;
    long watcherTableId;

    SpinInfoBuilder() {
    }

    public final SpinInfoBuilder setBuyin(final long l) {
        buyin = l;
        return this;
    }

    public final SpinInfoBuilder setTableCapacity(final int n) {
        tableCapacity = n;
        return this;
    }

    public final SpinInfoBuilder setTourCapacity(final int n) {
        tourCapacity = n;
        return this;
    }

    /**
     * This setter and the next two return void, so they can't be chained after setBuyin,
     * setTableCapacity or setTourCapacity.
     */
    public final void setRegisteredPlayersCount(final int registeredPlayersCount) {
        this.registeredPlayersCount = registeredPlayersCount;
    }

    public final void setRunningInfo(final RunningInfo runningInfo) {
        this.runningInfo = runningInfo;
    }

    public final void setWatcherTableId(final long watcherTableId) {
        this.watcherTableId = watcherTableId;
    }

    public final SpinInfo build() {
        return new SpinInfo(this);
    }
}
