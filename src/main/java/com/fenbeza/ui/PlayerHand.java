package com.fenbeza.ui;

/**
 * One entry of the hand result (packet 12): the seat, the kind and value of its combination, the
 * amount it wins, its five best cards (null when not shown) and, on tournament tables, the bounty
 * bet that CardValueConsumer hands to the seat.
 */
public final class PlayerHand {
    public final byte seat;
    public final byte type;
    public final int value;
    public final long amount;
    public final byte[] cards;
    public final long blindBet;

    public PlayerHand(byte seat, byte type, int value, long amount, byte[] cards, long blindBet) {
        this.seat = seat;
        this.type = type;
        this.value = value;
        this.amount = amount;
        this.cards = cards;
        this.blindBet = blindBet;
    }
}
