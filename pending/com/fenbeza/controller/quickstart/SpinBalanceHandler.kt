package com.fenbeza.controller.quickstart

import android.content.Intent
import com.fenbeza.ui.QuickStartSpinDescController

class SpinBalanceHandler(
    private val owner: QuickStartSpinDescController
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        // False restores the play button and resets the parent; true broadcasts bal_ch.
        if (!result) {
            owner.showPlayButton()
            owner.parent.reset()
        } else {
            owner.engine.getBroadcastManager().sendBroadcast(Intent("bal_ch"))
        }
    }
}
