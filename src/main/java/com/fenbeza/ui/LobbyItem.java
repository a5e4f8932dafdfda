package com.fenbeza.ui;

public abstract class LobbyItem {
    public final int code;
    public final int kind;
    public final int version;
    /**
     * The holder slot of the item: 0 for the play-money one, else the real-money one; the same
     * value as kind.
     */
    public final int slot;

    /**
     * The type argument is stored as kind, and the argument order differs from the field order.
     */
    protected LobbyItem(final int type, final int code, final int version) {
        this.code = code;
        this.version = version;
        this.kind = type;
        this.slot = type;
    }

    /**
     * Subclasses call this first. Only an exact class match passes, so a subclass instance is
     * rejected. A null argument throws NullPointerException.
     */
    public void copyFrom(final LobbyItem other) {
        if (!getClass().equals(other.getClass())) {
            throw new IllegalArgumentException("Invalid type " + getClass().getName() +
                    " != " + other.getClass().getName());
        }
    }

    public final int getCode() {
        return code;
    }

    public final int getKind() {
        return kind;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
