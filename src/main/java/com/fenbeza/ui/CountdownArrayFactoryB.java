/*
 * Singleton ArrayFactory that allocates a Countdown array of the given size; ServerDataListener
 * uses it for the Rm spin filters.
 */
package com.fenbeza.ui;

final class CountdownArrayFactoryB implements ArrayFactory {
    static final ArrayFactory INSTANCE = new CountdownArrayFactoryB();
    private CountdownArrayFactoryB() {}

    @Override
    public final Object create(int size) {
        return new Countdown[size];
    }
}
