/*
 * A no-argument callback that forwards to the fragment's onUnregisterClick handler.
 */
package com.fenbeza.fragments.lobby

import com.fenbeza.ui.TournamentSpinLobbyFragment as SpinLobbyFragment

class SpinLobbyUnregisterAction(private val fragment: SpinLobbyFragment) : () -> Unit {
    override fun invoke() = fragment.onUnregisterClick()
}
