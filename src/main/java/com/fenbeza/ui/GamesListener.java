/*
 * Receives lobby results for NextGamesFragment and wraps the games array in a
 * NextGamesListenerUpdateAction, which is run through the engine activity's runOnUi rather than
 * applied directly.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.lobby.NextGamesListenerUpdateAction;
import kotlin.jvm.internal.Intrinsics;

public final class GamesListener implements ResultListener {
    public final NextGamesFragment fragment;

    GamesListener(NextGamesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(TableInfo[] games) {
        Intrinsics.checkNotNullParameter(games, "games");
        this.fragment.getEngine().activity.runOnUi(new NextGamesListenerUpdateAction(this, games));
    }
}
