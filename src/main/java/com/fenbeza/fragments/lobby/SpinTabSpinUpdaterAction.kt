package com.fenbeza.fragments.lobby

import com.fenbeza.ui.LobbyBaseFragment
import com.fenbeza.ui.SpinTabFragment

class SpinTabSpinUpdaterAction(private val fragment: SpinTabFragment) : () -> Unit {
    override fun invoke() {
        val lobby = fragment.lobby
        if(lobby.isLoading()) return
        if(!fragment.engine.sessionController.isConnected()) return
        val showLoading = LobbyBaseFragment.isLobbySwitchOn()
        // A pending wait forces one update even when the chips are still fresh; the flag clears
        // first.
        if(!lobby.isChipsLoading(showLoading) && !fragment.hasPendingWait) return
        fragment.hasPendingWait = false
        fragment.lobby.requestChips(showLoading)
    }
}
