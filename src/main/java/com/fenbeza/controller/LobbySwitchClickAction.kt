package com.fenbeza.controller

import com.fenbeza.ui.LobbyTopPanel

/**
 * A tap on the quick-start switcher or its text asks the panel to switch between the lobby and
 * quick start.
 */
class LobbySwitchClickAction(private val panel: LobbyTopPanel) : () -> Unit {
    override fun invoke() = LobbyTopPanel.requestEngineSwitch(panel)
}
