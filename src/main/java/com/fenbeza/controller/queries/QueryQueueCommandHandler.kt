package com.fenbeza.controller.queries

import com.fenbeza.ui.BaseQuery
import com.fenbeza.ui.Packet

/**
 * Forwards each incoming command to BaseQuery.dispatch for this queue. Equal for the same
 * queue, as two references to one bound method are, so dispose unsubscribes with a new one.
 */
data class QueryQueueCommandHandler(private val query: BaseQuery<*, *, *>) : (Packet) -> Unit {
    override fun invoke(command: Packet) {
        BaseQuery.dispatch(query, command)
    }
}
