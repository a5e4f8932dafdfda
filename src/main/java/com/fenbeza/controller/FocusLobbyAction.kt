/*
 * Zero-argument callback that runs the wrapped QuickStartTask's transition on each call.
 */
package com.fenbeza.controller

import com.fenbeza.ui.QuickStartTask

class FocusLobbyAction(private val task: QuickStartTask) : () -> Unit {
    override fun invoke() {
        task.runTransition()
    }
}
