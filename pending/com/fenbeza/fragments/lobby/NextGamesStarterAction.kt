package com.fenbeza.fragments.lobby

import com.fenbeza.ui.NextGamesTabFragment

class NextGamesStarterAction(private val fragment: NextGamesTabFragment) : () -> Unit {
    /**
     * Hands the fragment's listUpdater to the engine starter.
     */
    override fun invoke() = fragment.engine.starter.start(fragment.listUpdater)
}
