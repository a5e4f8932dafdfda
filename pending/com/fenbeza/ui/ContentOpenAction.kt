package com.fenbeza.ui

import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.AnimatorListenerAdapter

/**
 * Ends the quick-start slide-in: the fragment unlocks its navigator and hides the background
 * stubs.
 */
class ContentOpenAction(private val fragment: QuickStartFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = fragment.onContentShown()
}
