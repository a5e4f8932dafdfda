package com.fenbeza.fragments.lobby

import com.fenbeza.ui.LobbyBaseFragment
import com.fenbeza.ui.SpinTabFragment

class SpinTabSpinUpdaterAction(private val fragment: SpinTabFragment) : () -> Unit {
    override fun invoke() {
        val lobby = fragment.lobby
        if(lobby.isPaused()) return
        if(!fragment.engine.state.isReady()) return
        val showLoading = LobbyBaseFragment.isLobbySwitchOn()
        // A pending wait forces one update even when shouldUpdate declines; the flag clears first.
        if(!lobby.shouldUpdate(showLoading) && !fragment.hasPendingWait) return
        fragment.hasPendingWait = false
        fragment.lobby.update(showLoading)
    }
}
