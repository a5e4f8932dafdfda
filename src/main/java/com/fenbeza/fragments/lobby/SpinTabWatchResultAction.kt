/*
 * Forwards a watch response to the fragment's onWatchTourResponse with the tournament and
 * exception; the TableId argument goes unused.
 */
package com.fenbeza.fragments.lobby

import com.fenbeza.ui.SpinTabFragment
import com.fenbeza.ui.TableId
import com.fenbeza.ui.Tournament2

class SpinTabWatchResultAction(private val fragment: SpinTabFragment) : (TableId, Tournament2?, Exception?) -> Unit {
    override fun invoke(tab: TableId, tournament: Tournament2?, exception: Exception?) =
        fragment.onWatchTourResponse(tournament, exception)
}
