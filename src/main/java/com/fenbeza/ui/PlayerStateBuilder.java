/*
 * Collects fields for PlayerState2, with markSitting and markMuted returning the builder for
 * chaining. After building, build resets only profile to EMPTY, so the flags, id, stack and seat
 * carry into the next build.
 */
package com.fenbeza.ui;

public final class PlayerStateBuilder {

    public boolean sitting;
    public boolean muted;
    public boolean sittingOut;
    public long id;
    public int stack;
    public int seat;
    public PlayerProfile profile = PlayerProfile.EMPTY;

    public final PlayerStateBuilder markSitting() {
        sitting = true;
        return this;
    }

    public final PlayerStateBuilder markMuted() {
        muted = true;
        return this;
    }

    public PlayerStateBuilder() {
    }

    public final PlayerState2 build() {
        final PlayerState2 state = new PlayerState2(this);
        profile = PlayerProfile.EMPTY;
        return state;
    }
}
