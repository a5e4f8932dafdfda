package com.fenbeza.ui;

/** Receives a {@link RoomConfig}. */
public interface ResultCallback2
{
    /**
     * Single abstract method, so this can serve as a functional interface.
     */
    void onResult(RoomConfig room);

    /** A tap on a list item hands its room on the same way. */
    default void onItemClick(RoomConfig room) {
        onResult(room);
    }
}
