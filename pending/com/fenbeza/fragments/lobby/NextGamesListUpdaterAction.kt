package com.fenbeza.fragments.lobby

import com.fenbeza.ui.LobbyBaseFragment
import com.fenbeza.ui.NextGamesTabFragment

class NextGamesListUpdaterAction(private val fragment: NextGamesTabFragment) : () -> Unit {
    override fun invoke() {
        val updater = fragment.lobby
        if(updater.isLocked()) return
        val showLoader = LobbyBaseFragment.isLobbySwitchOn()
        // Both tryLock and the later unlock receive the same showLoader value.
        if(!updater.tryLock(showLoader)) return
        if(!fragment.engine.state.isReady()) return
        updater.unlock(showLoader)
    }
}
