/*
 * Holds no state; NextGamesFragment creates one instance in its static initializer.
 */
package com.fenbeza.ui;

public final class NextGamesCompanion {
    private NextGamesCompanion() {
    }

    public NextGamesCompanion(byte b) {
        this();
    }
}
