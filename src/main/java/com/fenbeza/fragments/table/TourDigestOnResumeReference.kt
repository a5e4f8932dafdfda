/*
 * Single-argument callback that hands each received info packet to updateStageText on the stored
 * menu fragment, as the pause variant does.
 */
package com.fenbeza.fragments.table

import com.fenbeza.ui.OptionalInfoPacket as InGetTournamentDigestCommand
import com.fenbeza.ui.TourTableMenuFragment

internal class TourDigestOnResumeReference(private val receiver: TourTableMenuFragment) : (InGetTournamentDigestCommand) -> Unit {
    override fun invoke(p1: InGetTournamentDigestCommand) {
        (this.receiver as TourTableMenuFragment).updateStageText(p1)
    }
}
