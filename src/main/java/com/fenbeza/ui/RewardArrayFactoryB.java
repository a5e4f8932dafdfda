/*
 * Singleton ArrayFactory that allocates a Reward array of the given size, used for the Rm
 * next-game filters.
 */
package com.fenbeza.ui;

final class RewardArrayFactoryB implements ArrayFactory {
    static final ArrayFactory INSTANCE = new RewardArrayFactoryB();
    private RewardArrayFactoryB() {}

    @Override
    public final Object create(int size) {
        return new Reward[size];
    }
}
