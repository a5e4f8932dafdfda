/*
 * Comparable lobby item for one player's standing: rank, seat, score, and a Stakes built from the
 * builder's player and team ids. The finished flag selects kind 0 and code 7 or kind 1 and code 8,
 * always with version 1.
 */
package com.fenbeza.ui;

public class Ranking extends LobbyItem implements Comparable {
    public final Stakes player;
    public final int seat;
    public final byte rank;
    public final long score;
    private static final RankingBuilder BUILDER = new RankingBuilder();

    public Ranking(final RankingBuilder builder, final byte marker) {
        this(builder);
    }

    private Ranking(final RankingBuilder builder) {
        super(builder.finished ? 0 : 1, builder.finished ? 7 : 8, 1);

        rank = builder.rank;
        seat = builder.seat;
        score = builder.score;
        // A new Stakes is created for each ranking from the two builder ids.
        player = new Stakes(builder.playerId, builder.teamId);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public final byte getRank() {
        return rank;
    }

    public final int getSeat() {
        return seat;
    }

    public final long getScore() {
        return score;
    }

    public final Stakes getPlayer() {
        return player;
    }

    @Override
    public int compareTo(final Object other) {
        // Throws ClassCastException if the argument is not a Ranking.
        final Ranking ranking = (Ranking) other;
        // Orders by rank, then score, then player.compareSmall, then seat. For ranks 2 and 5 the
        // difference is -3, so the rank-2 entry sorts first; a byte difference cannot overflow.
        final long rankCompare = rank - ranking.rank;

        int result;
        if (rankCompare != 0) {
            result = (int) rankCompare;
        } else {
            final long scoreCompare = Long.compare(score, ranking.score);
            if (scoreCompare != 0) {
                result = (int) scoreCompare;
            } else {
                final long idCompare = player.compareSmall(ranking.player);
                result = idCompare != 0 ? (int) idCompare : (int) (seat - ranking.seat);
            }
        }
        return result;
    }

    public static RankingBuilder builder() {
        // Resets the shared builder to rank -1 and zeros elsewhere. finished keeps the last
        // caller's value.
        BUILDER.rank = -1;
        BUILDER.seat = 0;
        BUILDER.score = 0;
        BUILDER.playerId = 0L;
        BUILDER.teamId = 0L;
        return BUILDER;
    }
}
