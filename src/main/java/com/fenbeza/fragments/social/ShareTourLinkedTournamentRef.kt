/*
 * No-argument callback that calls onLinkedTournamentClick on the bound ShareTourPlaceFragment when
 * invoked.
 */
package com.fenbeza.fragments.social

import com.fenbeza.ui.ShareTourPlaceFragment

internal class ShareTourLinkedTournamentRef(private val fragment: ShareTourPlaceFragment) : Function0<Unit> {
    
    override fun invoke() {
        fragment.onLinkedTournamentClick()
    }
}
