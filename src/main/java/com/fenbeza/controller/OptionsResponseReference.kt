package com.fenbeza.controller

import com.fenbeza.ui.FocusOptionsTask
import com.fenbeza.ui.HideSidebarBinder

class OptionsResponseReference(private val receiver: FocusOptionsTask) : () -> Unit {
    override fun invoke() {
        with(receiver) {
            // Set before runTransition() so the flag is already in place while the switch runs.
            skipFocus = true
            runTransition()
            // Hides the sidebar options button once the switch has started.
            switcher.engine.activity.sidebarPresenter.fragmentOptional().ifPresent(HideSidebarBinder.INSTANCE)
        }
    }
}
