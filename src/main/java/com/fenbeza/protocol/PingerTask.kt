/*
 * Adapts the heartbeat's run method to a no-argument function.
 */
package com.fenbeza.protocol

import com.fenbeza.ui.Heartbeat

class PingerTask(private val pinger: Heartbeat) : () -> Unit
{
    override fun invoke() = pinger.run()
}
