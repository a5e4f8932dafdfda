/*
 * Wraps one pending callback so that invoking this action cancels it.
 */
package com.fenbeza.controller.queries

import com.fenbeza.ui.PendingCallback

class QueryCancelAction(
    private val pending: PendingCallback<*, *>
) : () -> Unit {

    override fun invoke() {
        pending.cancel()
    }
}
