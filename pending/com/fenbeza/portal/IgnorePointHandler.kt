package com.fenbeza.portal

import com.fenbeza.ui.Response

/**
 * Response handler that drops every response; one shared stateless instance.
 */
object IgnorePointHandler : (Response) -> Unit {
    override fun invoke(res: Response) {}
}
