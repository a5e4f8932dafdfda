/*
 * On any Packet, clears the heartbeat's awaitingPong flag if the packet's reader holds a buffer; a
 * packet without one leaves the flag set.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class HeartbeatPacketListener implements Function1 {
	private final Heartbeat heartbeat;
	@Override
	public final Object invoke(Object packet) {
		if (this.heartbeat.awaitingPong) {
			Packet p = (Packet)packet;
			this.heartbeat.awaitingPong = (p.data.buffer != null) ? false : true;
		}

		return Unit.INSTANCE;
	}

	HeartbeatPacketListener(Heartbeat heartbeat) {
		this.heartbeat = heartbeat;
	}
}
