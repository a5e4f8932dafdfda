package com.fenbeza.fragments.lobby

import com.fenbeza.ui.GamesListener
import com.fenbeza.ui.TableInfo

class NextGamesListenerUpdateAction(
    private val listener: GamesListener,
    private val games: Array<TableInfo>
) : () -> Unit {

    override fun invoke() {
        val fragment = listener.fragment
        val locker = fragment.dataLocker
        // Unlocks only if selected and already locked; every other case locks instead.
        if(fragment.selected && locker.isLocked())
            locker.unlock()
        else
            locker.lock()
        fragment.dataAdapter.update(games)
    }
}
