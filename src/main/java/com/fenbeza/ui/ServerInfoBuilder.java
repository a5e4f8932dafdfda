/*
 * Public fields that ServerInfo copies once; the marker byte is ignored.
 */
package com.fenbeza.ui;

public final class ServerInfoBuilder {
	public long id;
	public String name;
	public String address;

	private ServerInfoBuilder() {
	}

	public ServerInfoBuilder(byte marker) {
		this();
	}
}
