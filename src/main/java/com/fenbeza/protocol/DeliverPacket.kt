/*
 * Passes a fixed packet to each given subscription's subscriber, which must be a one-argument
 * function accepting that packet.
 */
package com.fenbeza.protocol

import com.fenbeza.ui.CommandSubscription
import com.fenbeza.ui.Packet

class DeliverPacket(private val packet: Packet) : (CommandSubscription<*>) -> Unit
{
    override fun invoke(subscription: CommandSubscription<*>)
    {
        @Suppress("UNCHECKED_CAST")
        (subscription.subscriber as (Packet) -> Unit).invoke(packet)
    }
}
