package com.fenbeza.ui;

/**
 * Pairs a non-null name with a long value.
 */
public final class Player {
    public final String name;
    private final long value;

    public Player(String name, long value) {
        Checks.checkParameterNotNull(name, "name");
        this.name = name;
        this.value = value;
    }

    public final String toString() {
        return super.toString();
    }
}
