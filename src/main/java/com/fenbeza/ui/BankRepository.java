package com.fenbeza.ui;

/**
 * Every override ignores its argument and uses the false slot, so both selections share one cache.
 * Starts with DefaultSettings.DEFAULT.
 */
public final class BankRepository extends SharedFilterCache<DefaultSettings> {
    @Override
    public final boolean isStale(boolean any) {
        return super.isStale(false);
    }

    @Override
    public final RoomConfig[] getFilters(boolean any) {
        return super.getFilters(false);
    }

    @Override
    public final void requestFilters(boolean any) {
        super.requestFilters(false);
    }

    public BankRepository(ScreenEngine engine, ItemQuery itemQuery) {
        super(engine, itemQuery);
        defaultValue = DefaultSettings.DEFAULT;
    }
}
