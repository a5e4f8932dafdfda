/*
 * Three-argument callback that ignores all its arguments and does nothing.
 */
package com.fenbeza.portal

import com.fenbeza.ui.PointProvider

object CloseNoOp : (Int, String, PointProvider) -> Unit {
    override fun invoke(p1: Int, p2: String, p3: PointProvider) {}
}
