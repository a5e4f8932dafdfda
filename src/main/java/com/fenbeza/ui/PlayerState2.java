package com.fenbeza.ui;

public final class PlayerState2 {
    public final boolean sitting;
    public PlayerProfile profile;
    private final boolean muted;
    public final boolean sittingOut;
    private final long id;
    public int stack;
    public int seat;

    /**
     * Returns a fresh builder on each call, so no builder state is shared between callers.
     */
    public static final PlayerStateBuilder builder() {
        return new PlayerStateBuilder();
    }

    /**
     * Package-private; outside code builds through builder().
     */
    PlayerState2(final PlayerStateBuilder builder) {
        sitting = builder.sitting;
        muted = builder.muted;
        sittingOut = builder.sittingOut;
        id = builder.id;
        profile = builder.profile;
        stack = builder.stack;
        seat = builder.seat;
    }

    /**
     * The copy keeps id, profile, stack and seat but always clears sitting, muted and sittingOut.
     * The profile object is shared, not copied.
     */
    public PlayerState2(final PlayerState2 src) {
        super();
        sitting = false;
        muted = false;
        sittingOut = false;
        id = src.id;
        profile = src.profile;
        stack = src.stack;
        seat = src.seat;
    }

    public final PlayerProfile getProfile() {
        return profile;
    }

    /**
     * The rebuy and addon offer of a tournament table.
     */
    public final PlayerProfile getRebuyAddonData() {
        return profile;
    }

    /**
     * Rebuys left: seat holds it, as a rebuy result sets it. A double rebuy needs more than one.
     */
    public final int getRebuysLeft() {
        return seat;
    }

    public final int getRebuyLimit() {
        return seat;
    }

    public final boolean isSitting() {
        return sitting;
    }

    public final boolean isMuted() {
        return muted;
    }

    public final boolean isSittingOut() {
        return sittingOut;
    }

    /**
     * A tournament break's third flag: the player is asked to confirm being ready (the action
     * panel's "I am ready" at stage 0). refreshSessionInfo clears it once that is sent.
     */
    public final boolean isWaiting() {
        return sittingOut;
    }

    public final long getId() {
        return id;
    }

    /**
     * The table info and a break notice both store the break's end, in epoch milliseconds, as id.
     */
    public final long getEndTime() {
        return id;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
