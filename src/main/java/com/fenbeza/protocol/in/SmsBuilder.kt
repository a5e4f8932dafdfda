/*
 * Defers reading a detail command from the reader until invoked.
 */
package com.fenbeza.protocol.`in`

import com.fenbeza.ui.InNpGetCommand

class SmsBuilder(private val reader: InNpGetCommand) : () -> Any?
{
    override fun invoke() = InNpGetCommand.readDetailCommand(reader)
}
