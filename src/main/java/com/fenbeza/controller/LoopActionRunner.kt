/*
 * Zero-argument callback that runs the LoopController's delayedActions each time it fires.
 */
package com.fenbeza.controller

import com.fenbeza.ui.LoopController

class LoopActionRunner(private val loop: LoopController) : () -> Unit {
    override fun invoke() {
        loop.delayedActions.run()
    }
}
