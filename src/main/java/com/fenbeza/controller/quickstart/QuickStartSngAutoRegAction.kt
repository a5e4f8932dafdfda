/*
 * Handles a tournament response: on any error it does nothing, otherwise it sets the session's
 * AUTOREG attribute to true and switches the engine to a ScreenInfo of kind 3 carrying the
 * tournament id.
 */
package com.fenbeza.controller.quickstart

import com.fenbeza.model.ScreenInfo
import com.fenbeza.ui.SngQuickStartDesc
import com.fenbeza.ui.Tournament2

class QuickStartSngAutoRegAction(
    private val owner: SngQuickStartDesc
) : (Any?, Tournament2?, Exception?) -> Unit {

    override fun invoke(tableId: Any?, response: Tournament2?, error: Exception?) {
        if (error != null) return

        val desc = owner
        desc.engine.session.setAttribute("AUTOREG", true)
        val engine = desc.engine
        val si = ScreenInfo(3, response!!.id)
        engine.switchScreen(si)
    }
}
