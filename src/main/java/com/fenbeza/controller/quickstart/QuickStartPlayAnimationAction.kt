/*
 * Starts the play transition: attaches the root frame, zooms from the play button to the progress
 * view with PlayRunnable as end action, then hides the switcher and shows loading.
 */
package com.fenbeza.controller.quickstart

import com.fenbeza.ui.PlayRunnable
import com.fenbeza.ui.QuickStartDescription
import com.fenbeza.ui.ZoomTransition

class QuickStartPlayAnimationAction(
    private val owner: QuickStartDescription
) : () -> Unit {

    override fun invoke() {
        // An existing root foreground skips the whole sequence, including the visibility changes.
        if (owner.root.foreground != null) return

        owner.parent.attachFrame(owner.root)

        ZoomTransition()
            .setSource(owner.playButton as android.view.View)
            .setTarget(owner.progressView)
            .setEndAction(PlayRunnable(owner))
            .setResetOnEnd()
            .setScaleOnly()
            .setShortDuration()
            .animate()

        owner.switcher.setVisibility(4) // INVISIBLE
        owner.loadingView.setVisibility(0) // VISIBLE
    }
}
