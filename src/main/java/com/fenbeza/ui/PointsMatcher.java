package com.fenbeza.ui;

import com.fenbeza.ui.aka;

/**
 * Matches rewards whose points equal the value fixed at construction.
 */
public final class PointsMatcher implements aka {
    private final long points;

    @Override
    public final boolean a(Object o) {
        long points = this.points;
        return ((Reward) o).points == points;
    }

    public PointsMatcher(long points) {
        this.points = points;
    }
}
