/*
 * Singleton ArrayFactory that allocates a Ranking array of the given size, used for the Pm ring
 * filters.
 */
package com.fenbeza.ui;

final class RankingArrayFactoryA implements ArrayFactory {
    static final ArrayFactory INSTANCE = new RankingArrayFactoryA();
    private RankingArrayFactoryA() {}

    @Override
    public final Object create(int size) {
        return new Ranking[size];
    }
}
