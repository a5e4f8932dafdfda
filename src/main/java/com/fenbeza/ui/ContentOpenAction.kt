package com.fenbeza.ui

/**
 * Ends the quick-start slide-in: the fragment unlocks its navigator and hides the background
 * stubs.
 */
class ContentOpenAction(private val fragment: QuickStartFragment) : AnimatorListenerAdapter2() {
    override fun onAnimationEnd(animation: Animator2) = fragment.onContentShown()
}
