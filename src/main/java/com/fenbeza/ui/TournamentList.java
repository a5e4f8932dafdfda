/*
 * Holds either a text for an empty list or a titled array of tournaments with an optional featured
 * one.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TournamentList {
    public final String emptyListText;
    public final Tournament[] tournaments;
    public final String title;
    public final Tournament featured;

    /**
     * This form leaves tournaments, title and featured null; only emptyListText is set.
     */
    public TournamentList(String emptyListText) {
        Intrinsics.checkNotNullParameter(emptyListText, "emptyListText");
        this.emptyListText = emptyListText;
        this.tournaments = null;
        this.title = null;
        this.featured = null;
    }

    /**
     * Only the array is required. title and featured may be null, and emptyListText is null.
     */
    public TournamentList(String title, Tournament[] tournaments, Tournament featured) {
        Intrinsics.checkNotNullParameter(tournaments, "tournaments");
        this.title = title;
        this.tournaments = tournaments;
        this.featured = featured;
        this.emptyListText = null;
    }

    public final String toString() {
        return super.toString();
    }
}
