/*
 * Singleton ArrayFactory that allocates a Countdown array of the given size; ServerDataListener
 * uses it for the Pm spin filters.
 */
package com.fenbeza.ui;

final class CountdownArrayFactoryA implements ArrayFactory {
    static final ArrayFactory INSTANCE = new CountdownArrayFactoryA();
    private CountdownArrayFactoryA() {}

    @Override
    public final Object create(int size) {
        return new Countdown[size];
    }
}
