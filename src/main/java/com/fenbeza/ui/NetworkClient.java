/*
 * Owns one connection's lifecycle. login builds the handshake bytes once, ConnectionTask connects,
 * flushOutgoing writes queued frames, and requestClose or shutdown tears the link down. state and
 * reconnectOnClose are shared with ConnectionTask under lock: state 2 means connected, 3 is held
 * only while shutdown closes, and 0 is idle.
 */
package com.fenbeza.ui;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class NetworkClient {
	public byte state;
	public boolean reconnectOnClose;
	public final Object lock = new Object();
	private ScreenEngine context;
	public final CommandDispatcher eventBus;
	final AppResources resources;
	public byte[] handshake;
	Socket socket;
	static final int TIMEOUT_MS = 1000 * 15;
	final ReceiveState receiver;
	final PacketSender sender;
	final List<byte[]> outgoing = new ArrayList<byte[]>();

	/**
	 * Runs once: later calls find handshake set and return, and context is dropped after the
	 * build.
	 */
	final void login(GeoLocation location) {
		if (this.handshake == null) {
			HandshakeData data = new HandshakeData();
			ScreenHost host = context.environment;
			data.protocolType = (byte)5;
			data.clientKind = (byte)3;
			data.platformId = (byte)2;
			data.appId = host.getAlpha();
			data.username = host.getRoot().getStringOrDefault("last_login", "");
			data.advertisingId = host.getValue("advID");
			data.copyId = host.getValue("copyID");
			data.userAgent = host.getValue("phoneModel");
			data.isNewUser = host.isReady();
			if (location.ip.length() > 0) {
				data.ip = location.ip;
			}

			if (data.username == null || data.advertisingId == null || data.copyId == null || data.userAgent == null || data.ip == null || data.deviceId == null) {
				throw new IllegalArgumentException();
			}

			ProtocolWriter w = data.buffer;
			w = w.writeString(data.deviceId);
			w = w.writeString(data.ip);
			w = w.writeInt(data.appId);
			w = w.writeByte((byte)1);
			w = w.writeByte((byte)0);
			w = w.writeBool(false);
			w = w.writeBool(data.isNewUser);
			w = w.writeInt(0);
			w = w.writeInt(0);
			w = w.writeInt(48);
			w = w.writeString(data.username);
			w = w.writeString(data.advertisingId);
			w = w.writeString(data.copyId);
			w = w.writeString(data.userAgent);
			w = w.writeInt(data.timeZoneOffset);
			w = w.writeBool(data.observesDst);
			byte[] packet = w.frame();
			// The first seven bytes of the framed array are overwritten. Bytes 1-2 hold the length
			// minus 3, big-endian, so a 120-byte packet gets 0x00 0x75; for larger lengths only
			// bits 8-15 survive.
			packet[0] = -128;
			packet[1] = (byte)((packet.length - 3 & 0xff00) >> 8);
			packet[2] = (byte)(packet.length - 3 & 255);
			packet[3] = -128;
			packet[4] = data.protocolType;
			packet[5] = data.clientKind;
			packet[6] = data.platformId;
			this.handshake = packet;
			this.context = null;
		}

	}

	final void requestClose() {
		if (this.state != 3) {
			synchronized(this.lock) {
				if (this.state == 2) {
					this.shutdown();
				} else {
					this.eventBus.queueCommand(new AckPacket());
				}

			}
		}
	}

	final void flushOutgoing() {
		if (this.outgoing.size() > 0) {
			PacketSender p = this.sender;

			try {
				for (byte[] packet : this.outgoing) {
					p.output.write(packet);
				}
				p.output.flush();
			} catch (Exception e) {
				p.client.requestClose();
			}

			// Cleared even after a failed write, so frames that did not go out are dropped. A null
			// output, as after shutdown, fails the same way.
			this.outgoing.clear();
		}

	}

	public final void shutdown() {
		ArrayUtils.logTransition(NetworkClient.class, this.state);
		switch(this.state) {
		case 1:
			this.reconnectOnClose = true;
			break;
		case 2:
			// State 3 is set before the join, so the ending receive loop's requestClose returns
			// without waiting on the lock a caller may hold.
			this.state = 3;
			if (this.socket != null) {
				try {
					// Closing the socket makes the receive thread's blocked read fail, which lets
					// the join below finish.
					this.socket.close();
				} catch (Exception ignored) {}

				this.socket = null;
			}

			ReceiveState rs = this.receiver;
			Thread t;
			synchronized(rs.lock) {
				t = rs.thread;
			}

			if (t != null) {
				try {
					t.join();
				} catch (InterruptedException ignored) {}
			}

			this.sender.output = null;
			this.state = 0;
			this.eventBus.queueCommand(new AckPacket());
		}
	}

	NetworkClient(ScreenEngine context, CommandDispatcher eventBus) {
		this.context = context;
		this.eventBus = eventBus;
		this.state = 0;
		this.resources = new AppResources(this.context.environment.getResources());
		this.receiver = new ReceiveState(this);
		this.sender = new PacketSender(this);
	}
}
