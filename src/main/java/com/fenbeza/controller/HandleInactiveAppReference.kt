/*
 * Zero-argument callback that passes its bound ScreenEngine to ScreenEngine.handleBack on each
 * call.
 */
package com.fenbeza.controller

import com.fenbeza.ui.ScreenEngine

class HandleInactiveAppReference(private val receiver: ScreenEngine) : () -> Unit {
    override operator fun invoke() {
        ScreenEngine.handleBack(this.receiver as ScreenEngine)
    }
}
