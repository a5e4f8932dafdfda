/*
 * Zero-argument callback that switches on the fragment's own-action progress display by calling
 * showMyActionsProgress(true).
 */
package com.fenbeza.fragments.table

import com.fenbeza.ui.ActionStatus
import com.fenbeza.ui.TourResultWithRematchFragment

internal class RematchYesAction(
    private val fragment: TourResultWithRematchFragment,
    private val rematchData: ActionStatus
) : () -> Unit {
    override fun invoke() {
        this.fragment.showMyActionsProgress(true)
    }
}
