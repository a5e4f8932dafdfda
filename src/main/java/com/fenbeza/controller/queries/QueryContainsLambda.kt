/*
 * Predicate that matches a pending callback whose value equals the stored query parameter by ==,
 * so a null parameter matches only null values.
 */
package com.fenbeza.controller.queries

import com.fenbeza.ui.PendingCallback
import com.fenbeza.ui.BaseQuery

class QueryContainsLambda(
    private val outer: BaseQuery<*, *, *>,
    private val queryParameter: Any?
) : (PendingCallback<*, *>) -> Boolean {

    override fun invoke(pending: PendingCallback<*, *>): Boolean =
        pending.value == queryParameter
}
