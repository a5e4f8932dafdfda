/*
 * Visits every entry once, beginning at start and wrapping by modulo; with four entries and start
 * 2, the order is 2, 3, 0, 1.
 */
package com.fenbeza.ui;

import java.util.Iterator;

final class PlayerListIterator
        implements Iterator {

    int offset;
    int start;
    final PlayerList list;

    PlayerListIterator(PlayerList playerList) {
        this.list = playerList;
    }

    @Override
    public PlayerEntry next() {
        PlayerEntry playerEntry = this.list.entries.get((this.start + this.offset) % this.list.entries.size());
        this.offset++;
        return playerEntry;
    }

    @Override
    public boolean hasNext() {
        // Stops after as many steps as there are entries, so an empty list yields nothing.
        return this.offset < this.list.entries.size();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
