/*
 * Starts the engine's starter with the fragment's list updater from
 * NextGamesFragment.getListUpdater.
 */
package com.fenbeza.fragments.lobby

import com.fenbeza.ui.NextGamesFragment

class NextGamesStarterAction(private val fragment: NextGamesFragment) : () -> Unit {
    override fun invoke() = fragment.engine.starter.start(NextGamesFragment.getListUpdater(fragment))
}
