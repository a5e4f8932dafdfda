/*
 * Public inputs for TournamentInfo; TournamentInfo.builder() always returns this one shared
 * instance.
 */
package com.fenbeza.ui;

public final class TournamentInfoBuilder {

    public String name;
    public long startMillis;
    public long endMillis;
    public boolean finished;
    public long prize;
    public boolean guaranteed;
    public long buyin;
    public long rake;

    TournamentInfoBuilder() {
    }
}
