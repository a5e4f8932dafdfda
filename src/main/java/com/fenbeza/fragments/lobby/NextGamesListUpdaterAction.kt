/*
 * Refreshes the next-games lobby only when it is not loading, needs a refresh, and the engine is
 * ready.
 */
package com.fenbeza.fragments.lobby

import com.fenbeza.ui.LobbyBaseFragment
import com.fenbeza.ui.NextGamesFragment

class NextGamesListUpdaterAction(private val fragment: NextGamesFragment) : () -> Unit {
    override fun invoke() {
        val updater = NextGamesFragment.getLobby(fragment)
        if(updater.isLoading()) return
        val showLoader = LobbyBaseFragment.isLobbySwitchOn()
        // Both needsRefresh and the later refresh receive the same showLoader value.
        if(!updater.needsRefresh(showLoader)) return
        // Readiness is checked last, so needsRefresh still runs while the engine isn't ready.
        if(!fragment.engine.state.isReady()) return
        updater.refresh(showLoader)
    }
}
