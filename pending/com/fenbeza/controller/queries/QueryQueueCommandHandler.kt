package com.fenbeza.controller.queries

import com.fenbeza.ui.IncomingCommand
import com.fenbeza.ui.QueryQueue

/**
 * Forwards each incoming command to QueryQueue.onCommand for this queue.
 */
class QueryQueueCommandHandler(private val query: QueryQueue) : (IncomingCommand) -> Unit {
    override fun invoke(command: IncomingCommand) {
        QueryQueue.onCommand(query, command)
    }
}
