/*
 * Defers reading a label command from the reader until invoked.
 */
package com.fenbeza.protocol.`in`

import com.fenbeza.ui.InNpGetCommand

class HttpBuilder(private val reader: InNpGetCommand) : () -> Any?
{
    override fun invoke() = InNpGetCommand.readLabelCommand(reader)
}
