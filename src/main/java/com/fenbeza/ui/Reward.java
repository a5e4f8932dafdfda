/*
 * Lobby item for a reward with a tier, quantity and points, copied from a RewardBuilder. The
 * builder's positive flag selects kind 0 and code 11 or kind 1 and code 12, always with version 1.
 */
package com.fenbeza.ui;

public final class Reward extends LobbyItem {
    public final byte tier;
    public final int quantity;
    public final long points;
    /**
     * One builder shared by all builder() calls. Finish constructing a Reward before calling
     * builder() again.
     */
    private static final RewardBuilder BUILDER = new RewardBuilder((byte) 0);

    public Reward(final RewardBuilder builder, final byte marker) {
        this(builder);
    }

    private Reward(final RewardBuilder builder) {
        super(builder.positive ? 0 : 1, builder.positive ? 11 : 12, 1);

        tier = builder.tier;
        quantity = builder.quantity;
        points = builder.points;
    }

    public final byte getTier() {
        return tier;
    }

    public final int getQuantity() {
        return quantity;
    }

    public final long getPoints() {
        return points;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        final Reward reward = (Reward) other;

        if (tier != reward.tier) {
            return false;
        }
        if (quantity != reward.quantity) {
            return false;
        }
        // Kind and code are not compared.
        return points == reward.points;
    }

    @Override
    public final int hashCode() {
        // Example: tier 1, quantity 2 and points 3 give (1*31+2)*31+3 = 1026.
        int result = tier;
        result = 31 * result + quantity;
        result = 31 * result + (int) (points ^ (points >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    public static RewardBuilder builder() {
        // Sets tier to -1 and the other values to 0. positive is not reset.
        BUILDER.tier = -1;
        BUILDER.quantity = 0;
        BUILDER.points = 0L;
        return BUILDER;
    }
}
