/*
 * Player name and seat. Equality and hash use only these two, so the mutable address never affects
 * them.
 */
package com.fenbeza.ui;

import java.net.InetSocketAddress;

public final class PlayerEntry {
    public InetSocketAddress address;
    public final String name;
    public final int seat;

    /**
     * The name must not be null, since equals and hashCode call methods on it.
     */
    PlayerEntry(String name, int seat) {
        this.name = name;
        this.seat = seat;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlayerEntry)) {
            return false;
        }
        PlayerEntry other = (PlayerEntry) object;
        return this.seat == other.seat && this.name.equals(other.name);
    }

    public int hashCode() {
        return this.name.hashCode() * 31 + this.seat;
    }

    public String toString() {
        return "";
    }
}
