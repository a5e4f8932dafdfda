package com.fenbeza.ui

/**
 * Runs onDone once the quick-start content has slid away.
 */
class ContentCloseAction(private val onDone: () -> Unit) : AnimatorListenerAdapter2() {
    override fun onAnimationEnd(animation: Animator2) = onDone()
}
