package com.fenbeza.ui;

/**
 * Uses FilterCacheBase unchanged, and sets no default value here.
 */
public final class Settings2Repository extends FilterCacheBase<Settings2> {
    public Settings2Repository(ScreenEngine engine, ItemQuery itemQuery) {
        super(engine, itemQuery);
    }
}
