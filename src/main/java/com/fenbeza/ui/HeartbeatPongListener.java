/*
 * Clears the heartbeat's awaitingPong flag whenever a ResultPacket2 arrives, so the pending
 * timeout no longer disconnects.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class HeartbeatPongListener implements Function1 {
	private final Heartbeat heartbeat;
	@Override
	public final Object invoke(Object packet) {
		heartbeat.awaitingPong = false;
		return Unit.INSTANCE;
	}

	HeartbeatPongListener(Heartbeat heartbeat) {
		this.heartbeat = heartbeat;
	}
}
