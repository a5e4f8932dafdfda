/*
 * Defers reading a position command from the reader until invoked.
 */
package com.fenbeza.protocol.`in`

import com.fenbeza.ui.InNpGetCommand

class NewPageBuilder(private val reader: InNpGetCommand) : () -> Any?
{
    override fun invoke() = InNpGetCommand.readPositionCommand(reader)
}
