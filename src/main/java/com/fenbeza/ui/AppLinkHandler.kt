/*
 * Turns an in-app link string into navigation. The init block splits the raw link into a path and
 * an optional numeric id. handleAction then dispatches on that path: spin links return to the
 * lobby, others switch screens, log out or join a tour or table, and unmatched paths are opened
 * generically. onTournamentResponse handles a tournament reply, and each of its branches releases
 * the idling resource once.
 */
package com.fenbeza.ui

import android.content.Intent
import com.fenbeza.controller.DecrementIdlingResource
import com.fenbeza.controller.TourLinkResponse
import com.fenbeza.fragments.lobby.LobbyFragment
import com.fenbeza.model.ScreenInfo

class AppLinkHandler(
    private val engine: ScreenEngine,
    rawPath: String,
    private val linkId: Long
) {

    /**
     * Link path with any "app/" prefix and query removed; assigned only in init.
     */
    private var path: String
    /**
     * Id taken from "?id=", or -1 when absent or unparsable. Its initial 0 also marks, during
     * parsing, that the "id=" prefix matched.
     */
    private var tournamentId: Long = 0

    companion object {

        fun handleAction(link: AppLinkHandler) {
            when (link.path) {
                "spin/pm" -> {
                    link.returnToLobby(true)
                    return
                }
                "spin/rm" -> {
                    link.returnToLobby(false)
                    return
                }
                "options" -> {
                    link.engine.switchScreen(ScreenInfo(8))
                    return
                }
                "logout" -> {
                    link.engine.session.session.logout(true)
                    link.engine.quit(true)
                    return
                }
                "tournament" -> {
                    // The tournament id fills the first TableId slot with -1 second; the table
                    // links put it second with 0 first, and fastfold differs from cashtable only
                    // in the third flag.
                    val id = TableId(link.tournamentId, -1L, false, false)
                    link.engine.session.session.tours.joinTourWithCallback(id, TourLinkResponse(link))
                    return
                }
                "cashtable" -> {
                    val id = TableId(0L, link.tournamentId, false, false)
                    link.engine.session.session.tables.joinTour(id, NoResultListener.INSTANCE)
                    return
                }
                "fastfold" -> {
                    val id = TableId(0L, link.tournamentId, true, false)
                    link.engine.session.session.tables.joinTour(id, NoResultCallback.INSTANCE)
                    return
                }
            }
            if (link.linkId == 0L) {
                ScreenEngine.openPath(link.engine, link.path)
            } else {
                // A non-zero linkId becomes a notification query; linkId 7 gives "notif?id=7".
                link.engine.openPortal(link.path, "notif?id=${link.linkId}")
            }
        }

        /**
         * When error is null the tournament must be non-null, since it is unwrapped with !!; a
         * null tournament then throws NullPointerException.
         */
        fun onTournamentResponse(
            link: AppLinkHandler,
            tableId: TableId,
            tournament: Tournament2?,
            error: Exception?
        ) {
            val decrementIdlingResource: () -> Unit = DecrementIdlingResource
            when {
                error != null -> {
                    decrementIdlingResource()
                }
                !tournament!!.isAllChecked() -> {
                    decrementIdlingResource()
                }
                // For an MTT with a registration, the table from the primary and registered ids is
                // shown if the registry has it and removed otherwise; this local shadows the
                // tableId parameter.
                tournament.isMtt() -> {
                    if (tournament.getRegisteredId() > 0L) {
                        val tableId = TableId(
                            tournament.getId().primaryId,
                            tournament.getRegisteredId(),
                            false,
                            false
                        )
                        if (link.engine.session.session.tables.hasTable(tableId)) {
                            val info = ScreenInfo(5, tableId)
                            link.engine.switchScreen(info)
                        } else {
                            link.engine.session.session.tables.removeTable(tableId)
                        }
                        decrementIdlingResource()
                    } else {
                        val info = ScreenInfo(4, tournament.getId())
                        link.engine.switchScreen(info)
                        decrementIdlingResource()
                    }
                }
                else -> {
                    // Non-MTT tournaments open the table id passed in with the reply.
                    val info = ScreenInfo(3, tableId)
                    link.engine.switchScreen(info)
                    decrementIdlingResource()
                }
            }
        }

    }

    // Links of the form "app/<path>?id=<number>" carry an id after the path
    init {
        // Traced: "lobby" stays "lobby" with id -1; "app/tournament?id=42" gives "tournament" and
        // 42; "app/spin/pm?x=1" fails the "id=" check, giving "spin/pm" and -1.
        when {
            !rawPath.startsWith("app/") -> {
                this.path = rawPath
                this.tournamentId = -1L
            }
            rawPath.indexOf('?') == -1 -> {
                this.path = rawPath.substring(4)
                this.tournamentId = -1L
            }
            else -> {
                // Needs at least one character after "?id="; shorter queries leave the id at -1.
                if (rawPath.length > rawPath.indexOf('?') + 4) {
                    for (i in 0 until "id=".length) {
                        if ("id=".get(i) != rawPath.get(rawPath.indexOf('?') + 1 + i)) {
                            this.path = rawPath
                            this.tournamentId = -1L
                            break
                        }
                    }
                    // Still 0 only when all three "id=" characters matched; a parsed value of 0 is
                    // kept as 0.
                    if (this.tournamentId == 0L) {
                        try {
                            this.tournamentId = rawPath.substring(rawPath.indexOf('?') + 4).toLong()
                        } catch (ex: NumberFormatException) {
                            this.path = rawPath
                            this.tournamentId = -1L
                        }
                    }
                } else {
                    this.tournamentId = -1L
                }
                // Whatever the query held, the path ends as the text between "app/" and '?',
                // replacing any earlier assignment.
                this.path = rawPath.substring(4, rawPath.indexOf('?'))
            }
        }
    }

    private fun returnToLobby(sport: Boolean) {
        // The id is stored in the session attributes under the selected tile key and announced by broadcast
        // only when one was parsed.
        if (this.tournamentId != -1L) {
            this.engine.session.setAttribute(
                SpinTabFragment.selectedTileKey,
                this.tournamentId
            )
            this.engine.broadcastManager.sendBroadcast(Intent(SpinTabFragment.selectedTileKey))
        }
        // spin/pm passes true and spin/rm false; the lobby screen switch and broadcast follow the
        // tab choice.
        LobbyFragment.selectTwistTab(this.engine, sport)
        this.engine.switchScreen(ScreenInfo(1))
        LobbyBroadcasts.broadcast(this.engine)
    }

}
