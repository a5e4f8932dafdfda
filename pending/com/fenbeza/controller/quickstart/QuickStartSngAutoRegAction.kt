package com.fenbeza.controller.quickstart

import com.fenbeza.model.ScreenInfo
import com.fenbeza.ui.QuickStartSngDescController
import com.fenbeza.ui.Tournament

class QuickStartSngAutoRegAction(
    private val owner: QuickStartSngDescController
) : (Any?, Tournament?, Exception?) -> Unit {

    override fun invoke(tableId: Any?, response: Tournament?, error: Exception?) {
        // On error nothing changes: no AUTOREG flag and no screen switch.
        if (error != null) return

        val desc = owner
        // The flag is set before switchScreen runs, so it is already present.
        desc.engine.session.flags["AUTOREG"] = true
        val engine = desc.engine
        val si = ScreenInfo(3, response!!.id)
        engine.switchScreen(si)
    }
}
