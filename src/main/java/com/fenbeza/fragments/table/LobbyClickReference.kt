/*
 * Zero-argument callback that opens the sidebar for the stored TourTableMenuFragment through
 * launchSidebar.
 */
package com.fenbeza.fragments.table

import com.fenbeza.ui.TourTableMenuFragment

internal class LobbyClickReference(private val receiver: TourTableMenuFragment) : () -> Unit {
    override fun invoke() {
        TourTableMenuFragment.launchSidebar(this.receiver)
    }
}
