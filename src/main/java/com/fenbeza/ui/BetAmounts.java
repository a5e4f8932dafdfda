/*
 * Holds the amounts and limits of one pending bet as mutable fields, with getAmount combining the
 * base amount and an extra.
 */
package com.fenbeza.ui;

public final class BetAmounts {
    private long baseAmount, extra;
    private byte mode;
    public long minBet, maxBet, minRaise, maxRaise, betAmount, timeout, bankroll;
    public byte betType;
    public boolean allIn;
    public String label = "";

    public final long getAmount() {
        // All-in rounds the base down to a multiple of 100 before the extra is added: base 1234
        // with extra 50 gives 1250, while a base that becomes 0, such as 99, returns 0 and drops
        // the extra.
        long bAmount = baseAmount;
        if (allIn) {
            bAmount = (baseAmount / 100) * 100;
        }
        return (bAmount != 0) ? (bAmount + extra) : bAmount;
    }

    public final void setBaseAmount(long value) {
        baseAmount = value;
    }

    public final void setExtra(long value) {
        extra = value;
    }

    public final void setMode(byte value) {
        mode = value;
    }

    public final void setMinBet(long value) {
        minBet = value;
    }

    public final void setMaxBet(long value) {
        maxBet = value;
    }

    public final void setMinRaise(long value) {
        minRaise = value;
    }

    public final void setMaxRaise(long value) {
        maxRaise = value;
    }

    public final void setBetType(byte value) {
        betType = value;
    }

    public final void setBetAmount(long value) {
        betAmount = value;
    }

    public final void setLabel(final String value) {
        label = value;
    }

    public final void setAllIn(boolean value) {
        allIn = value;
    }

    public final void resetTimeout() {
        timeout = 10000;
    }

    public final void setBankroll(long value) {
        bankroll = value;
    }
}
