package com.fenbeza.ui;

/**
 * Marker annotation with no elements, for the seat state of a table.
 */
public @interface SeatStateFlag {
}
