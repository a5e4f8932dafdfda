/*
 * Matches subscriptions whose type the fixed packet is an instance of, subclasses counting too.
 */
package com.fenbeza.protocol

import com.fenbeza.ui.CommandSubscription
import com.fenbeza.ui.Packet

class SubscriptionMatcher(private val packet: Packet) : (CommandSubscription<*>) -> Boolean
{
    override fun invoke(subscription: CommandSubscription<*>) = subscription.type.isInstance(packet)
}
