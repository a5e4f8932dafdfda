package com.fenbeza.protocol

import com.fenbeza.ui.CommandSubscription
import com.fenbeza.ui.Consumer
import com.fenbeza.ui.Packet

/**
 * Stateless, so one shared instance serves every call.
 */
object SubscriberSelector : (CommandSubscription) -> Consumer<Packet>
{
    override fun invoke(subscription: CommandSubscription) = subscription.subscriber
}
