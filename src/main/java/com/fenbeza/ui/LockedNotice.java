/*
 * Notice tied to a table name with a locked flag; unlike the base Notice, it can always be
 * dismissed.
 */
package com.fenbeza.ui;

public final class LockedNotice
        extends Notice {
    public final String tableName;
    private final boolean locked;

    public LockedNotice(String text, String tableName, boolean locked) {
        super(text);
        this.tableName = tableName;
        this.locked = locked;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    public final boolean isLocked() {
        return this.locked;
    }
}
