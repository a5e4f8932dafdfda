/*
 * Lobby filter item holding a level, count, limit, filter and variant, all copied from a
 * LobbyFilterBuilder. The builder's positive flag selects kind 0 and code 9 or kind 1 and code 10.
 * builder() hands out one shared builder after resetting it. Two static helpers map filter and
 * speed numbers to R.string constants.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.R;

public final class LobbyFilter extends LobbyItem {
    public final byte level;
    public final int count;
    public final long limit;
    public final int filter;
    public final int variant;
    /**
     * A single builder shared by every builder() call. Build your LobbyFilter before anyone calls
     * builder() again, or your values will be overwritten.
     */
    private static final LobbyFilterBuilder BUILDER = new LobbyFilterBuilder((byte) 0);

    public LobbyFilter(final LobbyFilterBuilder builder, final byte marker) {
        // The marker argument is ignored; it only gives this public constructor a signature
        // distinct from the private one.
        this(builder);
    }

    private LobbyFilter(final LobbyFilterBuilder builder) {
        super(builder.positive ? 0 : 1, builder.positive ? 9 : 10, 1);

        level = builder.level;
        count = builder.count;
        limit = builder.limit;
        filter = builder.filter;
        variant = builder.variant;
    }

    public final byte getLevel() {
        return level;
    }

    public final int getCount() {
        return count;
    }

    public final long getLimit() {
        return limit;
    }

    public final int getFilter() {
        return filter;
    }

    public final int getVariant() {
        return variant;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        final LobbyFilter filter1 = (LobbyFilter) other;

        if (level != filter1.level) {
            return false;
        }
        if (count != filter1.count) {
            return false;
        }
        if (limit != filter1.limit) {
            return false;
        }
        if (filter != filter1.filter) {
            return false;
        }
        // Only the five data fields are compared, not kind or code. Filters that differ only in
        // the builder's positive flag are therefore equal.
        return variant == filter1.variant;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier mix over the same five fields as equals. The long limit is first
        // folded to 32 bits by XOR of its two halves.
        int result = level;
        result = 31 * result + count;
        result = 31 * result + (int) (limit ^ (limit >>> 32));
        result = 31 * result + filter;
        result = 31 * result + variant;
        return result;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    public static int getFilterLabelRes(final int filter) {
        final int result;
        // Accepts 0, 2, 3 and 4. Any other value, 1 included, throws IllegalArgumentException.
        switch (filter) {
            case 0:
                result = R.string.lobby_filter_normal;
                break;
            case 2:
                result = R.string.lobby_filter_knockout;
                break;
            case 3:
                result = R.string.lobby_filter_shootout;
                break;
            case 4:
                result = R.string.lobby_filter_don;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return result;
    }

    public static int getSpeedLabelRes(final int speed) {
        final int result;
        // Accepts 0 to 3; anything else throws IllegalArgumentException. Speed 0 yields the same
        // constant as filter 0 in getFilterLabelRes.
        switch (speed) {
            case 0:
                result = R.string.lobby_filter_normal;
                break;
            case 1:
                result = R.string.lobby_filter_turbo;
                break;
            case 2:
                result = R.string.lobby_filter_hyper;
                break;
            case 3:
                result = R.string.lobby_filter_all_in_shootout;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return result;
    }

    public static LobbyFilterBuilder builder() {
        // Sets level, count, limit and filter to -1 and variant to 0. positive is not touched, so
        // it keeps whatever the previous caller set.
        BUILDER.level = -1;
        BUILDER.count = -1;
        BUILDER.limit = -1L;
        BUILDER.filter = -1;
        BUILDER.variant = 0;
        return BUILDER;
    }
}
