/*
 * Acts on seat changes of tables that ScreenSwitcher attached it to, but only for seat value 8 and
 * only while the engine is neither closed nor quitting.
 */
package com.fenbeza.ui

/**
 * Switches screens when a tournament table is moved to another table.
 */
class ScreenSwitcherTableListener(private val screenSwitcher: ScreenSwitcher) : EmptyGameEventListener() {

    override fun onSeatChanged(table: TablePlayer, seat: Int) {
        if (screenSwitcher.engine.closed || screenSwitcher.engine.quitting) {
            return
        }

        if (seat == 8) {

            if (table is PlayerSession) {

                // A held target table is focused. A pending join restores the lobby page if the
                // source screen is showing. Otherwise the move is recorded and a join is started.
                if (table.tableToMove != null) {
                    val pendingId = table.tableToMove
                    val manager = screenSwitcher.engine.session.session.tables

                    if (manager.hasTable(pendingId!!)) {
                        val screen = screenSwitcher.findScreen(table.tableToMove!!)
                        screenSwitcher.focusScreen(screen)
                    } else if (manager.isJoinPending(pendingId)) {
                        val screen = screenSwitcher.findScreen(table.tableKey)

                        if (screenSwitcher.indexOfScreen(screen) == screenSwitcher.currentIndex)
                            screenSwitcher.restoreCurrent()

                    } else {
                        val tableIdFrom = table.tableKey
                        screenSwitcher.recordTableMove(tableIdFrom, pendingId)
                        val tableIdTo = table.tableToMove
                        TableJoinController(screenSwitcher.engine, tableIdTo!!).join()
                    }
                }
            }

            // The table is removed from the manager for every seat-8 change, even when it is not a
            // PlayerSession or has no tableToMove.
            screenSwitcher.engine.session.session.tables.removeTable(table.tableKey)
        }
    }

    companion object {
        private val listenerTag = "mopo-switcher.tlistener"
    }
}
