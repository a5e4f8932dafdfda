/*
 * Describes a table's game: mode, limit, stakes, variant and tier, plus a display prefix derived
 * from the mode. Instances come from three sources: GameTypeBuilder through the package
 * constructor, a bare Stakes with fixed defaults, or a copy of another GameType with new stakes.
 * Equality and hashing use only mode, limit and the small and big blinds, so ante, variant and
 * tier never affect them.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.R;

public final class GameType {
    public final byte mode;
    public final byte limit;
    public final Stakes stakes;
    public final byte variant;
    public final byte tier;
    public final String prefix;

    /**
     * The marker byte is ignored; it gives GameTypeBuilder a way to reach the private constructor.
     */
    GameType(GameTypeBuilder builder, byte marker) {
        this(builder);
    }

    private GameType(GameTypeBuilder builder) {
        this.mode = builder.mode;
        this.limit = builder.limit;
        this.stakes = builder.stakes;
        this.variant = builder.variant;
        this.tier = builder.tier;
        // Only mode 1 shows amounts with a "$" prefix; every other mode uses none.
        this.prefix = this.mode == 1 ? "$" : "";
    }

    /**
     * Defaults are mode -1 (printed as "TNT"), limit 2, variant 1, tier 2 and no prefix.
     */
    public GameType(Stakes stakes) {
        this.mode = -1;
        this.limit = 2;
        this.stakes = stakes;
        this.variant = 1;
        this.tier = 2;
        this.prefix = "";
    }

    /**
     * Keeps every field of the source, including its prefix, and swaps in the given stakes.
     */
    public GameType(GameType gameType, Stakes stakes) {
        this.mode = gameType.getMode();
        this.prefix = gameType.getPrefix();
        this.limit = gameType.getLimit();
        this.stakes = stakes;
        this.variant = gameType.variant;
        this.tier = gameType.getTier();
    }

    public static int labelResId(byte limit) {
        // The limit picks one of four label ids, 0 through 3; any other value throws
        // ArrayIndexOutOfBoundsException.
        return new int[]{R.string.lobby_filter_game_type_l, R.string.lobby_filter_game_type_pl, R.string.lobby_filter_game_type_nl, R.string.lobby_filter_game_type_plo}[limit];
    }

    public final byte getMode() {
        return this.mode;
    }

    public final byte getLimit() {
        return this.limit;
    }

    public final long getSmall() {
        return this.stakes.getSmall();
    }

    public final long getBig() {
        return this.stakes.getBig();
    }

    /**
     * The variant: 2 is the fast game; the next-games list joins a variant 3 table as a
     * synthetic id.
     */
    public final byte getCode() {
        return this.variant;
    }

    public final byte getTier() {
        return this.tier;
    }

    public final String getPrefix() {
        return this.prefix;
    }

    public boolean equals(Object object) {
        if (object != null && object instanceof GameType) {
            return this.mode == ((GameType)object).mode && this.limit == ((GameType)object).limit && this.stakes.getSmall() == ((GameType)object).stakes.getSmall() && this.stakes.getBig() == ((GameType)object).stakes.getBig();
        }
        return false;
    }

    public int hashCode() {
        // Uses the same fields as equals, so equal types hash alike. For example, small 1, big 2,
        // mode 1 and limit 2 give 2 + 31 + 961 + 59582 = 60576.
        return (int)(this.stakes.getBig() % 31 + this.stakes.getSmall() * 31 + this.mode * 31 * 31 + this.limit * 31 * 31 * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        String modeName = null;
        // Modes -1, 0 and 1 get a name; any other mode leaves modeName null.
        switch (this.mode) {
            case -1: {
                modeName = "TNT";
                break;
            }
            case 0: {
                modeName = "PM";
                break;
            }
            case 1: {
                modeName = "RM";
            }
        }
        StringBuilder withMode = builder.append(modeName).append(',').append(' ');
        int limitRes = this.limit;
        // Limits outside 0 through 3 throw here, so toString fails for them.
        switch (limitRes) {
            case 0: {
                limitRes = (int)R.string.gametype_q_limit;
                break;
            }
            case 1: {
                limitRes = (int)R.string.gametype_q_potlimit;
                break;
            }
            case 2: {
                limitRes = (int)R.string.gametype_q_nolimit;
                break;
            }
            case 3: {
                limitRes = (int)R.string.gametype_q_plo;
                break;
            }
            default: {
                throw new IllegalArgumentException("Invalid type name!!");
            }
        }
        StringBuilder withLimit = withMode.append(limitRes).append(' ').append(this.prefix);
        String amount = ChipFormatter.formatAmountWithSymbol(this.stakes.getSmall(), false);

        StringBuilder withSmall = withLimit.append(amount).append('/').append(this.prefix);
        amount = ChipFormatter.formatAmountWithSymbol(this.stakes.getBig(), false);
        // The ante is appended after a space only when it is nonzero.
        return withSmall.append(amount).append(this.stakes.ante == 0L ? "" : " " + ChipFormatter.formatAmountWithSymbol(this.stakes.ante, false)).toString();
    }

    public static final GameTypeBuilder builder() {
        return new GameTypeBuilder();
    }

}
