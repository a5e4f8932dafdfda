package com.fenbeza.controller.quickstart

import com.fenbeza.ui.QuickSpinRegisterHandler
import com.fenbeza.ui.TableIdentifier
import com.fenbeza.ui.Tournament

class QuickSpinTournamentResponseHandler(
    private val registrar: QuickSpinRegisterHandler
) : (TableIdentifier, Tournament?, Exception?) -> Unit {

    /**
     * The table id is dropped; the registrar gets only the tournament, possibly null, and error.
     */
    override fun invoke(tableId: TableIdentifier, tournament: Tournament?, error: Exception?) {
        QuickSpinRegisterHandler.onTournamentResponse(registrar, tournament, error)
    }
}
