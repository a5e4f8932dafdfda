package com.fenbeza.fragments.table

import android.view.MotionEvent
import android.view.View
import com.fenbeza.ui.TableMenuFragment

/**
 * Two-argument reference bound to one menu fragment; unlike its siblings it returns a Boolean.
 */
class BackgroundScaleListener(private val receiver: TableMenuFragment) : (View, MotionEvent) -> Boolean {
    override fun invoke(p1: View, p2: MotionEvent): Boolean {
        // Only the motion event is forwarded; the view is dropped, and onBackTouch's result
        // returns unchanged.
        return (receiver as TableMenuFragment).onBackTouch(p2)
    }
}
