package com.fenbeza.fragments.lobby

import com.fenbeza.ui.GamesListener
import com.fenbeza.ui.NextGamesFragment
import com.fenbeza.ui.TableInfo

class NextGamesListenerUpdateAction(
    private val listener: GamesListener,
    private val games: Array<TableInfo>
) : () -> Unit {

    override fun invoke() {
        val fragment = listener.fragment
        val locker = fragment.dataLocker
        // Fades from loading to the list only if selected and loading shows; every other case
        // switches at once.
        if(fragment.selected && locker.isSecondaryVisible())
            locker.animateToPrimary()
        else
            locker.showPrimary()
        NextGamesFragment.getDataAdapter(fragment).setItems(games)
    }
}
