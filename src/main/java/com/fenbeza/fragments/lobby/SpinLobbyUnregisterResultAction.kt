/*
 * Forwards an unregister response to the fragment's onUnregisterResult, passing the notice and
 * exception but dropping the Long id argument.
 */
package com.fenbeza.fragments.lobby

import com.fenbeza.ui.TournamentSpinLobbyFragment as SpinLobbyFragment
import com.fenbeza.ui.Notice2 as SpinUnregisterResult

class SpinLobbyUnregisterResultAction(private val fragment: SpinLobbyFragment) : (Long?, SpinUnregisterResult?, Exception?) -> Unit {
    override fun invoke(id: Long?, notice: SpinUnregisterResult?, exception: Exception?) =
        fragment.onUnregisterResult(notice, exception)
}
