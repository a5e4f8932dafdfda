package com.fenbeza.fragments.lobby

import com.fenbeza.ui.SpinTabFragment

class SpinTabUpdateStarterAction(private val fragment: SpinTabFragment) : () -> Unit {
    /**
     * Starts the fragment's spinUpdater through the engine starter.
     */
    override fun invoke() = fragment.engine.starter.start(fragment.spinUpdater)
}
