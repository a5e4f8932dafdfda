/*
 * Maps a subscription to its subscriber, as a stateless shared function.
 */
package com.fenbeza.protocol

import com.fenbeza.ui.CommandSubscription

object SubscriberSelector : (CommandSubscription<*>) -> Any
{
    override fun invoke(subscription: CommandSubscription<*>): Any = subscription.subscriber
}
