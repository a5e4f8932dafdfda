/*
 * Countdown is a lobby item that carries a single duration. It is built from a CountdownBuilder,
 * whose positive flag selects kind 0 and code 13 or kind 1 and code 14, always with version 1.
 */
package com.fenbeza.ui;

public final class Countdown extends LobbyItem {
    public final long duration;

    public Countdown(final CountdownBuilder builder2) {
        super(builder2.positive ? 0 : 1, builder2.positive ? 13 : 14, 1);

        duration = builder2.duration;
    }

    public final long getDuration() {
        return duration;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        final Countdown countdown = (Countdown) other;
        // Only duration is compared. Two countdowns built with different positive flags but the
        // same duration are therefore equal.
        return duration == countdown.duration;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit duration into 32 bits. For duration 0x1_0000_0002, the high word 1 XOR
        // the low word 2 gives a hash of 3.
        return (int) (duration ^ (duration >>> 32));
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    public static CountdownBuilder builder() {
        // Each call returns a new builder, with positive false and duration 0.
        return new CountdownBuilder((byte) 0);
    }
}
