package com.fenbeza.ui

import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.AnimatorListenerAdapter

/**
 * Runs onDone once the quick-start content has slid away.
 */
class ContentCloseAction(private val onDone: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = onDone()
}
