package com.fenbeza.controller

import com.fenbeza.ui.LobbyTopPanel

/**
 * The shown balance depends on the play-money mode, so every mode change redraws it.
 */
class LobbyModeChangeAction(private val panel: LobbyTopPanel) : (Boolean) -> Unit {
    override fun invoke(playMoney: Boolean) = LobbyTopPanel.refreshMoney(panel)
}
