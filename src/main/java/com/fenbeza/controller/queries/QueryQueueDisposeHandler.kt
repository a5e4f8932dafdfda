package com.fenbeza.controller.queries

import com.fenbeza.ui.BaseQuery
import com.fenbeza.ui.Packet

/**
 * Forwards each incoming command to BaseQuery.dispatch for this queue.
 */
class QueryQueueDisposeHandler(private val query: BaseQuery<*, *, *>) : (Packet) -> Unit {
    override fun invoke(command: Packet) {
        BaseQuery.dispatch(query, command)
    }
}
