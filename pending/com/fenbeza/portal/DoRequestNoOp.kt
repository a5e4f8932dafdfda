package com.fenbeza.portal

import com.fenbeza.ui.Response

/**
 * Request callback that ignores all arguments; stateless singleton.
 */
object DoRequestNoOp : (Int, String, Response) -> Unit {
    override fun invoke(p1: Int, p2: String, p3: Response) {}
}
