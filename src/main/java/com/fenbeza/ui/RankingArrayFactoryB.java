/*
 * Singleton ArrayFactory that allocates a Ranking array of the given size, used for the Rm ring
 * filters.
 */
package com.fenbeza.ui;

final class RankingArrayFactoryB implements ArrayFactory {
    static final ArrayFactory INSTANCE = new RankingArrayFactoryB();
    private RankingArrayFactoryB() {}

    @Override
    public final Object create(int size) {
        return new Ranking[size];
    }
}
