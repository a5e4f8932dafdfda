package com.fenbeza.portal

import com.fenbeza.ui.Response

/**
 * Close callback that ignores the code, text and response; stateless singleton.
 */
object CloseNoOp : (Int, String, Response) -> Unit {
    override fun invoke(p1: Int, p2: String, p3: Response) {}
}
