/*
 * Turns a SeatStatePacket into a message for the user by parsing the state's name as rich text
 * against the activity context, then either queuing it with an open action or showing the plain
 * name.
 */
package com.fenbeza.controller

import com.fenbeza.ui.AppMessage
import com.fenbeza.ui.MessengerHolder
import com.fenbeza.ui.OpenActionTask
import com.fenbeza.ui.RichTextParser2
import com.fenbeza.ui.SeatStatePacket
import com.fenbeza.ui.ServerInfo

class AsyncCommandHandler(private val receiver: MessengerHolder) : (SeatStatePacket) -> Unit {
    override operator fun invoke(p0: SeatStatePacket) {
        with(receiver as MessengerHolder) {
            val cmd: ServerInfo = p0.state
            val sm: CharSequence = RichTextParser2(cmd.name, messenger.engine.activity.context).parse()
            // With an address, the parsed text is enqueued with an OpenActionTask for the id and
            // address; without one, only the raw name is shown.
            if (cmd.hasAddress()) {
                val address: String = cmd.address
                messenger.enqueue(AppMessage(sm, 10000L, OpenActionTask(messenger.engine, cmd.id, address)))
            } else messenger.showText(cmd.name)
        }
    }
}
