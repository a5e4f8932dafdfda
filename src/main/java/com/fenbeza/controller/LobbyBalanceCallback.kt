package com.fenbeza.controller

import com.fenbeza.ui.LobbyTopPanel
import com.fenbeza.ui.NetworkConfig

/**
 * Hands the loaded balances, or the error, to the panel.
 */
class LobbyBalanceCallback(private val panel: LobbyTopPanel) : (Unit, NetworkConfig?, Exception?) -> Unit {
    override fun invoke(p1: Unit, config: NetworkConfig?, error: Exception?) =
        LobbyTopPanel.onMoneyLoaded(panel, config, error)
}
