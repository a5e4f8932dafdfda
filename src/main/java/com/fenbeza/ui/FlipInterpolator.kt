package com.fenbeza.ui

import android.view.animation.OvershootInterpolator

/**
 * Slides the spin flipper into view; it overshoots a little before it settles.
 */
class FlipInterpolator : OvershootInterpolator()
