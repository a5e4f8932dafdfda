/*
 * Mutable bag of public fields with no logic besides resetInnerPad, which overwrites all five
 * innerPad bytes with the character '6'. The array reference is final, so only its contents
 * change.
 */
package com.fenbeza.ui;

import java.util.Arrays;

public final class HandState {
    public TableId bet;
    public GameType history;
    public int handId;
    public byte position;
    public byte action;
    public byte round;
    @ActionFlag
    public byte phase;
    public int pot;
    public int currentBet;
    public int minRaise;
    public long stack;
    public boolean allIn;
    public long timeLeftMillis;
    public long startMillis;
    public int seatCount;
    public int buttonSeat;
    public final byte[] innerPad = new byte[5];

    public final void resetInnerPad() {
        Arrays.fill(innerPad, (byte)'6');
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
