package com.fenbeza.fragments.lobby

import com.fenbeza.ui.SpinTabFragment
import com.fenbeza.ui.TableIdentifier
import com.fenbeza.ui.Tournament

class SpinTabWatchResultAction(private val fragment: SpinTabFragment) : (TableIdentifier, Tournament, Exception?) -> Unit {
    /**
     * The table identifier is ignored; only tournament and exception reach the fragment.
     */
    override fun invoke(tab: TableIdentifier, tournament: Tournament, exception: Exception?) =
        fragment.onWatchTourResponse(tournament, exception)
}
