package com.fenbeza.ui;

/**
 * Uses FilterCacheBase unchanged, and sets no default value here.
 */
public final class BonusRepository extends FilterCacheBase<Settings2> {
    public BonusRepository(ScreenEngine engine, ItemQuery itemQuery) {
        super(engine, itemQuery);
    }
}
