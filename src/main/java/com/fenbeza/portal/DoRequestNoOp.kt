/*
 * Three-argument request callback with an empty body, so calls have no effect.
 */
package com.fenbeza.portal

import com.fenbeza.ui.PointProvider

object DoRequestNoOp : (Int, String, PointProvider) -> Unit {
    override fun invoke(p1: Int, p2: String, p3: PointProvider) {}
}
