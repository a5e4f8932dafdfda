/*
 * Singleton ArrayFactory that allocates a Reward array of the given size, used for the Pm
 * next-game filters.
 */
package com.fenbeza.ui;

final class RewardArrayFactoryA implements ArrayFactory {
    static final ArrayFactory INSTANCE = new RewardArrayFactoryA();
    private RewardArrayFactoryA() {}

    @Override
    public final Object create(int size) {
        return new Reward[size];
    }
}
