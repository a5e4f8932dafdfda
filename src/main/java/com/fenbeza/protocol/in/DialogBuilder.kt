/*
 * Defers reading a title command from the reader until invoked.
 */
package com.fenbeza.protocol.`in`

import com.fenbeza.ui.InNpGetCommand

class DialogBuilder(private val reader: InNpGetCommand) : () -> Any?
{
    override fun invoke() = InNpGetCommand.readTitleCommand(reader)
}
