package com.fenbeza.ui;

final class HeartbeatPongListener implements Callback {
	private final Heartbeat heartbeat;
	@Override
	public final Object invoke(Object packet) {
		// Any ResultPacket2 ends the wait, so the running timer no longer leads to a disconnect.
		heartbeat.awaitingPong = false;
		return NoValue.INSTANCE;
	}

	HeartbeatPongListener(Heartbeat heartbeat) {
		this.heartbeat = heartbeat;
	}
}
