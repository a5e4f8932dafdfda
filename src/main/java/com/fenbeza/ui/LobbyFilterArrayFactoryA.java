/*
 * Singleton ArrayFactory that allocates a LobbyFilter array of the given size, used for the Pm
 * sit-and-go filters.
 */
package com.fenbeza.ui;

final class LobbyFilterArrayFactoryA implements ArrayFactory {
    static final ArrayFactory INSTANCE = new LobbyFilterArrayFactoryA();
    private LobbyFilterArrayFactoryA() {}

    @Override
    public final Object create(int size) {
        return new LobbyFilter[size];
    }
}
