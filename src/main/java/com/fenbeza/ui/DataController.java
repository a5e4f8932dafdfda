/*
 * Holds two slots, chosen by select (true for primary, false for secondary), each with a Reward
 * and a TableInfo array. refresh asks BooleanSettingQuery for one slot's tables; UpdateCallback
 * stores them, restarts that slot's timer and notifies handler's listeners.
 */
package com.fenbeza.ui;

public final class DataController {
    private Reward primaryReward;
    private Reward secondaryReward;
    boolean loading;
    TableInfo[] primaryTables;
    TableInfo[] secondaryTables;

    final ListenerRegistry handler = new ListenerRegistry(this);
    private final BooleanSettingQuery query;
    CheckTimer cacheTimer;
    CheckTimer staleTimer;

    public DataController(ScreenEngine engine) {
        // Both slots use a 15000 ms staleness timer.
        cacheTimer = new CheckTimer(15000L);
        staleTimer = new CheckTimer(15000L);
        query = new BooleanSettingQuery(engine);
    }

    public final ListenerRegistry getHandler() {
        return handler;
    }

    public final Reward getCurrent(boolean select) {
        return select ? primaryReward : secondaryReward;
    }

    public final void setCurrent(Reward current) {
        // Slot 0 goes to primary; any other slot value goes to secondary.
        if (current.slot == 0) {
            primaryReward = current;
        } else {
            secondaryReward = current;
        }
    }

    /** The quick-start filter of the next games: the same as setCurrent and getCurrent. */
    public final void setFilter(Reward filter) {
        setCurrent(filter);
    }

    public final Reward getReward(boolean select) {
        return getCurrent(select);
    }

    public final Reward select(boolean select) {
        return getCurrent(select);
    }

    public final TableInfo[] getArrays(boolean select) {
        return select ? primaryTables : secondaryTables;
    }

    public final boolean needsRefresh(boolean select) {
        // For example, needsRefresh(true) is true before the first primary load, then false until
        // cacheTimer, restarted on each successful load, reports elapsed.
        return select ? primaryTables == null || cacheTimer.hasElapsed() : secondaryTables == null || staleTimer.hasElapsed();
    }

    public final void refresh(boolean select) {
        // Stays true until UpdateCallback clears it, which it does on errors too.
        loading = true;
        query.request(select, new UpdateCallback(this));
    }

    public final boolean isLoading() {
        return loading;
    }
}
