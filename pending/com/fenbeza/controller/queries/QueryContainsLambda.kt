package com.fenbeza.controller.queries

import com.fenbeza.ui.PendingCallback
import com.fenbeza.ui.QueryQueue

class QueryContainsLambda(
    private val outer: QueryQueue,
    private val queryParameter: Any?
) : (PendingCallback<*>) -> Boolean {

    /**
     * Matches on value equality, so a null parameter matches null values.
     */
    override fun invoke(pending: PendingCallback<*>): Boolean =
        pending.value == queryParameter
}
