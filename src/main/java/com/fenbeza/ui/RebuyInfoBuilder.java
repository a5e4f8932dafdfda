/*
 * Mutable inputs that RebuyInfo copies. RebuyInfo.builder() returns one shared instance, and
 * playerSeats is passed on by reference.
 */
package com.fenbeza.ui;

public final class RebuyInfoBuilder {

    public int rebuyTimeSeconds;
    public int rebuyTimeLeftSeconds;
    public boolean meShouldRebuy;
    public boolean singleRebuyAvailable;
    public boolean doubleRebuyAvailable;
    public int[] playerSeats;

    RebuyInfoBuilder() {
    }
}
