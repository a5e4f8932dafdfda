/*
 * Mutable inputs for a Ranking, reused through Ranking.builder().
 */
package com.fenbeza.ui;

public final class RankingBuilder {
    public boolean finished;
    public byte rank;
    public int seat;
    public long score;
    public long playerId;
    public long teamId;
}
