/*
 * Holds a player's name and a long value. The name is required; the value is private and has no
 * getter.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class Player {
    public final String name;
    private final long value;

    public Player(String name, long value) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }

    public final String toString() {
        return super.toString();
    }
}
