package com.fenbeza.ui;

/**
 * Made on this side, with no wire body, for each seated player of a joined table's state (packet
 * 4); subscribers of this class receive it at once through CommandDispatcher.dispatch.
 */
public final class PlayerUpdateEvent extends Packet {
    public final long bounty;

    public PlayerUpdateEvent(long bounty) {
        super(4);
        this.bounty = bounty;
    }
}
