package com.fenbeza.ui;

/**
 * Keeps one value per slot: slot 0 is primary and every other slot is secondary.
 */
public abstract class ValueHolder<T extends LobbyItem> {
    T primary;
    T secondary;
    /** What a slot reads before its first value arrives (null unless a subclass sets one). */
    T defaultValue;
    protected final ScreenEngine engine;

    public ValueHolder(ScreenEngine engine) {
        this.engine = engine;
    }

    /**
     * Needs a public constructor taking the value's own class. Any failure, a null value included,
     * becomes IllegalArgumentException.
     */
    private static LobbyItem copy(LobbyItem original) {
        try {
            Class klass = original.getClass();
            return (LobbyItem) klass.getConstructor(klass).newInstance(original);
        } catch (Exception exception) {
            throw new IllegalArgumentException(exception);
        }
    }

    public final T getCopy(boolean select) {
        return (T) copy(select(select));
    }

    public final T select(boolean select) {
        T value = select ? primary : secondary;
        return value != null ? value : defaultValue;
    }

    /** The filter of a slot, as a query key for the lists fetched with it. */
    final T filterFor(boolean select) {
        return select(select);
    }

    final T keyFor(boolean select) {
        return select(select);
    }

    /**
     * A copy for a filter screen to edit; storing it back with set sends it only when it changed.
     */
    public T getFilter(boolean select) {
        return getCopy(select);
    }

    /**
     * The first value for a slot is kept by reference. Later values are copied into it, so
     * existing references see the change.
     */
    public final void set(T value) {
        if (value.slot == 0) {
            if (primary != null) {
                update(primary, value);
            } else {
                primary = value;
            }
        } else if (secondary != null) {
            update(secondary, value);
        } else {
            secondary = value;
        }
    }

    private void update(LobbyItem filter, LobbyItem value) {
        // Equal values do nothing. Otherwise the packet is posted before copying, and refresh
        // runs after.
        if (!filter.equals(value)) {
            engine.eventBus.queueCallback(new FilterPacket(value));
            filter.copyFrom(value);
            refresh(filter.slot == 0);
        }
    }

    public abstract void refresh(boolean primary);
}
