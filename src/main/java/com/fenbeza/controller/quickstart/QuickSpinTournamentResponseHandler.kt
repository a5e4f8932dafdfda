/*
 * Takes a tournament response and hands the tournament and error to
 * QuickSpinRegistrar.onPlayerCheckResult for its registrar; the table id is not passed on.
 */
package com.fenbeza.controller.quickstart

import com.fenbeza.ui.QuickSpinRegistrar
import com.fenbeza.ui.TableId
import com.fenbeza.ui.Tournament2

class QuickSpinTournamentResponseHandler(
    private val registrar: QuickSpinRegistrar
) : (TableId, Tournament2?, Exception?) -> Unit {

    override fun invoke(tableId: TableId, tournament: Tournament2?, error: Exception?) {
        QuickSpinRegistrar.onPlayerCheckResult(registrar, tournament, error)
    }
}
