package com.fenbeza.ui;

import com.fenbeza.fragments.lobby.NextGamesTabFragment$listener$1$1;

public final class GamesListener implements ResultListener {
    public final NextGamesFragment fragment;

    GamesListener(NextGamesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGamesUpdated(NextItem[] games) {
        KotlinChecks.checkParameter(games, "games");
        // The list change is posted to the UI thread instead of being applied in the thread that
        // calls back.
        this.fragment.host().activity.runOnUi(new NextGamesTabFragment$listener$1$1(this, games));
    }
}
