/*
 * String callback with an empty body, so each header value is discarded.
 */
package com.fenbeza.portal

object HeaderHandlerNoOp : (String) -> Unit {
    override fun invoke(a: String) {}
}
