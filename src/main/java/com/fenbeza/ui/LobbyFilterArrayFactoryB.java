/*
 * Singleton ArrayFactory that allocates a LobbyFilter array of the given size, used for the Rm
 * sit-and-go filters.
 */
package com.fenbeza.ui;

final class LobbyFilterArrayFactoryB implements ArrayFactory {
    static final ArrayFactory INSTANCE = new LobbyFilterArrayFactoryB();
    private LobbyFilterArrayFactoryB() {}

    @Override
    public final Object create(int size) {
        return new LobbyFilter[size];
    }
}
