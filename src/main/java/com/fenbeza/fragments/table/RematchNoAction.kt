/*
 * Zero-argument callback that switches off the fragment's own-action progress display by calling
 * showMyActionsProgress(false).
 */
package com.fenbeza.fragments.table

import com.fenbeza.ui.ActionStatus
import com.fenbeza.ui.TourResultWithRematchFragment

internal class RematchNoAction(
    private val fragment: TourResultWithRematchFragment,
    private val rematchData: ActionStatus
) : () -> Unit {
    override fun invoke() {
        this.fragment.showMyActionsProgress(false)
    }
}
