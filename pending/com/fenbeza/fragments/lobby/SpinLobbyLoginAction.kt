/*
 * Routes a tournament result: errors are dropped, otherwise the watcher waits for opponents or
 * receives the updated tournament.
 */
package com.fenbeza.fragments.lobby

import com.fenbeza.ui.Tournament2
import com.fenbeza.ui.TournamentLoginListener

class SpinLobbyLoginAction(
    private val listener: TournamentLoginListener
) : (Any?, Tournament2?, Exception?) -> Unit {
    override fun invoke(id: Any?, tournament: Tournament2?, exception: Exception?) {
        if(exception != null) return
        val watcher = listener.watcher
        // Before isAllChecked holds, only the watcher's own tournamentId is forwarded.
        if(!tournament!!.isAllChecked())
            watcher.waitingForOpponents.onTournament(watcher.tournamentId)
        else
            watcher.onTournamentUpdated(tournament)
    }
}
