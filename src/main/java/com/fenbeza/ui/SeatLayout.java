package com.fenbeza.ui;

import android.graphics.Point;

public final class SeatLayout {
    public final Point origin = new Point();

    public final Point offset = new Point();

    public final Point size = new Point();

    public final Point corner = new Point();

    public final void setOffset ( int x ) {
        offset.x = x;
        offset.y = 0;
    }

    /**
     * Sets the X and Y components of the corner using the specified
     * integers.
     *
     * @param x The X coordinate
     * @param y The Y coordinate
     */
    public final void setCorner ( int x, int y ) {
        corner.x = x;
        corner.y = y;
    }

    @Override
    public final String toString () {
        return super.toString();
    }

    private int[] xs = new int[4];
    private int[] ys = new int[4];
}
