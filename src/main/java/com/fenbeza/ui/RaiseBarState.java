package com.fenbeza.ui;

/**
 * What the raise bar shows for one turn. The action panel fills it from the pending turn and the
 * table (it names the class RaiseParams); RaiseBar reads the fields.
 */
public final class RaiseBarState {
    /** The deadline shows this long before the turn runs out, in ms, unless less time is left. */
    private static final long WARNING_MILLIS = 5000;

    /** Whole chips only: amounts are truncated to hundreds and the decimal key is off. */
    public boolean allIn;
    /** The currency prefix put before each marker's amount. */
    public String label = "";
    /** The betting limit of the game; half pot is offered for type 6. */
    public byte betType;
    /** Dragging rounds to these steps: the small blind up to the pot, the big blind above it. */
    public long fineStep;
    public long coarseStep;
    /** The range of the raise. */
    public long minBet;
    public long maxBet;
    /** The player's chips: the stack and what is already in this round. All-in is offered when they fit under maxBet. */
    public long betAmount;
    /** The time left for the turn, in ms. */
    public long bankroll;
    /** How long before the end of the turn the deadline shows, in ms. */
    public long timeout;
    /** The pot-sized raise, 0 when it lies outside the range. */
    private long potAmount;
    /** What the player has already put in this round. */
    public long extra;
    /** The action code that a raise is sent with. */
    public byte baseAmount;

    public final long getAmount() {
        return potAmount;
    }

    public final void setAllIn(boolean allIn) {
        this.allIn = allIn;
    }

    public final void setPrefix(String prefix) {
        this.label = prefix;
    }

    public final void setBetType(byte betType) {
        this.betType = betType;
    }

    public final void setMinBet(long smallBlind) {
        this.fineStep = smallBlind;
    }

    public final void setMaxBet(long bigBlind) {
        this.coarseStep = bigBlind;
    }

    public final void setMinRaise(long minRaise) {
        this.minBet = minRaise;
    }

    public final void setMaxRaise(long maxRaise) {
        this.maxBet = maxRaise;
    }

    public final void setBetAmount(long potAmount) {
        this.potAmount = potAmount;
    }

    public final void setExtra(long extra) {
        this.extra = extra;
    }

    public final void setBaseAmount(byte baseAmount) {
        this.baseAmount = baseAmount;
    }

    public final void setBankroll(long chips) {
        this.betAmount = chips;
    }

    public final void setLabel(long timeLeft) {
        this.bankroll = timeLeft;
    }

    public final void resetTimeout() {
        this.timeout = WARNING_MILLIS;
    }
}
