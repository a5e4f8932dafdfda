package com.fenbeza.ui;

import com.fenbeza.ui.aka;

/**
 * Matches rewards whose tier equals the byte fixed at construction.
 */
public final class FieldByteMatcher implements aka {
    private final byte tier;

    @Override
    public final boolean a(Object o) {
        byte rank = this.tier;
        return ((Reward) o).tier == rank;
    }

    public FieldByteMatcher(byte rank) {
        this.tier = rank;
    }
}
