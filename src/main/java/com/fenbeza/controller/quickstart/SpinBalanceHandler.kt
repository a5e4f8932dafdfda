/*
 * Reacts to a boolean result: false shows the play button again and resets the parent panel, while
 * true sends a bal_ch intent through the engine's broadcast manager.
 */
package com.fenbeza.controller.quickstart

import android.content.Intent
import com.fenbeza.ui.SpinQuickStartDesc

class SpinBalanceHandler(
    private val owner: SpinQuickStartDesc
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (!result) {
            owner.showPlayButton()
            owner.parent.resetPanel()
        } else {
            owner.engine.broadcastManager.sendBroadcast(Intent("bal_ch"))
        }
    }
}
