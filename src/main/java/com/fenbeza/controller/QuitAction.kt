/*
 * Callback that closes the app through ScreenEngine.closeApp, using the engine and restart flag
 * fixed at construction.
 */
package com.fenbeza.controller

import com.fenbeza.ui.ScreenEngine

class QuitAction(
        private val engine: ScreenEngine,
        private val restartApplication: Boolean
) : () -> Unit {
    override operator fun invoke() {
        ScreenEngine.closeApp(engine, restartApplication)
    }
}
