/*
 * Holder with no members that can be built only through its byte-marker constructor.
 */
package com.fenbeza.ui;

public final class LobbyHelper {
    private LobbyHelper() {
    }

    public LobbyHelper(byte marker) {
        this();
    }
}
