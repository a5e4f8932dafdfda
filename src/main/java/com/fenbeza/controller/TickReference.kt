/*
 * Zero-argument callback that passes its bound ScreenEngine to ScreenEngine.flushEvents on each
 * call.
 */
package com.fenbeza.controller

import com.fenbeza.ui.ScreenEngine

class TickReference(private val receiver: ScreenEngine) : () -> Unit {
    override operator fun invoke() {
        ScreenEngine.flushEvents(this.receiver as ScreenEngine)
    }
}
